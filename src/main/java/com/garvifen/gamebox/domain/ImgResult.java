package com.garvifen.gamebox.domain;

/**
 * The splash image: a "1" when there is one, b the image url, c the game it links to.
 */
public class ImgResult {
    /**
     * a is a String: test "1".equals(a), which is also false when a is null.
     */
    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
