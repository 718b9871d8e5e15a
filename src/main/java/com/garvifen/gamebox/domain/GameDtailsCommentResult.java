/*
 * Holds a game's comments tab as a tree of small beans under c: the score summary in game, the
 * strategy posts in datanews and one page of comments in comments. Almost every field has only a
 * getter, so code outside the class can read the data but not change it. The exception is each
 * comment row, which extends BaseObservable. Its like count and like state have setters that
 * notify data-binding observers, so a bound row redraws when either one changes.
 */
package com.garvifen.gamebox.domain;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

/**
 * A game's comments tab: the score summary, the strategy posts and a page of comments.
 */
public class GameDtailsCommentResult {
    /**
     * The single root of the answer. Java leaves it null until something sets it, so callers of
     * getC must handle a missing c before reading any section.
     */
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private GameBean game;
        private DatanewsBean datanews;
        private CommentsBean comments;

        public GameBean getGame() {
            return game;
        }

        public DatanewsBean getDatanews() {
            return datanews;
        }

        public CommentsBean getComments() {
            return comments;
        }

        /** The average score and how many comments gave 5, 4, 3, 2 and 1 stars. */
        public static class GameBean {
            /**
             * The average is a float, for example 4.5. The five counts below are separate ints
             * rather than an array, so a histogram has to read all five getters. Their total is
             * not stored and has to be summed.
             */
            private float scoreavg;
            private int scorenumber1;
            private int scorenumber2;
            private int scorenumber3;
            private int scorenumber4;
            private int scorenumber5;

            public float getScoreavg() {
                return scoreavg;
            }

            public int getScorenumber1() {
                return scorenumber1;
            }

            public int getScorenumber2() {
                return scorenumber2;
            }

            public int getScorenumber3() {
                return scorenumber3;
            }

            public int getScorenumber4() {
                return scorenumber4;
            }

            public int getScorenumber5() {
                return scorenumber5;
            }
        }

        public static class DatanewsBean {
            /**
             * This list may be null as well as empty, so check both before showing any posts.
             */
            private List<GlBean> gl;

            public List<GlBean> getGl() {
                return gl;
            }

            /** A strategy post. */
            public static class GlBean {
                private String post_title;
                private String openurl;

                public String getPost_title() {
                    return post_title;
                }

                public String getOpenurl() {
                    return openurl;
                }
            }
        }

        public static class CommentsBean {
            /**
             * These two values are read together for paging. For example, now_page 3 with
             * total_page 3 means this page is the last one.
             */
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

            /** A comment; its like count and state are observed by its row. */
            public static class ListsBean extends BaseObservable {
                private String id;
                private String avatar;
                private String full_name;
                private String content;
                private String createtime;
                private int gamescore;
                private int score;
                /**
                 * This is one of only two fields with a setter, so a row can change its like count
                 * in place without reloading the page.
                 */
                private int good;
                private int isgood;
                private int number_reply;
                private int supermemberlevel;
                /**
                 * Holds four strings exactly as they were received. No parsing or defaults are
                 * applied to them.
                 */
                private DataflagBean dataflag;
                /**
                 * Replies are held inside their comment. number_reply is a separate count, so it
                 * need not equal the size of this list.
                 */
                private List<ListscommentsBean> listscomments;

                public String getId() {
                    return id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }

                public String getCreatetime() {
                    return createtime;
                }

                public int getGamescore() {
                    return gamescore;
                }

                /** The coins the comment was rewarded with. */
                public int getScore() {
                    return score;
                }

                @Bindable
                public int getGood() {
                    return good;
                }

                public void setGood(int good) {
                    this.good = good;
                    // Notifies observers under a fixed numeric property id. That number has to
                    // match the id data binding uses for this getter, or bound views will not
                    // refresh after the count changes.
                    notifyPropertyChanged(7);
                }

                @Bindable
                public int getIsgood() {
                    return isgood;
                }

                public void setIsgood(int isgood) {
                    this.isgood = isgood;
                    // Notifies under a different fixed id, so observers of the like state refresh
                    // independently of the like count.
                    notifyPropertyChanged(11);
                }

                public int getNumber_reply() {
                    return number_reply;
                }

                public int getSupermemberlevel() {
                    return supermemberlevel;
                }

                public DataflagBean getDataflag() {
                    return dataflag;
                }

                public List<ListscommentsBean> getListscomments() {
                    return listscomments;
                }

                public static class DataflagBean {
                    private String fz;
                    private String pl;
                    private String qd;
                    private String th;

                    public String getFz() {
                        return fz;
                    }

                    public String getPl() {
                        return pl;
                    }

                    public String getQd() {
                        return qd;
                    }

                    public String getTh() {
                        return th;
                    }
                }

                /** A reply under the comment. */
                public static class ListscommentsBean {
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
}
