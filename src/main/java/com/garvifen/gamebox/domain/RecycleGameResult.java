/*
 * Holds the reply that lists the games in which the user has sub-accounts to take back. c is a
 * list of CBean, one per game, and a and b are only stored. The class has getters and no setters,
 * so nothing here changes the parsed data.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The games in which the user has sub-accounts the platform takes back.
 */
public class RecycleGameResult {
    private String a;
    private String b;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    /**
     * One game in c: its id, its gamename, its pic1 image and its fuli strings, each kept exactly
     * as the server sent it.
     */
    public static class CBean {
        private String id;
        private String gamename;
        private String pic1;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
