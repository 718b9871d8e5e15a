package com.garvifen.gamebox.domain;

import java.io.Serializable;

/**
 * A game's apk as a download task carries it: its name, icon, package and download address.
 */
public class ApkModel implements Serializable {
    /**
     * No serialVersionUID: changing these fields makes copies serialized earlier unreadable.
     */
    public String name;
    public String iconUrl;
    public String packagename;
    public String url;

    /** The answer to a game's download address: a "1" with c the apk, else b the reason. */
    public static class Result {
        private String a;
        private String b;
        /**
         * Read c only when a is "1"; otherwise b holds the reason.
         */
        private ApkModel c;

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public ApkModel getC() {
            return c;
        }
    }
}
