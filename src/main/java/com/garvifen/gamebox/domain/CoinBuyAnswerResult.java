package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A treasure-hunt purchase: the item's title and period (qihao), the lottery codes bought and how
 * many the user holds in that period.
 */
public class CoinBuyAnswerResult {
    private String a;
    private String b;
    /**
     * Read c only when a is "1"; otherwise b holds the reason.
     */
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
        private String title;
        private String qihao;
        private List<String> codelists;
        /**
         * countcodelists is the period's total held, a string, not the size of codelists for this
         * purchase.
         */
        private String countcodelists;

        public String getTitle() {
            return title;
        }

        public String getQihao() {
            return qihao;
        }

        public List<String> getCodelists() {
            return codelists;
        }

        public String getCountcodelists() {
            return countcodelists;
        }
    }
}
