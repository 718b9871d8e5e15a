package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The games with a transfer welfare (福利转游): the game and what a player moving to it gets.
 */
public class FlzyResult {
    /**
     * c is the whole list, not paged; with no a to check success, c may be null.
     */
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String gamename;
        private String content;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getContent() {
            return content;
        }
    }
}
