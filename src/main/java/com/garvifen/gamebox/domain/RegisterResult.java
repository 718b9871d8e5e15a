package com.garvifen.gamebox.domain;

/**
 * The plain sign-up answer: a 1 when the account was made, else b says why.
 */
public class RegisterResult {
    /**
     * An int, unlike YzmResult's string a. It stays 0 if never set, which reads as no account
     * made.
     */
    private int a;
    private String b;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
