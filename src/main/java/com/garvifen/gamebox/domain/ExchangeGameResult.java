/*
 * Holds a result code in a and, in c, a flat list of CBean games giving only an id and a name;
 * there is no message field.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The games whose vouchers gold coins exchange for.
 */
public class ExchangeGameResult {
    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String gamename;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }
    }
}
