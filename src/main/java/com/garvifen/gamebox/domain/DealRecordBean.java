/*
 * Carries one page of the user's deal records for one tab in the envelope. c holds the paging and
 * ListsBean rows, each with its id, game name, picture, price, title, a status code, that status
 * as display text, and an auditing remark.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the user's deal records (sold, selling or bought) of one tab.
 */
public class DealRecordBean {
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
        private int now_page;
        private int total_page;
        /**
         * Null unless filled; callers check it before adding rows.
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
            private String pic;
            private String prices;
            private String title;
            /**
             * status is the code to branch on, and status_str is the text to show for it; the two
             * are separate fields.
             */
            private String status;
            private String status_str;
            /**
             * The remark left by the audit; null unless filled, so callers check it before showing
             * it.
             */
            private String auditing_remark;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic() {
                return pic;
            }

            public String getPrices() {
                return prices;
            }

            public String getTitle() {
                return title;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_str() {
                return status_str;
            }

            public String getAuditing_remark() {
                return auditing_remark;
            }
        }
    }
}
