/*
 * One page of posts, each a PostDetailResult.CBean, with the current and last page numbers that
 * stop paging.
 */
package com.garvifen.gamebox.ui.post;

import java.util.List;

/**
 * A page of the community's posts.
 */
public class PostListResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    /**
     * Paging ends once now_page reaches total_page.
     */
    public static class CBean {
        private int now_page;
        private int total_page;
        private List<PostDetailResult.CBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<PostDetailResult.CBean> getLists() {
            return lists;
        }
    }
}
