/*
 * Keeps one helper over userlogin.db for each application context and runs single statements on
 * its userlogin table, keyed by username. Callers obtain it through getInstance. Each method gets
 * a readable or writable database from the helper for each call.
 */
package com.garvifen.gamebox.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The accounts logged in on this device (DBHelper's userlogin table: username, password).
 */
public class UserLoginInfoDao {
    private static UserLoginInfoDao instance;
    private final Context context;
    private final DBHelper helper;

    private UserLoginInfoDao(Context context) {
        this.context = context;
        helper = new DBHelper(context, "userlogin.db", null, 1);
    }

    /** One per application (a new application, as in a new test, gets its own). */
    public static synchronized UserLoginInfoDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The comparison is by identity. When a different application context is passed, the old
        // helper is closed before the instance is replaced.
        if (instance == null || instance.context != app) {
            if (instance != null) instance.helper.close();
            instance = new UserLoginInfoDao(app);
        }
        return instance;
    }

    public boolean findUserLoginInfoByName(String username) {
        SQLiteDatabase db = helper.getReadableDatabase();
        // The username is bound through the ? placeholder, and try-with-resources closes the
        // cursor on every exit.
        try (Cursor cursor = db.rawQuery("select _id from userlogin where username = ?", new String[]{username})) {
            // True when at least one row matches; the row's values are not read.
            return cursor.moveToFirst();
        }
    }

    public void saveUserLoginInfo(String username, String password) {
        // Inserts without checking findUserLoginInfoByName first, so calling it twice with the
        // same values tries to add two rows.
        helper.getWritableDatabase().execSQL("insert into userlogin(username, password) values(?, ?)",
                new Object[]{username, password});
    }

    public void deleteUserLoginByName(String username) {
        // Removes every row with this username; if none matches, nothing is deleted.
        helper.getWritableDatabase().execSQL("delete from userlogin where username = ?", new Object[]{username});
    }
}
