package com.chinaums.pppay.unify;

import android.content.Context;

import java.util.function.Consumer;

/**
 * Stand-in for ChinaUMS's UnifyPayPlugin. The payment service is not rebuilt: a request is only
 * recorded in lastRequest, and nothing is paid. Test hook: a test that wants a request paid sets
 * payer, which is handed each request (e.g. to mark the order paid in the test backend); it is null
 * by default.
 */
public class UnifyPayPlugin {

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();
    public static UnifyPayRequest lastRequest;
    public static Consumer<UnifyPayRequest> payer;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        if (payer != null) {
            payer.accept(request);
        }
    }
}
