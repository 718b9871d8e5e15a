/*
 * Holds one page of the replies to a topic reply. c carries now_page, total_page and the lists of
 * ListsBean. The good and isgood fields of each reply have setters, so a caller can change a
 * reply's like state in place without reloading the page. Every other field is read-only.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the replies to one topic reply.
 */
public class TopicCommentDetail {
    private CBean c;

    public CBean getC() {
        return c;
    }

    /**
     * now_page and total_page give the page position as ints for paging decisions.
     */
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
         * One reply: the author's full_name, avatar and svip, its content, createtime, its like
         * data and its own reply count.
         */
        public static class ListsBean {
            private String id;
            private String full_name;
            private String avatar;
            private String content;
            private String createtime;
            /**
             * good is the like count as a String, so a caller changing it after a like must parse
             * it, adjust it and write it back with setGood.
             */
            private String good;
            /**
             * isgood is an int flag for whether the user liked this reply; setIsgood lets it
             * change together with good.
             */
            private int isgood;
            /**
             * number_reply is a String count, separate from the like count.
             */
            private String number_reply;
            /**
             * score is an int here, while TopicResult keeps the score of a comment as a String.
             */
            private int score;
            private int svip;

            public String getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            public String getNumber_reply() {
                return number_reply;
            }

            public int getScore() {
                return score;
            }

            public int getSvip() {
                return svip;
            }
        }
    }
}
