/*
 * Stores string settings in the private SharedPreferences file named data, passing keys and values
 * through Encrypt.encode on write and Encrypt.decode on read. getInstance keeps one shared object
 * but reopens the preferences and a fresh editor on every call, and it stores the latest context
 * in a static field. getInstance must therefore run before save, remove, get or getAll use the
 * static editor and preferences.
 */
package com.garvifen.gamebox.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.garvifen.gamebox.util.Encrypt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@SuppressLint("StaticFieldLeak")
public class SaveUserInfoManager {
    private static SaveUserInfoManager saveUserInfoUtil;
    private static Context context;
    private static SharedPreferences mySharedPreferences;
    private static SharedPreferences.Editor editor;

    private SaveUserInfoManager() {
    }

    /**
     * 单例
     */
    public static SaveUserInfoManager getInstance(Context context) {
        SaveUserInfoManager.context = context;
        if (saveUserInfoUtil == null) {
            saveUserInfoUtil = new SaveUserInfoManager();
        }
        initSharedPreferences(context);
        return saveUserInfoUtil;
    }

    private static void initSharedPreferences(Context context) {
        mySharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        editor = mySharedPreferences.edit();
    }

    /**
     * Each write is committed synchronously: the key is removed and then written, in two separate
     * commits.
     */
    public void save(String key, String value) {
        editor.remove(Encrypt.encode(key)).commit();
        editor.putString(Encrypt.encode(key), Encrypt
                .encode(value)).commit();
    }

    public void remove(String key){
        editor.remove(Encrypt.encode(key)).commit();
    }


    public String get(String key) {
        String stored = mySharedPreferences.getString(Encrypt.encode(key), "");
        // A missing key yields an empty string without calling decode.
        if (!stored.equals("")) {
            return Encrypt.decode(stored);
        } else {
            return "";
        }
    }

    public Map<String,String> getAll(){
       Map<String, ?> stored =  mySharedPreferences.getAll();
        Map<String,String> map = new HashMap<>();
        if (stored != null && stored.size()>0){
            Set<String> set = stored.keySet();
            // Every stored key and value is decoded, so entries written by this class come back in
            // plain form; every value in the file must be a String or the cast throws
            // ClassCastException.
            for(String key:set){
                String decodedKey = Encrypt.decode(key);
                String value = (String) stored.get(key);
                value = Encrypt.decode(value);
                map.put(decodedKey,value);
            }
        }

        return map;
    }
}
