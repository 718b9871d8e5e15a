/*
 * Four string getters an item supplies: image URL, name, id, welfare text.
 */
package com.garvifen.gamebox.myinterface;

public interface RecommendGameInterface {
    String getImageUrlContent();
    String getGameNameContent();
    String getGameIdContent();
    String getWelfareContent();
}
