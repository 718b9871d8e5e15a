package com.garvifen.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.garvifen.gamebox.R;

public class APPUtil {
    /** The agent (channel) id from the manifest's AGENT_ID meta-data; "" when it has none. */
    public static String getAgentId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object agent = info.metaData == null ? null : info.metaData.get("AGENT_ID");
            return agent == null ? "" : agent.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The status bar in the app's colour, over a screen with its own title bar. */
    public static void settoolbar(Window window, Activity activity) {
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }
}
