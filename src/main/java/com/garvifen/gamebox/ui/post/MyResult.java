package com.garvifen.gamebox.ui.post;

import com.garvifen.gamebox.domain.UserInfo;

/**
 * The user centre's answer: c the user's profile and counters.
 */
public class MyResult {
    /**
     * Has no setter; it is only filled by deserializing the answer.
     */
    private UserInfo c;

    public UserInfo getC() {
        return c;
    }
}
