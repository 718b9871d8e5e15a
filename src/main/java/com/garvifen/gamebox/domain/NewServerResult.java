package com.garvifen.gamebox.domain;

/**
 * One of a game's servers: its name, start time and whether it has opened ("已开服").
 */
public class NewServerResult {
    private String servername;
    private String start_time;
    /**
     * servestop is a String compared by text with "已开服"; use equals, not ==.
     */
    private String servestop;

    public String getServername() {
        return servername;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getServestop() {
        return servestop;
    }
}
