package com.garvifen.gamebox.domain;

/**
 * The plain answer: a the result code ("1" success), b the message, c the value.
 */
public class ABCResult {
    /**
     * No setters or constructor: only reflection can fill these fields.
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
