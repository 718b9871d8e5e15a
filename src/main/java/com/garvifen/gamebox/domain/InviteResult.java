/*
 * Holds one page of invite data in c: the invite link, a total count, and the users on this page
 * with their sign-up times. count is a string kept apart from lists, so it can be larger than the
 * page size. now_page and total_page drive the paging.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The user's invite link (c.url) and a page of the users who signed up by it (c.count in all).
 */
public class InviteResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private int now_page;
        private int total_page;
        private List<ListsBean> lists;
        private String url;
        private String count;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public String getUrl() {
            return url;
        }

        public String getCount() {
            return count;
        }

        public static class ListsBean {
            private String username;
            private String time;

            public String getUsername() {
                return username;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
