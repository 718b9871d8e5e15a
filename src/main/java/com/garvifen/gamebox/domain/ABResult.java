package com.garvifen.gamebox.domain;

/**
 * An answer without a value: a the result code ("1" success), b the message.
 */
public class ABResult {
    /**
     * Compare a as a string: success is "1", not a number.
     */
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
