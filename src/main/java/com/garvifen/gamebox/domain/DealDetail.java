/*
 * Carries one deal in the envelope. Its c CBean joins a flag with a GameinfoBean about the game
 * and a TransactionInfoBean about the account on sale: its sub-account, title, description, price,
 * seller nickname, server, times, hint and pictures. A screen reads flag first, then fills the
 * game header and the deal body from the two nested beans.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * One deal: the account on sale and its game; flag "0" when the asking user can't buy it.
 */
public class DealDetail {
    private String a;
    private String b;
    private CBean c;

    /**
     * The result code, with "1" meaning success.
     */
    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        /**
         * A string, so the "0" check is a string comparison; any other value, null included, does
         * not match.
         */
        private String flag;
        /**
         * Null unless filled, as is transaction_info; read both with a null check.
         */
        private GameinfoBean gameinfo;
        private TransactionInfoBean transaction_info;

        public String getFlag() {
            return flag;
        }

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public TransactionInfoBean getTransaction_info() {
            return transaction_info;
        }

        public static class GameinfoBean {
            private String id;
            private String gamename;
            private String pic1;
            private String gamesize;
            private String gametype;
            /**
             * Device type as a plain string, shown as received.
             */
            private String device_type2;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamesize() {
                return gamesize;
            }

            public String getGametype() {
                return gametype;
            }

            public String getDevice_type2() {
                return device_type2;
            }
        }

        public static class TransactionInfoBean {
            private String id;
            /**
             * gid and xiaohao_id are ids kept as strings, so compare them with equals and not with
             * ==.
             */
            private String gid;
            private String xiaohao_id;
            private String title;
            private String describe;
            private String deviceinfo;
            /**
             * A string; convert it before any arithmetic.
             */
            private String prices;
            private String nickname;
            private String server;
            private String time;
            private String day;
            private String hint;
            /**
             * Picture addresses of the account; null unless filled, so callers check it before
             * looping.
             */
            private List<String> pic;

            public String getId() {
                return id;
            }

            public String getGid() {
                return gid;
            }

            public String getXiaohao_id() {
                return xiaohao_id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getDeviceinfo() {
                return deviceinfo;
            }

            public String getPrices() {
                return prices;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServer() {
                return server;
            }

            public String getTime() {
                return time;
            }

            public String getDay() {
                return day;
            }

            public String getHint() {
                return hint;
            }

            public List<String> getPic() {
                return pic;
            }
        }
    }
}
