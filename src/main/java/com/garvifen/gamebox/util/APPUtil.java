package com.garvifen.gamebox.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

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
}
