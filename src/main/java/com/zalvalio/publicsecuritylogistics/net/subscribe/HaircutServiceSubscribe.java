/*
 * Wraps the haircut-service HTTP endpoints behind one-call methods that report only through a
 * ResponseListener. The constructor creates the Retrofit service once via RetrofitManager. Each
 * method builds a call from url, token and, where needed, a query map, a raw string or a JSON
 * body. It casts the context to RxActivity and passes call, listener and activity to
 * toDetachAndSubscribe or toDetachAndSubscribeNoLoading from BaseSubscribe. Every method here
 * casts to RxActivity, so a non-null context of another type throws ClassCastException before any
 * request is built.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HaicutCenterBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppNewBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppointmentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MonitorBean;
import com.zalvalio.publicsecuritylogistics.net.bean.SellerOrderDetainBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.HaircutServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HaircutServiceSubscribe extends BaseSubscribe {

    /**
     * Created once in the constructor and reused by every request method of this instance.
     */
    private HaircutServiceApiService haircutServiceApiService;

    public HaircutServiceSubscribe(Context context) {
        // This context only builds the service. Each call supplies its own context for
        // subscribing.
        haircutServiceApiService = RetrofitManager.getInstance().create(context, HaircutServiceApiService.class);
    }

    //预约剩余量
    public void getAppointmentAmount(String url, Context mContext, String token
            , ResponseListener<HaircutAppointmentBean> listener) {
        // A null context passes this cast unchanged and is handed to the helper as null.
        RxActivity activity = (RxActivity) mContext;
        toDetachAndSubscribe(mContext, haircutServiceApiService.getAppointmentAmount(url, token)
                , listener, activity);
    }

    //预约服务
    public void getAppointment(String url, Context mContext, String token
            , ResponseListener<HaircutAppNewBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        toDetachAndSubscribe(mContext, haircutServiceApiService.getAppointment(url, token)
                , listener, activity);
    }
    /**
     * Same endpoint and result type as getAppointment. The only difference is the NoLoading
     * subscribe helper, so the caller picks the variant.
     */
    public void getAppointmentNoLoading(String url, Context mContext, String token
            , ResponseListener<HaircutAppNewBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        toDetachAndSubscribeNoLoading(mContext, haircutServiceApiService.getAppointment(url, token)
                , listener, activity);
    }

    //确认预约
    public void onAppointment(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // params must be a ready JSON string. It is sent unchanged as the body under a UTF-8 JSON
        // media type.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.onAppointment(url, token, requestBody)
                , listener, activity);
    }

    //获取订单
    public void getOrderList(String url, Context mContext, String params
            , String token, ResponseListener<List<HaircutOrderBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Unlike the body-based calls, the params string goes to the service as-is, not wrapped in
        // a RequestBody, and the NoLoading helper is used.
        toDetachAndSubscribeNoLoading(mContext, haircutServiceApiService.getOrderList(url, token, params)
                , listener, activity);
    }

    //支付
    public void onPay(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // onAppointment, onPay, onCancel, sendCommend, acceptOrder, finishOrder and outOrder share
        // this pattern: a JSON body from params, token before the body, the loading helper and an
        // Object listener.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.onPay(url, token, requestBody)
                , listener, activity);
    }

    //取消订单
    public void onCancel(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.onCancel(url, token, requestBody)
                , listener, activity);
    }

    //评价
    public void sendCommend(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.sendCommend(url, token, requestBody)
                , listener, activity);
    }

    //商家信息
    public void getSellerInfo(String url, Context mContext, String token
            , ResponseListener<List<HaicutCenterBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Takes no params, so the List of HaicutCenterBean depends only on url and token.
        toDetachAndSubscribe(mContext, haircutServiceApiService.getSellerInfo(url, token)
                , listener, activity);
    }

    //发型师修改状态
    public void updateStatus(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // The service takes token before the params map, the reverse of this method's
        // parameter order.
        toDetachAndSubscribe(mContext, haircutServiceApiService.updateStatus(url, token, params)
                , listener, activity);
    }

    //发型师订单列表
    public void getTakeOrderList(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<TakeOrderBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Uses the NoLoading helper. The other map-based calls in this class (updateStatus,
        // getHairSellerOrderDetail, getMonitor) use toDetachAndSubscribe.
        toDetachAndSubscribeNoLoading(mContext, haircutServiceApiService.getTakeOrderList(url, token, params)
                , listener, activity);
    }

    //接单操作
    public void acceptOrder(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.acceptOrder(url, token, requestBody)
                , listener, activity);
    }

    //发型师端订单详情
    public void getHairSellerOrderDetail(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<SellerOrderDetainBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Same argument order as the other map-based calls: url, token, then params.
        toDetachAndSubscribe(mContext, haircutServiceApiService.getHairSellerOrderDetail(url, token, params)
                , listener, activity);
    }

    //获取监控
    public void getMonitor(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<MonitorBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Follows the same url, token, params order. The result is typed MonitorBean.
        toDetachAndSubscribe(mContext, haircutServiceApiService.getMonitor(url, token, params)
                , listener, activity);
    }

    //完成订单
    public void finishOrder(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, haircutServiceApiService.finishOrder(url, token, requestBody)
                , listener, activity);
    }

    //出发操作
    public void outOrder(String url, Context mContext, String params
            , String token, ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // The body is built from params exactly as in acceptOrder and finishOrder. Only the
        // service method differs.
        toDetachAndSubscribe(mContext, haircutServiceApiService.outOrder(url, token, requestBody)
                , listener, activity);
    }
}
