package com.garvifen.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.garvifen.gamebox.domain.UserInfo;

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
        imei = String.valueOf(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        gameId = APPUtil.getAgentId(this);
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserData(UserInfo.UinfoBean data) {
        userData = data;
    }

    /** Forgets the logged-in user. */
    public static void logout() {
        id = "";
        username = "";
        role = "";
        isLogined = false;
        userData = null;
    }
}
