/*
 * Wraps any Observable so a modal loading dialog is tied to its lifetime. The transformer's apply
 * builds one dialog, shows it when the chain is subscribed and dismisses it once the chain
 * terminates or is disposed.
 */
package com.zalvalio.publicsecuritylogistics.net.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 请求期间显示加载框
 */
public class ProgressUtils {

    /**
     * 订阅时显示，结束、出错或取消时关闭（结果在子线程返回，关闭放回主线程）
     */
    public static <T> ObservableTransformer<T, T> applyProgressBar(final Activity activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // One dialog per apply, so every Observable composed with this transformer gets
                // its own dialog; subscribing the result twice shares it.
                final ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setMessage("加载中...");
                dialog.setCanceledOnTouchOutside(false);
                // show() runs on whatever thread subscribes, so the chain must be subscribed from
                // the UI thread for the dialog call to be legal.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        dialog.show();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally can fire on a worker thread after onComplete, onError or
                        // dispose, so the dismiss is posted back to the activity's UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The guard skips dismiss when the dialog never showed or is
                                // already gone, for example when the user closed it with back.
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                });
            }
        };
    }
}
