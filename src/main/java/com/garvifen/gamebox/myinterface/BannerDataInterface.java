/*
 * Two string getters a banner item supplies: a URL and a game id.
 */
package com.garvifen.gamebox.myinterface;

public interface BannerDataInterface {
    String getUrlContent();

    String getGameIdContent();
}
