/*
 * Opens the app's SQLite database and, on first creation, adds a userlogin table with an
 * autoincrement _id and username and password columns; the if not exists clause guards the create
 * statement.
 */
package com.garvifen.gamebox.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context, String dbname, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, dbname, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists userlogin(_id integer primary key autoincrement,username String,password String)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
