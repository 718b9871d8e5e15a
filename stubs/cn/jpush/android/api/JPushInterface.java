/*
 * Stand-in for the push service SDK (the push service isn't to be had here): setting tags
 * succeeds at once, and the device has no registration id, so that is "".
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        // Calls back at once with code 0 and a null alias, unlike the real SDK, which answers
        // later.
        if (callback != null) callback.gotResult(0, null, new HashSet<>(tags));
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
