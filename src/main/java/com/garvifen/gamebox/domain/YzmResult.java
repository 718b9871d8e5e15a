package com.garvifen.gamebox.domain;

/**
 * The answer to an SMS-code request or a phone sign-up: a "1" on success, b the message.
 */
public class YzmResult {
    /**
     * A string, unlike RegisterResult's int a, so test it with "1".equals(a).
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
