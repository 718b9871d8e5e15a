/*
 * Stand-in for the push service SDK's tag callback (the push SDK isn't to be had here).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
