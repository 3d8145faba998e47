/*
 * Runs API requests that return BaseResponse wrappers and delivers the unwrapped result to a
 * ResponseListener through BaseObserver. Each entry point stores the context, converts the stream
 * with detachDataAndMessageFrom, runs it on the io scheduler, ties it to the given activity's
 * lifecycle and switches back to the main thread. The overloads differ only in the activity type
 * and in whether ProgressUtils shows a progress bar. A failed response becomes a
 * DataFaultException, and code 501 also triggers the logout path.
 */
package com.zalvalio.publicsecuritylogistics.net.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalvalio.publicsecuritylogistics.activity.LoginActivity;
import com.zalvalio.publicsecuritylogistics.net.utils.ProgressUtils;
import com.zalvalio.publicsecuritylogistics.utils.ActivityManager;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BaseSubscribe {



    /**
     * Both subscribing and unsubscribing happen on io. bindToLifecycle disposes the request at the
     * matching lifecycle event, so callbacks stop once the activity goes away, and the
     * progress-bar transformer is applied before the switch to the main thread.
     */
    protected <T> void toDetachAndSubscribe(final Context context, Observable<? extends BaseResponse<T>> observable, final ResponseListener<T> listener, RxActivity activity) {
        this.context = context;
        detachDataAndMessageFrom(observable).subscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .unsubscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .compose(activity.bindToLifecycle())//生命周期
                .compose(ProgressUtils.applyProgressBar(activity))
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new BaseObserver<T>(listener));
    }


    /**
     * 订阅
     */
    protected <T> void toDetachAndSubscribe(Context context, Observable<? extends BaseResponse<T>> observable, final ResponseListener<T> listener, RxFragmentActivity activity) {

        this.context = context;
        detachDataAndMessageFrom(observable).subscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .unsubscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .compose(activity.bindToLifecycle())//生命周期
                .compose(ProgressUtils.applyProgressBar(activity))
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new BaseObserver<T>(listener));
    }

    /**
     * 订阅
     */
    protected <T> void toDetachAndSubscribeNoLoading(Context context, Observable<? extends BaseResponse<T>> observable, final ResponseListener<T> listener, RxActivity activity) {
        // Same chain without the progress-bar transformer, for requests that run without a loading
        // indicator.
        this.context = context;
        detachDataAndMessageFrom(observable).subscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .unsubscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .compose(activity.bindToLifecycle())//生命周期
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new BaseObserver<T>(listener));
    }

    /**
     * 订阅
     */
    protected <T> void toDetachAndSubscribeNoLoading(Context context, Observable<? extends BaseResponse<T>> observable, final ResponseListener<T> listener, RxFragmentActivity activity) {
        this.context = context;
        detachDataAndMessageFrom(observable).subscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .unsubscribeOn(Schedulers.io()) // 可以在子线程做轻量的耗时操作
                .compose(activity.bindToLifecycle())//生命周期
                .observeOn(AndroidSchedulers.mainThread()) // 回到主线程去处理请求结果
                .subscribe(new BaseObserver<T>(listener));
    }


    /**
     * Shared by every call on this instance and read only when a 501 arrives, so it holds the
     * context of the most recent call, not necessarily the one that started that request.
     */
    private Context context;
    /**
     * 获取真正想要的数据格式
     */
    private <T> Observable<DataAndMessage<T>> detachDataAndMessageFrom(Observable<? extends BaseResponse<T>> observable) {

        return observable.map(new Function<BaseResponse<T>, DataAndMessage<T>>() {
            @Override
            public DataAndMessage<T> apply(BaseResponse<T> response) throws Exception {
                // Each response is logged as JSON under the "TAG" tag before any check.
                Log.i("TAG", GsonUtils.getInstance().gsonToString(response));
                // This map runs on the io scheduler, upstream of observeOn. The first code 501 of a
                // login closes all activities, clears the stored user JSON and opens LoginActivity.
                // It still throws afterwards, so the listener also receives the failure.
                if (!response.isSuccess()) {
                    if (response.getCode() == 501 && logOut()) {
                        ActivityManager.getInstance().exit();
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    throw new DataFaultException(response.code, response.msg);

                }
                // On success only the message and data are kept; the code is dropped because
                // success is already known.
                return new DataAndMessage<>(response.msg, response.data);
            }
        });

    }

    // 同时发出的请求各自收到 501，只由第一个退出登录
    private static synchronized boolean logOut() {
        // The stored user JSON doubles as the logged-in marker. The first caller finds it
        // non-empty, clears it and gets true, and later callers find it empty and get false. Being
        // static and synchronized makes the check and the clear one step across threads.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("userBeanJsonString", "").toString())) {
            return false;
        }
        SharedPreferencesUtil.putData("userBeanJsonString", "");
        return true;
    }

}
