/*
 * Holds one page of the video-games list. Unlike most replies, now_page, total_page and lists sit
 * at the top level with no c wrapper. Each ListsBean joins a game's data to its video's url and
 * pic.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the video games list: games, each with its video.
 */
public class VideoGameResult {
    private int now_page;
    private int total_page;
    /**
     * lists holds the page's games, in the order the server sent them.
     */
    private List<ListsBean> lists;

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One game: gameid, gamename, typeword, pic1 and h5, with its video in url and pic and its
     * fuli strings.
     */
    public static class ListsBean {
        private String gameid;
        private String gamename;
        private String typeword;
        private String pic1;
        /**
         * h5 is kept as a String with no parsing here.
         */
        private String h5;
        private String url;
        private String pic;
        /**
         * fuli is a list of strings that may be absent, so callers should null-check it.
         */
        private List<String> fuli;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getPic1() {
            return pic1;
        }

        public String getH5() {
            return h5;
        }

        /** The video's address. */
        public String getUrl() {
            return url;
        }

        /** The video's cover picture. */
        public String getPic() {
            return pic;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
