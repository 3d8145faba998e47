package com.chinaums.pppay.unify;

import android.content.Context;

/**
 * Stand-in for ChinaUMS's UnifyPayPlugin. The payment service is not rebuilt: a request is only
 * recorded in lastRequest (where a test reads what the app handed over), and nothing is paid.
 */
public class UnifyPayPlugin {

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    public static UnifyPayRequest lastRequest;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
    }
}
