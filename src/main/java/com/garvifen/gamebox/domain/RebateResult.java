/*
 * Holds one page of rebate rows in c, along with now_page and total_page. A single ListsBean type
 * serves both lists named in the class note, so which fields are filled depends on the list that
 * was requested.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of rebates: the recharges a rebate can be asked for (id = the recharge), or the rebates asked for (with server, role, status).
 */
public class RebateResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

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
            /**
             * On a recharge row, id names the recharge itself, not a rebate.
             */
            private String id;
            private String gamename;
            private String money;
            private String time;
            /**
             * server, role and status belong to rebates that were asked for. On a recharge row
             * they may be left null, so views must check them before showing them.
             */
            private String server;
            private String role;
            private String status;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }

            public String getServer() {
                return server;
            }

            public String getRole() {
                return role;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
