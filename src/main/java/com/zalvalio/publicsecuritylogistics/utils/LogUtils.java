/*
 * Singleton that writes debug messages to Logcat at error level under the tag "TAG".
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.util.Log;

public class LogUtils {

    private static final LogUtils instance = new LogUtils();

    public static LogUtils getInstance() {
        return instance;
    }

    public void log(String msg) {
        Log.e("TAG", msg);
    }
}
