/*
 * Holds one page of the gift codes the user has taken, in c with now_page and total_page. Each
 * entry names the game and the gift and carries the code and the time it was taken, all as
 * strings. The code is therefore shown or copied exactly as it was received, with no formatting
 * applied here.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the gift codes the user has taken.
 */
public class MyGiftResult {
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
            private String gamename;
            private String name;
            private String code;
            private String time;

            public String getGamename() {
                return gamename;
            }

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
