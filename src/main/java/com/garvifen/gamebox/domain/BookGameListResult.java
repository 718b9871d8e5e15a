/*
 * Carries one page of the games open for booking. now_page and total_page give the paging
 * position, and lists holds one ListsBean per game with its name, picture, excerpt, discount,
 * welfare tags and booking state.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the games open for booking; booking is "1" for a game the user has booked.
 */
public class BookGameListResult {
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
        private String id;
        private String gamename;
        private String pic1;
        private String excerpt;
        private String box_discount;
        /**
         * Kept as a string, so a check for the booked state compares with "1" and not with a
         * number.
         */
        private String booking;
        /**
         * Welfare tags; null unless filled.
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

        public String getExcerpt() {
            return excerpt;
        }

        public String getBox_discount() {
            return box_discount;
        }

        public String getBooking() {
            return booking;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
