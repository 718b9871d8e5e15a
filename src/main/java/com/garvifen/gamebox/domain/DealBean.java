/*
 * Carries a page of account deals in the a/b/c envelope. a is the result code, b the message, and
 * c a CBean with the paging and ListsBean rows. Each row carries its id, game name, two pictures,
 * title, price, hint, time and an int sell.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of account deals on the market (or sold ones, by the status asked for).
 */
public class DealBean {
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
        private int now_page;
        private int total_page;
        /**
         * Null unless filled; a page with no deals may arrive as an empty or absent list, so
         * callers check both.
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

        public static class ListsBean {
            private String id;
            private String gamename;
            /**
             * Two picture fields, gamepic and pic1, are kept apart; a row can show either one.
             */
            private String gamepic;
            private String pic1;
            private String title;
            /**
             * A string, so any sum or sort by price needs parsing first.
             */
            private String prices;
            private String hint;
            private String time;
            /**
             * The only numeric field of the row; 0 unless filled.
             */
            private int sell;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGamepic() {
                return gamepic;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTitle() {
                return title;
            }

            public String getPrices() {
                return prices;
            }

            public String getHint() {
                return hint;
            }

            public String getTime() {
                return time;
            }

            public int getSell() {
                return sell;
            }
        }
    }
}
