package com.garvifen.gamebox.ui.post;

import java.util.List;

/**
 * A page of users: the user's fans, or the users the user follows. iscare 1 when the user follows
 * the one listed.
 */
public class FansResult {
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
            private String avatar;
            private int iscare;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getIscare() {
                return iscare;
            }
        }
    }
}
