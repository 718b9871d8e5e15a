package com.garvifen.gamebox.domain;

/**
 * The login answer: a "1" when logged in (c the user), else b says why.
 */
public class RealLoginResult {
    private String a;
    private String b;
    /**
     * c carries the user only when a is "1"; read it after checking "1".equals(a).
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
        private String id;
        private String username;
        private String nicename;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNicename() {
            return nicename;
        }
    }
}
