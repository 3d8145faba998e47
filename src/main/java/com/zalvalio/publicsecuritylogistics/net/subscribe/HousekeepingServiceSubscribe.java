/*
 * Exposes the housekeeping-service endpoints as methods that report only through a
 * ResponseListener. The constructor builds the Retrofit service once through RetrofitManager. Each
 * method turns its input into a service call, using either a query map or a raw JSON string
 * wrapped as a UTF-8 JSON RequestBody. It then hands the call, the listener and the cast activity
 * to a BaseSubscribe helper. getOrderList is the only method that uses
 * toDetachAndSubscribeNoLoading; all others use toDetachAndSubscribe.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingDetailBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingResultBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.bean.ServicePersonBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.HousekeepingServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Wrapper for the housekeeping service. Each call passes url first, followed by token, then any
 * params or body. Every method casts mContext to RxActivity, so any other context throws
 * ClassCastException before a request is built.
 */
public class HousekeepingServiceSubscribe extends BaseSubscribe {

    /**
     * Set once in the constructor and shared by every request method. No method reassigns it.
     */
    private HousekeepingServiceApiService housekeepingServiceApiService;

    public HousekeepingServiceSubscribe(Context context) {
        // Used only to create the service. The context each request method receives is a separate
        // argument.
        housekeepingServiceApiService = RetrofitManager.getInstance().create(context, HousekeepingServiceApiService.class);
    }

    //获取服务列表
    public void getList(String url, Context mContext
            , String token, ResponseListener<PageHousekeepingBean> listener) {
        // A null context passes the cast and reaches the helper as null. Only a non-null context
        // of another type throws.
        RxActivity activity = (RxActivity) mContext;
        // This call sends only the url and the token, with no extra params.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.getList(url, token)
                , listener, activity);
    }

    //申请服务
    public void createOrder(String url, Context mContext, String params, String token
            , ResponseListener<HousekeepingResultBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // params is sent verbatim as a UTF-8 JSON body and must already be serialized JSON.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.createOrder(url, token, requestBody)
                , listener, activity);
    }

    //获取服务详情
    public void getDetail(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<HousekeepingDetailBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // The params map is passed straight through without copying or checking. An empty map
        // still produces a request.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.getDetail(url, token, params)
                , listener, activity);
    }

    //获取商城详情
    public void getMallDetail(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<PageHousekeepingBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Returns PageHousekeepingBean, the same result type as getList, not a detail bean.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.getMallDetail(url, token, params)
                , listener, activity);
    }

    //获取订单列表
    public void getOrderList(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<List<HousekeepingOrderBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        // This is the only call in the class that uses the NoLoading helper. The result is a List
        // of HousekeepingOrderBean.
        toDetachAndSubscribeNoLoading(mContext, housekeepingServiceApiService.getOrderList(url, token, params)
                , listener, activity);
    }

    //取消服务
    public void onCancel(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Cancel, finish, the four pay calls and comment all wrap params the same way as
        // createOrder.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onCancel(url, token, requestBody)
                , listener, activity);
    }

    //完成服务
    public void finishService(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.finishService(url, token, requestBody)
                , listener, activity);
    }

    //获取人员列表
    public void getServiceList(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<List<ServicePersonBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Map-based like getDetail. The result is a List of ServicePersonBean.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.getServiceList(url, token, params)
                , listener, activity);
    }

    //支付
    public void onPay(String url, Context mContext, String params
            , String token, ResponseListener<PayInfoResult> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // onPay, onPay1, onPay2 and onPay3 are identical except for the
        // HousekeepingServiceApiService method they invoke. All four take a JSON string and report
        // a PayInfoResult.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onPay(url, token, requestBody)
                , listener, activity);
    }

    public void onPay1(String url, Context mContext, String params
            , String token, ResponseListener<PayInfoResult> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Same flow as onPay, routed to the service's onPay1.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onPay1(url, token, requestBody)
                , listener, activity);
    }

    public void onPay2(String url, Context mContext, String params
            , String token, ResponseListener<PayInfoResult> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Same flow as onPay, routed to the service's onPay2.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onPay2(url, token, requestBody)
                , listener, activity);
    }

    public void onPay3(String url, Context mContext, String params
            , String token, ResponseListener<PayInfoResult> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Same flow as onPay, routed to the service's onPay3.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onPay3(url, token, requestBody)
                , listener, activity);
    }

    //评价
    public void onComment(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The JSON body is built from params as in the other body calls. The result is an untyped
        // Object.
        toDetachAndSubscribe(mContext, housekeepingServiceApiService.onComment(url, token, requestBody)
                , listener, activity);
    }
}
