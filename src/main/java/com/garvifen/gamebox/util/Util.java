package com.garvifen.gamebox.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.garvifen.gamebox.ui.GameDetailActivity;
import com.garvifen.gamebox.ui.LoginActivity;

public class Util {

    public static void skip(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** Opens cls for a logged-in user, the login screen otherwise. */
    public static void skipWithLogin(Context context, Class<?> cls) {
        skip(context, MyApplication.isLogined ? cls : LoginActivity.class);
    }

    public static void skipGame(Context context, String gid, boolean isH5) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("h5", isH5);
        context.startActivity(intent);
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
