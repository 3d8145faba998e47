/*
 * Key-value storage in a private SharedPreferences file, holding every value as a string.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvalio.publicsecuritylogistics.base.MyApplication;

/**
 * 应用内保存的字符串数据
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        // Needs MyApplication's instance to be set; reopening per call is cheap because Android
        // caches SharedPreferences by name.
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        // Any value is stored via toString, so an Integer 5 reads back as "5"; a null value
        // throws. apply updates memory at once and writes to disk later.
        getSp().edit().putString(key, value.toString()).apply();
    }

    public static Object getData(String key, Object defValue) {
        // Returns a String typed as Object; defValue must be non-null, and a key stored as a
        // non-string type would throw.
        return getSp().getString(key, defValue.toString());
    }
}
