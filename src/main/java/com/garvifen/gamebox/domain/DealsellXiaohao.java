package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The user's sub-accounts in one game: nickname, recharge total (hint) and, when recycling, the
 * platform coins it fetches (prices).
 */
public class DealsellXiaohao {
    private String a;
    private String b;
    private List<ListsBean> c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<ListsBean> getC() {
        return c;
    }

    public static class ListsBean {
        private String xiaohao_id;
        private String nickname;
        /**
         * hint is the recharge total as text, not a number.
         */
        private String hint;
        /**
         * prices is an int, meaningful only when recycling; left unfilled it reads 0.
         */
        private int prices;

        public String getXiaohao_id() {
            return xiaohao_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHint() {
            return hint;
        }

        public int getPrices() {
            return prices;
        }
    }
}
