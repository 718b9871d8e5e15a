/*
 * Contract for objects that fill themselves from a JSONObject and build one back given a Context.
 */
package com.garvifen.gamebox.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {
    String getShotName();

    /*解析数据*/
    void parseJson(JSONObject resultJson);

    /*返回数据*/
    JSONObject buildJson(Context context);
}
