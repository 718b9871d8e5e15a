/*
 * Response shape for one page of the video feed: the paging fields sit beside a list of videos.
 * Each video carries its game's id, name and icon, the video url and cover, text fields, a share
 * page and a list of benefit words. It also carries the comments shown over the video and counted
 * in the feed.
 */
package com.garvifen.gamebox.ui.video;

import java.io.Serializable;
import java.util.List;

/**
 * A page of videos: each with its game and the comments shown over it. A video goes to
 * VideoDetailActivity as a whole, hence Serializable.
 */
public class VideoResult {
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

        /**
         * Serializable so a whole video can travel as an intent extra. Every field it holds,
         * including the comments list, has to stay serializable too.
         */
        public static class ListsBean implements Serializable {
                    private String gameid;
            private String gamename;
            private String pic1;
            private String url;
            private String video_pic;
            private String description;
            private String excerpt;
            private String downloadnum;
            private String share_page;
            private List<String> fuli;
            /**
             * May be null; VideoAdapter then shows 0 comments.
             */
            private List<CommentsBean> comments;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public String getDescription() {
                return description;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public String getShare_page() {
                return share_page;
            }

            public List<String> getFuli() {
                return fuli;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }
        }
    }

    /** A comment on a game's video; isgood 1 when the user likes it. */
    public static class CommentsBean implements Serializable {
        private String id;
        private String full_name;
        private String content;
        /**
         * Like count, changed locally by VideoCommentDialog after a like or unlike.
         */
        private int good;
        /**
         * Drives the selected state of the like count in the comment list.
         */
        private int isgood;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getContent() {
            return content;
        }

        public int getGood() {
            return good;
        }

        /**
         * The like fields are the only ones with setters; the dialog updates them from the
         * server's answer instead of reloading the page.
         */
        public void setGood(int good) {
            this.good = good;
        }

        public int getIsgood() {
            return isgood;
        }

        public void setIsgood(int isgood) {
            this.isgood = isgood;
        }
    }
}
