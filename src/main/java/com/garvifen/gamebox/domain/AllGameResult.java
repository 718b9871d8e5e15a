/*
 * Carries one page of a game list: now_page and total_page give the paging position, and lists
 * holds that page's games as ListsBean rows. Each ListsBean can serve as a multi-type list entry
 * through getItemType. Its gotoGame passes its id and H5 flag to Util.skipGame, so a tapped row
 * opens that game.
 */
package com.garvifen.gamebox.domain;

import android.view.View;

import com.garvifen.gamebox.util.Util;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of games (game hall, rankings).
 */
public class AllGameResult {
    /**
     * A caller can compare the two numbers to tell whether another page remains; for example,
     * now_page 3 with total_page 3 means this is the last page.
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

    /** A game; the item type picks its row layout, h5 is 1 for an H5 game. */
    public static class ListsBean implements MultiItemEntity {
        private String id;
        private String gamename;
        private String pic1;
        private String pic4;
        private String typeword;
        private String gamesize;
        private String downloadnum;
        private String scoreavg;
        private String box_discount;
        private String game_tag;
        /**
         * Welfare tags, one string each; null unless filled.
         */
        private List<String> fuli;
        /**
         * Stays 0 unless set or filled; any value other than 1 makes gotoGame open the game as
         * non-H5.
         */
        private int h5;
        /**
         * Defaults to 0, so rows whose type is never set all share the type-0 layout.
         */
        private int itemType;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic4() {
            return pic4;
        }

        public String getTypeword() {
            return typeword;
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

        public String getBox_discount() {
            return box_discount;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public int getH5() {
            return h5;
        }

        public void setH5(int h5) {
            this.h5 = h5;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /** Opens the game's detail. */
        public void gotoGame(View view) {
            // The view only supplies the Context. The flag is true just when h5 equals 1; with h5
            // at 0 or 2 the game opens as non-H5.
            Util.skipGame(view.getContext(), id, h5 == 1);
        }
    }
}
