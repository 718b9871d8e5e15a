/*
 * Holds the welfare tab of one game. c carries two texts, box_content and fanli, plus four lists:
 * activity posts, gifts (card), gifts for paying players (cardpay) and coupons. CardpayBean
 * extends CardBean with no fields of its own, so both gift lists share the same fields. They also
 * share setStatus, which lets a caller flip a gift's status after a code is taken.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A game's welfare tab: box welfare text, rebate text, activities, gifts and coupons.
 */
public class WelfareResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    /**
     * Any list in c can be null when absent from the reply, so callers should check each one.
     */
    public static class CBean {
        private String box_content;
        private String fanli;
        /**
         * lists holds the activity posts, each a post_title with an openurl.
         */
        private List<ListsBean> lists;
        private List<CardBean> card;
        /**
         * cardpay is typed separately but its items are CardBean in shape, so one display routine
         * can handle both lists.
         */
        private List<CardpayBean> cardpay;
        private List<CouponsBean> coupons;

        public String getBox_content() {
            return box_content;
        }

        public String getFanli() {
            return fanli;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public List<CardpayBean> getCardpay() {
            return cardpay;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        /** An activity post. */
        public static class ListsBean {
            private String post_title;
            private String openurl;

            public String getPost_title() {
                return post_title;
            }

            public String getOpenurl() {
                return openurl;
            }
        }

        /** A gift; status "1" while codes can be taken. */
        public static class CardBean {
            private String id;
            private String name;
            private String excerpt;
            private String card_context;
            private String card_image;
            private String end_time;
            private String remain_num;
            /**
             * status is a String code, so tests must compare text, for example equals("1").
             */
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getCard_context() {
                return card_context;
            }

            public String getCard_image() {
                return card_image;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemain_num() {
                return remain_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        /** A gift for paying players; shown in the same list as the others. */
        public static class CardpayBean extends CardBean {
        }

        /**
         * A coupon: coupon_money is its value and pay_money is the spend it needs, both as
         * strings, with time kept as given.
         */
        public static class CouponsBean {
            private String id;
            private String coupon_money;
            private String pay_money;
            private String time;

            public String getId() {
                return id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
