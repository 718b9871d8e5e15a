/*
 * Wraps a paged comment list in an a/b/c envelope: a and b carry the result code and message, and
 * c carries the page. Each ListsBean is one comment with its author, text, like state and counts,
 * a DataflagBean of four strings, and a list of listscomments that holds the name and text of each
 * reply under it. Unlike most rows in this package, ListsBean has setters, so a comment already
 * shown can be changed in place.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of comments (a comment's replies, or a game's questions with their answers).
 */
public class CommentsResult {
    /**
     * As in ABCResult, a is the result code, with "1" meaning success, and b is the message.
     */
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
        /**
         * Paging position of the comment list; for example, now_page 2 of total_page 5 leaves
         * three more pages.
         */
        private int now_page;
        private int total_page;
        /**
         * Null unless filled, so callers check it before looping.
         */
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
            private String avatar;
            private String content;
            private String createtime;
            private String full_name;
            private String good;
            /**
             * An int, unlike the string count in good beside it; 0 unless set.
             */
            private int isgood;
            private String number_reply;
            private String score;
            /** -1: no VIP level. */
            private int supermemberlevel = -1;
            private DataflagBean dataflag;
            /**
             * Replies shown under the comment; null unless filled, so callers check it before
             * looping.
             */
            private List<listscomments> listscomments;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getGood() {
                return good;
            }

            /**
             * good and isgood are separate fields, so setting one leaves the other as it was; a
             * caller changing the like state updates both.
             */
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

            public void setNumber_reply(String number_reply) {
                this.number_reply = number_reply;
            }

            public String getScore() {
                return score;
            }

            public int getSupermemberlevel() {
                return supermemberlevel;
            }

            public void setDataflag(DataflagBean dataflag) {
                this.dataflag = dataflag;
            }

            public List<listscomments> getListscomments() {
                return listscomments;
            }

            public static class DataflagBean {
                private String fz;
                private String pl;
                private String qd;
                private String th;

                public void setFz(String fz) {
                    this.fz = fz;
                }

                public void setPl(String pl) {
                    this.pl = pl;
                }

                public void setQd(String qd) {
                    this.qd = qd;
                }

                public void setTh(String th) {
                    this.th = th;
                }
            }

            /**
             * One reply under a comment, holding only the replier's name and the reply text.
             */
            public static class listscomments {
                private String full_name;
                private String content;

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
