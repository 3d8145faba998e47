/*
 * JavaScript bridge that forwards a payment request from a web page to a listener on the UI
 * thread.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 网页调用的 "Android" 对象：网页发起支付，交给 Activity 调起支付
 */
public class AndroidCall2 {

    /**
     * Used only for runOnUiThread; the listener decides how to pay.
     */
    private Activity activity;
    private OnSelectListener listener;

    public AndroidCall2(Activity activity, OnSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 网页调用 Android.pay(flag, msg)，flag 1 支付宝 2 微信 3 银联，msg 为支付数据
     */
    @JavascriptInterface
    public void pay(final String flag, final String msg) {
        // Bridge calls arrive on a WebView background thread; hopping to the UI thread lets the
        // listener start payment screens directly.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onPay(flag, msg);
            }
        });
    }

    public interface OnSelectListener {
        void onPay(String flag, String msg);
    }
}
