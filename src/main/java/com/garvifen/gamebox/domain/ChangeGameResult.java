package com.garvifen.gamebox.domain;

/**
 * A game of the detail screen's "guess you like" row.
 */
public class ChangeGameResult {
    private String id;
    private String gamename;
    private String pic1;
    /**
     * h5 is a string here, unlike the int in AllGameResult.ListsBean.
     */
    private String h5;

    public String getId() {
        return id;
    }

    public String getGamename() {
        return gamename;
    }

    public String getPic1() {
        return pic1;
    }

    public String getH5() {
        return h5;
    }
}
