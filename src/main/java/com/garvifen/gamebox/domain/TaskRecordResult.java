/*
 * Holds the user's trial-task records. a is stored at the top level. c is a CBean whose log_info
 * list holds one LogInfoBean per record. All values are read-only strings behind getters.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The user's trial-task records: c.log_info, with the trial-task finished codes.
 */
public class TaskRecordResult {
    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * log_info is the only list in c; a caller reads the records through getC().getLog_info().
         */
        private List<LogInfoBean> log_info;

        public List<LogInfoBean> getLog_info() {
            return log_info;
        }

        /**
         * One record: the task's title and pic, the score it gives, when it was finished and its
         * finished code.
         */
        public static class LogInfoBean {
            private String title;
            private String pic;
            private String score;
            private String finish_time;
            /**
             * finished is a String code, so checks on it must use equals on the string value, not
             * numeric comparison.
             */
            private String finished;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getScore() {
                return score;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getFinished() {
                return finished;
            }
        }
    }
}
