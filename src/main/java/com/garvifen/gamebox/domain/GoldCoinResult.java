/*
 * Holds the gold coin count and the voucher balance in c. Both are strings, so a caller has to
 * parse them before comparing or adding them.
 */
package com.garvifen.gamebox.domain;

/**
 * The user's gold coins (c.gold) and voucher balance (c.money).
 */
public class GoldCoinResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String gold;
        private String money;

        public String getGold() {
            return gold;
        }

        public String getMoney() {
            return money;
        }
    }
}
