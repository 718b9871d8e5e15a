/*
 * Holds one page of the user's messages in c, along with the paging numbers. Each message's read
 * field is a string flag. Unlike the other fields it has a setter, so a list can mark a message as
 * opened in place without fetching the page again.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A page of the user's messages; read is "1" once the message was opened.
 */
public class MessageResult {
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
            private String id;
            private String title;
            private String content;
            private String time;
            private String read;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getRead() {
                return read;
            }

            /**
             * Accepts any string. Per the class note, "1" means opened, so pass "1" to mark a
             * message read.
             */
            public void setRead(String read) {
                this.read = read;
            }
        }
    }
}
