/*
 * Holds one page of treasure-hunt items or of the user's records. a and b are stored at the top
 * level. c holds the page position and the ListsBean list. CoinMyRecordFragment reads c.now_page
 * against c.total_page to stop paging. It also parses each item's state as an int index into its
 * state labels.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of treasure-hunt items (or of the user's records in them): each period (qihao) sells
 * total shares at price gold coins; a record also has the user's codes and its state.
 */
public class TreasureResult {
    private String a;
    private String b;
    /**
     * c can be null; CoinMyRecordFragment checks for that before reading the page.
     */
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
        /**
         * When now_page >= total_page, CoinMyRecordFragment ends load-more. For example, with
         * now_page 3 and total_page 3, no further page is requested.
         */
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
            private String id;
            private String title;
            /**
             * qihao is shown after a label as given.
             */
            private String qihao;
            private String price;
            /**
             * total and sold are share counts kept as strings, so the shares left are only known
             * after parsing both.
             */
            private String total;
            private String sold;
            /**
             * codes is one string shown as is after a label.
             */
            private String codes;
            /**
             * state must be a numeric string from "0" to "3" for CoinMyRecordFragment; "0" maps to
             * an empty label, and any other value makes parseInt or the array index throw.
             */
            private String state;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getQihao() {
                return qihao;
            }

            public String getPrice() {
                return price;
            }

            public String getTotal() {
                return total;
            }

            public String getSold() {
                return sold;
            }

            public String getCodes() {
                return codes;
            }

            public String getState() {
                return state;
            }
        }
    }
}
