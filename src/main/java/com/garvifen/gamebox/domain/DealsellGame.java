/*
 * Returns a flat List of ListsBean games in c, each with an id, name and picture, and not a paged
 * CBean, so there is no now_page or total_page to page with.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The games in which the user has sub-accounts to sell (or to recycle).
 */
public class DealsellGame {
    private String a;
    private String b;
    private List<ListsBean> c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<ListsBean> getC() {
        return c;
    }

    public static class ListsBean {
        private String id;
        private String gamename;
        private String pic;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }
    }
}
