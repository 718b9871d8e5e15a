/*
 * Carries the games matched by name in the envelope. c is a flat list of CBean matches, each with
 * a gamename and a nested GameinfoBean that holds the name again with the picture, type word,
 * discount and welfare tags.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * Games found by name for the deal filter.
 */
public class FilterGameBean {
    private String a;
    private String b;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        /**
         * This gamename and the one in GameinfoBean are separate fields, so nothing makes them
         * agree.
         */
        private String gamename;
        /**
         * Null unless filled, so read it through getGameinfo with a null check.
         */
        private GameinfoBean gameinfo;

        public String getGamename() {
            return gamename;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public static class GameinfoBean {
            private String gamename;
            private String pic1;
            private String typeword;
            private String box_discount;
            /**
             * Welfare tags; null unless filled.
             */
            private List<String> fuli;

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getBox_discount() {
                return box_discount;
            }

            public List<String> getFuli() {
                return fuli;
            }
        }
    }
}
