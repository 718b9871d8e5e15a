package com.garvifen.gamebox.ui.post;

import java.util.List;

/**
 * A page of users: the user's fans, or the users the user follows. iscare 1 when the user follows
 * the one listed.
 */
public class FansResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * The list stops asking for pages once now_page reaches total_page.
         */
        private int now_page;
        private int total_page;
        /**
         * Null makes the screen treat the load as failed.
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
            private String username;
                    /**
                     * 1 when the user follows this one; any other value means not.
                     */
                    private int iscare;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public int getIscare() {
                return iscare;
            }
        }
    }
}
