package com.garvifen.gamebox.domain;

/**
 * The sticky event telling whether the user's messages are all read.
 */
public class MessageReadBean {
    /**
     * Immutable; post a new instance to change the read state.
     */
    private boolean read;

    public MessageReadBean(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
