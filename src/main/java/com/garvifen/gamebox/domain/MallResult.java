/*
 * Holds one mall item in c, with the strings a and b beside it. Price and quantity are strings, so
 * a caller has to parse them before checking, for example, whether a price of 500 fits a balance
 * of 480 coins or whether 0 items are left.
 */
package com.garvifen.gamebox.domain;

/**
 * One goods item of the points mall: price in points (gold coins), quantity left.
 */
public class MallResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        private String name;
        private String image;
        /**
         * The price in gold coins, kept as a string. Parse it before doing any arithmetic.
         */
        private String price;
        private String quantity;
        private String content;

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getContent() {
            return content;
        }
    }
}
