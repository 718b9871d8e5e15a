/*
 * Process-wide state. On start it records the device id and agent id, and restores a saved login
 * from SaveUserInfoManager into the static user fields. Other code, such as VideoCommentDialog,
 * reads those fields through isLogined. logout removes the same stored keys, the saved account
 * entry and the statics, and posts a sticky read-state event.
 */
package com.garvifen.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.garvifen.gamebox.db.SaveUserInfoManager;
import com.garvifen.gamebox.db.UserLoginInfoDao;
import com.garvifen.gamebox.domain.MessageReadBean;
import com.garvifen.gamebox.domain.UserInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: holds the logged-in user and the device fields that the requests send.
 */
public class MyApplication extends Application {
    private static Context context;
    public static String id = "";
    public static String username = "";
    public static String role = "";
    public static boolean isLogined = false;
    public static String imei = "";
    public static String phoneType = Build.MODEL;
    public static String appId = "1";
    public static String appkey = "";
    public static String gameId = "";
    public static UserInfo.UinfoBean userData;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // String.valueOf turns a missing ANDROID_ID into the text "null" rather than null.
        imei = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        gameId = APPUtil.getAgentId(this);
        // The login kept by Util.saveLogin lasts across starts.
        SaveUserInfoManager store = SaveUserInfoManager.getInstance(context);
        // Only a stored flag of exactly "1" restores the user; any other value keeps the defaults.
        if ("1".equals(store.get("isLogin"))) {
            id = store.get("id");
            username = store.get("username");
            role = store.get("role");
            isLogined = true;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserData(UserInfo.UinfoBean data) {
        userData = data;
    }

    /** Forgets the logged-in user, also the login kept on the device. */
    public static void logout() {
        if (context != null) {
            SaveUserInfoManager store = SaveUserInfoManager.getInstance(context);
            for (String key : new String[]{"isLogin", "id", "username", "role", "password"}) {
                store.remove(key);
            }
            // Runs before username is cleared below, so the saved account under that name can
            // still be found.
            if (!username.isEmpty()) UserLoginInfoDao.getInstance(context).deleteUserLoginByName(username);
        }
        // No user, no unread messages: the message icons go back to plain.
        EventBus.getDefault().postSticky(new MessageReadBean(true));
        // The statics are reset even when context is null, so the in-memory user is cleared in
        // every case.
        id = "";
        username = "";
        role = "";
        isLogined = false;
        userData = null;
    }
}
