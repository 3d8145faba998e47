/*
 * Wraps the laundry-service endpoints so a screen can start a request with one call and receive
 * the result through a ResponseListener. The constructor creates the Retrofit service once through
 * RetrofitManager. Each method casts its context to RxActivity, turns params into either a UTF-8
 * JSON RequestBody or a plain string, and calls the matching service method with url and token
 * first. It then passes that call, the listener and the activity to a BaseSubscribe subscribe
 * helper.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.LaundryServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LaundryServiceSubscribe extends BaseSubscribe {

    /**
     * Created once in the constructor and reused by every request method.
     */
    private LaundryServiceApiService laundryServiceApiService;

    public LaundryServiceSubscribe(Context context) {
        laundryServiceApiService = RetrofitManager.getInstance().create(context, LaundryServiceApiService.class);
    }

    //预约洗衣服务
    public void onAppointment(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        // A non-null context that is not an RxActivity throws here, before any request is built.
        RxActivity activity = (RxActivity) mContext;
        // params must already be JSON text. It is wrapped unchanged with a UTF-8 JSON media type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, laundryServiceApiService.onAppointment(url, token, requestBody)
                , listener, activity);
    }

    //获取订单列表
    public void getOrderList(String url, Context mContext, String params
            , String token, ResponseListener<List<LaundryOrderBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        // params is passed as a plain string rather than a JSON body. This call is the only one in
        // the class that uses the NoLoading helper.
        toDetachAndSubscribeNoLoading(mContext, laundryServiceApiService.getOrderList(url, token, params)
                , listener, activity);
    }
    //取消订单
    public void onCancel(String url, Context mContext, String params, String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, laundryServiceApiService.onCancel(url, token, requestBody)
                , listener, activity);
    }
    //支付订单
    public void onPay(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, laundryServiceApiService.onPay(url, token, requestBody)
                , listener, activity);
    }
    //确认收货
    public void confirmOrder(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Same body pattern as onCancel and onPay. The result is an untyped Object.
        toDetachAndSubscribe(mContext, laundryServiceApiService.confirmOrder(url, token, requestBody)
                , listener, activity);
    }
    //获取支付信息
    public void onPayInfo(String url, Context mContext, String params
            , String token, ResponseListener<PayInfoResult> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Builds the body like onPay, but the result is typed PayInfoResult, while onPay reports
        // through an Object listener.
        toDetachAndSubscribe(mContext, laundryServiceApiService.onPayInfo(url, token, requestBody)
                , listener, activity);
    }
}
