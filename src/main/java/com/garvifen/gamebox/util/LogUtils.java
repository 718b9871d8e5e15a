/*
 * Logs errors under one tag, only while HttpUrl.getLog() is on; a null message is logged as
 * "null".
 */
package com.garvifen.gamebox.util;

import android.util.Log;

import com.garvifen.gamebox.network.HttpUrl;

public class LogUtils {
    public static void e(String msg) {
        if (HttpUrl.getLog()) Log.e(HttpUrl.TAG_BOX, String.valueOf(msg));
    }
}
