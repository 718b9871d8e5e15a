package com.garvifen.gamebox.domain;

/**
 * The answer to taking a gift: a 1 when taken, b the message, c the code handed out.
 */
public class GiftCode {
    /**
     * a is an int here, so test a == 1; in several other results a is a String and needs equals.
     */
    private int a;
    private String b;
    private CBean c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
