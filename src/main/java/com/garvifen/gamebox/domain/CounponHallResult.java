/*
 * Carries a two-level page of the coupon hall. c holds the paging and a list of ListsBeanX games,
 * and each game holds its own list of ListsBean coupons with an id, a game id (gid), a name, two
 * amounts and a time.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the coupon hall: games, each with the coupons that can be taken.
 */
public class CounponHallResult {
    private String a;
    private String b;
    private CBean c;

    /**
     * The result code, with "1" meaning success, as elsewhere in this package.
     */
    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private int now_page;
        private int total_page;
        /**
         * Null unless filled, as is each game's inner coupon list.
         */
        private List<ListsBeanX> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBeanX> getLists() {
            return lists;
        }

        public static class ListsBeanX {
            /**
             * An int here, where most game rows in this package keep the id as a string, so
             * compare it as a number.
             */
            private int id;
            private String gamename;
            private String pic1;
            private String typeword;
            private String gamesize;
            private String downloadnum;
            private List<ListsBean> lists;

            public int getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getGamesize() {
                return gamesize;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public List<ListsBean> getLists() {
                return lists;
            }

            public static class ListsBean {
                private int id;
                /**
                 * An int, like the enclosing game's id.
                 */
                private int gid;
                private String name;
                /**
                 * Both amounts are strings. Turning them into numbers, such as "10" into 10, is up
                 * to the caller, and parsing fails on non-numeric text.
                 */
                private String coupon_money;
                private String pay_money;
                private String time;

                public int getId() {
                    return id;
                }

                public int getGid() {
                    return gid;
                }

                public String getName() {
                    return name;
                }

                public String getCoupon_money() {
                    return coupon_money;
                }

                public String getPay_money() {
                    return pay_money;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
