/*
 * Holds a topic and its replies: the post's title, content, pic1 and date at the top level, next
 * to a list of CommentsBean. Each comment holds two like counts: good directly on the comment, and
 * good inside its interaction_bar. Only isGood and the bar's good have setters, so a change to a
 * like is written through those two.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A topic with its replies (comments).
 */
public class TopicResult {
    private String a;
    private String post_title;
    private String post_content;
    private String pic1;
    private String post_date;
    /**
     * comments is a top-level list here, with no c wrapper.
     */
    private List<CommentsBean> comments;

    public String getA() {
        return a;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPost_date() {
        return post_date;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * One reply to the topic: its author (full_name, head, svip), its content and createtime, its
     * likes and its interaction_bar counts.
     */
    public static class CommentsBean {
        private String id;
        private String full_name;
        private String head;
        private String content;
        private String createtime;
        /**
         * good has a getter only; a like count updated in place goes through
         * interaction_bar.setGood instead.
         */
        private String good;
        /**
         * isGood uses camel case here, while TopicCommentDetail spells the same kind of flag
         * isgood.
         */
        private int isGood;
        /**
         * score is a String here, unlike the int score in TopicCommentDetail.
         */
        private String score;
        private int svip;
        /**
         * interaction_bar holds the counts as strings, so a caller must null-check it before
         * reading count or good.
         */
        private InteractionBarBean interaction_bar;

        public String getId() {
            return id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getHead() {
            return head;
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

        public int getIsGood() {
            return isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        public String getScore() {
            return score;
        }

        public int getSvip() {
            return svip;
        }

        public InteractionBarBean getInteraction_bar() {
            return interaction_bar;
        }

        /** The reply's counts: its replies and its likes. */
        public static class InteractionBarBean {
            private String count;
            private String good;

            public String getCount() {
                return count;
            }

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }
        }
    }
}
