/*
 * Holds one page of bills under data, not under c as most paged results here do, with the string a
 * beside it. Each bill keeps its time, amount, other and state as strings. Nothing in the class
 * marks whether a bill is a top-up or spending.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the platform-coin bills (top-ups or spending).
 */
public class PayRecordsResult {
    private String a;
    private DataBean data;

    public String getA() {
        return a;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
            private String time;
            private String money;
            private String other;
            /**
             * The state is a raw string. Any mapping of it to a label belongs to the code that
             * reads it.
             */
            private String state;

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }

            public String getOther() {
                return other;
            }

            public String getState() {
                return state;
            }
        }
    }
}
