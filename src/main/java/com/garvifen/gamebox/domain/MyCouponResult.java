package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the coupons the user has taken (the coupon hall's coupon rows).
 */
public class MyCouponResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private int now_page;
        private int total_page;
        /**
         * Rows reuse the coupon hall's row class, so a change to that class changes these rows
         * too.
         */
        private List<CounponHallResult.CBean.ListsBeanX.ListsBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<CounponHallResult.CBean.ListsBeanX.ListsBean> getLists() {
            return lists;
        }
    }
}
