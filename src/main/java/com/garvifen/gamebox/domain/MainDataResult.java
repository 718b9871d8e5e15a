/*
 * Holds the home page as a set of sections, each made of small getter-only beans that the page's
 * views read. Collection is the only type with behaviour. It is Serializable, and its onClick puts
 * the entry into an Intent under "data" and starts CollectionActivity, so that screen reads the
 * whole entry from its extras. Several sections repeat similar game fields in separate types, so a
 * change to one bean does not reach the others.
 */
package com.garvifen.gamebox.domain;

import android.content.Intent;
import android.view.View;

import com.garvifen.gamebox.ui.CollectionActivity;

import java.io.Serializable;
import java.util.List;

/**
 * The home page of one edition: banner, collections and the game sections.
 */
public class MainDataResult {
    private List<SlideBean> slide;
    /**
     * These three entries share the Collection type, so any of them can be handed whole to
     * CollectionActivity through onClick.
     */
    private Collection collection1;
    private Collection collection2;
    private Collection compilation1;
    private List<CouponsBean> coupons;
    private List<DayBean> day;
    /**
     * A list of lists in which each inner list is one group of games. For example,
     * editor.get(0).get(1) is the second game of the first group. Either level may be null.
     */
    private List<List<GameBean>> editor;
    /**
     * Has the same nested shape as editor: index the group first, then the game within it.
     */
    private List<List<GameBean>> homegamelists;
    private List<FanliBean> fanli;
    private List<GamestypesallBean> gamestypesall;
    private List<GetrecommendationBean> getrecommendation;
    private List<GetserverBean> getserver;
    private List<JpBean> jp;
    private List<NewgameBean> newgame;

    public List<SlideBean> getSlide() {
        return slide;
    }

    public Collection getCollection1() {
        return collection1;
    }

    public Collection getCollection2() {
        return collection2;
    }

    public Collection getCompilation1() {
        return compilation1;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<DayBean> getDay() {
        return day;
    }

    public List<List<GameBean>> getEditor() {
        return editor;
    }

    public List<List<GameBean>> getHomegamelists() {
        return homegamelists;
    }

    public List<FanliBean> getFanli() {
        return fanli;
    }

    public List<GamestypesallBean> getGamestypesall() {
        return gamestypesall;
    }

    public List<GetrecommendationBean> getGetrecommendation() {
        return getrecommendation;
    }

    public List<GetserverBean> getGetserver() {
        return getserver;
    }

    public List<JpBean> getJp() {
        return jp;
    }

    public List<NewgameBean> getNewgame() {
        return newgame;
    }

    /** A banner page: its picture, and the game it links to (gid 0 = none). */
    public static class SlideBean {
        /**
         * gid is an int, unlike the string ids used elsewhere. Per the class note, 0 means the
         * slide links to no game, so check it before opening one.
         */
        private int gid;
        private String slide_pic;
        private String pic1;
        private String gamename;
        private String typeword;

        public int getGid() {
            return gid;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGamename() {
            return gamename;
        }

        public String getTypeword() {
            return typeword;
        }
    }

    /** A gift collection on the home page; a tap opens its screen. */
    public static class Collection implements Serializable {
        private String id;
        private String title;
        private String describe;
        private String imgUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * Builds and starts the Intent from the tapped view's context, so the bean holds no
         * reference to an activity.
         */
        public void onClick(View view) {
            Intent intent = new Intent(view.getContext(), CollectionActivity.class);
            // Passes the whole entry under the key "data". This putExtra overload takes a
            // Serializable, which is why Collection implements that interface. The receiving
            // screen has to read it back under the same key.
            intent.putExtra("data", this);
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Both money amounts are strings, so a caller comparing coupon_money with pay_money has to
     * parse them first.
     */
    public static class CouponsBean {
        private String name;
        private String coupon_money;
        private String pay_money;

        public String getName() {
            return name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }
    }

    /** The game of the day. */
    public static class DayBean {
        private String id;
        private String gamename;
        private String pic1;
        private String gametype;
        private String gamesize;
        private String typeword;
        private String downloadnum;
        /**
         * A list of short strings for the game. It may be null as well as empty.
         */
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getTypeword() {
            return typeword;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /**
     * This is the game type used by the editor and homegamelists grids. Its scoreavg is a string,
     * unlike the float in the comments tab, so it has to be parsed before any numeric use.
     */
    public static class GameBean {
        private String id;
        private String gamename;
        private String pic1;
        private String gametype;
        private String gamesize;
        private String downloadnum;
        private String scoreavg;
        private String h5;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public String getH5() {
            return h5;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }

    /** A rebate someone got, for the ticker. */
    public static class FanliBean {
        private String username;
        private String gamename;
        private String money;

        public String getUsername() {
            return username;
        }

        public String getGamename() {
            return gamename;
        }

        public String getMoney() {
            return money;
        }
    }

    public static class GamestypesallBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }

    /** A game type with its games. */
    public static class GetrecommendationBean {
        /**
         * Each entry pairs a type name with its own list of games, so the nesting keeps each
         * type's games apart.
         */
        private String name;
        private List<GamesBean> games;

        public String getName() {
            return name;
        }

        public List<GamesBean> getGames() {
            return games;
        }

        public static class GamesBean {
            private String id;
            private String gamename;
            private String pic1;
            private String game_tag;
            private String h5;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGame_tag() {
                return game_tag;
            }

            public String getH5() {
                return h5;
            }
        }
    }

    /** A server opening. */
    public static class GetserverBean {
        /**
         * Here the game id is a string named gid, while most other beans call it id. Code that
         * opens the game has to read this field.
         */
        private String gid;
        private String gamename;
        private String pic1;
        private String game_tag;
        private String servername;
        /**
         * The start time is kept as the string that was received. Nothing here parses it into a
         * date.
         */
        private String start_time;
        private String h5;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getServername() {
            return servername;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getH5() {
            return h5;
        }
    }

    /** A picked game. */
    public static class JpBean {
        private String id;
        private String gamename;
        private String pic1;
        private String gametype;
        private String game_tag;
        private String shortwelfare;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getShortwelfare() {
            return shortwelfare;
        }
    }

    /**
     * Has the fields of GameBean plus game_tag, but no h5. Because it is a separate type, code
     * that handles both has to read each one on its own.
     */
    public static class NewgameBean {
        private String id;
        private String gamename;
        private String pic1;
        private String gametype;
        private String gamesize;
        private String game_tag;
        private String downloadnum;
        private String scoreavg;
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getGametype() {
            return gametype;
        }

        public String getGamesize() {
            return gamesize;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
