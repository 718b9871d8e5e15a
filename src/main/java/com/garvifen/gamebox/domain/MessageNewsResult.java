/*
 * Holds one page of posts at the top level, with now_page and total_page beside the list instead
 * of under a c wrapper as in the other paged results. A caller stops asking for more pages once
 * now_page reaches total_page.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of news / activity posts.
 */
public class MessageNewsResult {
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
        private String post_title;
        private String post_date;
        private String pic1;
        private String openurl;

        public String getPost_title() {
            return post_title;
        }

        public String getPost_date() {
            return post_date;
        }

        public String getPic1() {
            return pic1;
        }

        public String getOpenurl() {
            return openurl;
        }
    }
}
