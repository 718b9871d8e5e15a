/*
 * Response shape for one page of video comments: c holds the page number, the total page count and
 * the comments. The comments reuse VideoResult.CommentsBean so the dialog can update likes in
 * place.
 */
package com.garvifen.gamebox.ui.video;

import java.util.List;

/**
 * A page of a game's video comments.
 */
public class VideoCommentResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private int now_page;
        private int total_page;
        private List<VideoResult.CommentsBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<VideoResult.CommentsBean> getLists() {
            return lists;
        }
    }
}
