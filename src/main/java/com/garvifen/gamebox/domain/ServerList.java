/*
 * A row for a sectioned list adapter that is either a game item or a header. The one-argument
 * constructor builds a game row, where isHeader is false and time is null. The other constructors
 * build header rows that carry a time string. Only the three-argument form can mark a header with
 * the isTime flag.
 */
package com.garvifen.gamebox.domain;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ServerList extends JSectionEntity {
    private boolean isHeader;
    private String time;
    private ServiceListResult.Server.Game game;
    private boolean isTime ;

    public ServerList(ServiceListResult.Server.Game game) {
        this.game = game;
    }

    /**
     * 时间
     * @param isHeader
     * @param time
     * @param isTime
     */
    public ServerList(boolean isHeader, String time, boolean isTime) {
        this.isHeader = isHeader;
        this.time = time;
        this.isTime = isTime;
    }

    /**
     * 游戏名称
     * @param isHeader
     * @param time
     */
    public ServerList(boolean isHeader, String time) {
        this.isHeader = isHeader;
        this.time = time;
        this.isTime = false;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the flag set by the header constructors, so any row built from a Game reports false.
     */
    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public ServiceListResult.Server.Game getGame() {
        return game;
    }

    public void setGame(ServiceListResult.Server.Game game) {
        this.game = game;
    }

    public boolean isTime() {
        return isTime;
    }

    /**
     * Overloads setTime(String) but changes the isTime flag, not the time text.
     */
    public void setTime(boolean time) {
        isTime = time;
    }
}
