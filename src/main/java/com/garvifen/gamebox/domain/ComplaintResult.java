/*
 * Holds only the page under c for the problems the user has sent, each row with its question,
 * description, time and answer. There are no a or b fields, so no result code can be read from it.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the problems the user has sent, each with the answer ("" until there is one).
 */
public class ComplaintResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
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
            private String question;
            private String description;
            private String time;
            /**
             * Since the field defaults to null, a caller telling answered rows from unanswered
             * ones checks for null as well as for an empty string.
             */
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getDescription() {
                return description;
            }

            public String getTime() {
                return time;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
