/*
 * Holds the trial-task list. a and b are stored at the top level, and c wraps the aa list of
 * AaBean tasks. Each task carries its title, picture, reward score, timeString and the user's
 * finished state.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The trial tasks: c.aa, each with the user's state in finished ("-1" not taken, "0" playing,
 * "1" reward ready, "2" rewarded, "-2" ended, "-9" full).
 */
public class TaskTryResult {
    private String a;
    private String b;
    /**
     * c is one object, and the tasks are in c.aa.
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
        private List<AaBean> aa;

        public List<AaBean> getAa() {
            return aa;
        }

        public static class AaBean {
            private String id;
            private String title;
            private String pic;
            private String score;
            /**
             * timeString is kept as already formatted text.
             */
            private String timeString;
            /**
             * finished is compared as text; a negative code such as "-2" is a string, not a
             * number.
             */
            private String finished;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public String getScore() {
                return score;
            }

            public String getTimeString() {
                return timeString;
            }

            public String getFinished() {
                return finished;
            }
        }
    }
}
