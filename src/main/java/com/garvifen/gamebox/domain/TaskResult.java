/*
 * Holds a task list reply: a is stored, and c is a flat list of CBean tasks. Each task keeps its
 * texts and its reward score as strings.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A task list.
 */
public class TaskResult {
    private String a;
    /**
     * c is a List directly here, unlike the records replies, which wrap their lists in an object.
     */
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    /** A task; finished is "-1" not done, "0" done with the reward not taken, "1" rewarded. */
    public static class CBean {
        private String id;
        private String tid;
        private String title;
        private String content;
        private String excerpt;
        /**
         * score is a String, so it must be parsed before any sum.
         */
        private String score;
        /**
         * finished values are strings such as "-1", so tests must compare text.
         */
        private String finished;

        public String getId() {
            return id;
        }

        public String getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getScore() {
            return score;
        }

        public String getFinished() {
            return finished;
        }
    }
}
