/*
 * Holds one page of the user's recycled sub-accounts. The top level holds a and b, and c is a
 * single CBean. CBean carries the page position and the list of ListsBean records for that page.
 * Every value is read through getters only, so callers see the data as parsed.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the user's recycled sub-accounts.
 */
public class RecycleRecordResult {
    private String a;
    private String b;
    /**
     * c is a single object, not a list; the records sit one level lower, in c.lists.
     */
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * now_page and total_page are kept as ints, so callers can compare them directly to tell
         * whether more pages exist.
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

        /**
         * One recycled sub-account: which game, which nickname, its prices and when it happened.
         */
        public static class ListsBean {
            private String id;
            private String gamename;
            private String nickname;
            private String pic1;
            /**
             * prices is a String, so any arithmetic needs a parse first.
             */
            private String prices;
            /**
             * status is an int code, and status_str is the matching text to display; they come in
             * separately from the server.
             */
            private int status;
            private String status_str;
            private String time;
            private String title;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPrices() {
                return prices;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
