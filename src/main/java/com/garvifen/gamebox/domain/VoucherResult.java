/*
 * Holds one page of the user's voucher records. c holds now_page, total_page and lists, and each
 * record pairs a gamename with a money string.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the user's voucher records: the game and the amount.
 */
public class VoucherResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    /**
     * The page fields sit inside c, as in the other paged replies that have an a field.
     */
    public static class CBean {
        private int now_page;
        private int total_page;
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

        public static class ListsBean {
            private String gamename;
            /**
             * money is a String, so any total over records needs a parse first.
             */
            private String money;

            public String getGamename() {
                return gamename;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
