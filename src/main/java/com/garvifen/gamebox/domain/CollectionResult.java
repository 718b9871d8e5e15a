package com.garvifen.gamebox.domain;

import java.util.List;

/**
 * A collection with its games (c), or the server's refusal (a not "1", b the reason).
 */
public class CollectionResult {
    private String a;
    private String b;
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

    /**
     * Inherits the collection's own fields from MainDataResult.Collection and adds only its games.
     */
    public static class CBean extends MainDataResult.Collection {
        private List<MainDataResult.GameBean> games;

        public List<MainDataResult.GameBean> getGames() {
            return games;
        }
    }
}
