/*
 * Holds the server-opening table. It has no a/b/c wrapper: the top-level server list holds Server
 * slots. Each slot has a code, a startTime and a list of Game entries opening in that slot.
 */
package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * The server-opening table: time slots (code "1" marks the current one), each with its games.
 */
public class ServiceListResult {
    private List<Server> server;

    public List<Server> getServer() {
        return server;
    }

    public static class Server {
        /**
         * code is a String, so the current-slot test has to use a string comparison with "1", not
         * an int comparison.
         */
        private String code;
        private String startTime;
        private List<Game> game;

        public String getCode() {
            return code;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<Game> getGame() {
            return game;
        }

        /**
         * One game opening in a slot. gid identifies the game, servername names the new server and
         * typeword is kept as given.
         */
        public static class Game {
            private String gid;
            private String gamename;
            private String pic1;
            private String servername;
            private String typeword;

            public String getGid() {
                return gid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getServername() {
                return servername;
            }

            public String getTypeword() {
                return typeword;
            }
        }
    }
}
