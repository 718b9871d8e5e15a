/*
 * Holds one page of mall goods in c. Each item reuses MallResult.CBean, so a row on a page has the
 * same fields as a single item. now_page and total_page drive the paging.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the points mall's goods.
 */
public class MallExchangeResult {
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
        private int now_page;
        private int total_page;
        private List<MallResult.CBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<MallResult.CBean> getLists() {
            return lists;
        }
    }
}
