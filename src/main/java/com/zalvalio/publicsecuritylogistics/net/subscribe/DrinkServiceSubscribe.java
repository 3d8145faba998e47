/*
 * Wraps the drink endpoints of DrinkServiceApiService so a screen can start a request with one
 * call and receive the result through a ResponseListener. Each method casts the passed Context to
 * an RxLifecycle activity type, asks the Retrofit service for an Observable, and hands that
 * Observable, the listener and the activity to toDetachAndSubscribe, inherited from BaseSubscribe.
 * Methods that carry JSON wrap a JSON string the caller has built in a RequestBody, while the
 * other methods pass a query map or only the token. Some methods cast without checking, so a
 * context of the wrong type throws ClassCastException before any request exists; others test both
 * activity types and do nothing for any other context.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;
import com.zalvalio.publicsecuritylogistics.entiy.DrinkSaveOrderBean;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCateBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.DrinkServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 饮品订阅类
 */

public class DrinkServiceSubscribe extends BaseSubscribe {

    /**
     * Built once in the constructor and reused by every request method, so all calls from one
     * instance share one service object.
     */
    private DrinkServiceApiService drinkServiceApiService;

    /**
     * The constructor needs a context only to obtain the service from RetrofitManager. Each
     * request method takes its own context afterwards, and that context may be a different one.
     */
    public DrinkServiceSubscribe(Context context) {
        drinkServiceApiService = RetrofitManager.getInstance().create(context,DrinkServiceApiService.class);
    }

    public void getCates(String url,Context context,String token, ResponseListener<List<DrinkCateBean>> listener){
        // The cast runs first, so a context that is not an RxFragmentActivity throws
        // ClassCastException and no request is built.
        RxFragmentActivity rxactivity= (RxFragmentActivity) context;
        // Retrofit's Observable is cold: creating it sends nothing, and the request starts only
        // once something subscribes to it.
        Observable<BaseResponse<List<DrinkCateBean>>> observable= drinkServiceApiService.getCates(url,token);
        // The same object is passed twice, once as a plain Context and once as the cast activity,
        // so toDetachAndSubscribe receives both views of it.
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    public void getGoodList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkGoodBean> listener){
        // Like getCates, this works only with an RxFragmentActivity.
        RxFragmentActivity rxactivity= (RxFragmentActivity) context;
        Observable<BaseResponse<DrinkGoodBean>> observable= drinkServiceApiService.getGoodList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void getGoodDetail(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkGoodBean> listener){
        // Unlike the two list methods above it, detail lookup requires an RxActivity; any other
        // context fails at this cast.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<DrinkGoodBean>> observable= drinkServiceApiService.getGoodDetail(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    public void addCart(String url,Context context,String json,String token, ResponseListener<Object> listener){
        // Tests RxFragmentActivity first, then RxActivity. A null context or any other type
        // matches neither branch, so no request is made and the listener is never called.
        if(context instanceof RxFragmentActivity) {
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            // FormBody.create resolves to the static RequestBody.create, so the body is the json
            // string sent as is, labelled as UTF-8 JSON rather than form-encoded. json must
            // already be JSON text.
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.addCart(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxActivity){
            RxActivity rxactivity = (RxActivity) context;
            // Builds the same JSON body as the first branch; only the lifecycle type handed on
            // differs.
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.addCart(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }
    }
    public void getCartList(String url,Context context,String token, ResponseListener<DrinkCartBean> listener){
        // Either activity type works here, and any other context quietly produces no request.
        if(context instanceof RxFragmentActivity) {
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            // A GET with only url and token, so the cart is chosen by the address and the
            // Authorization value alone.
            Observable<BaseResponse<DrinkCartBean>> observable = drinkServiceApiService.getCartList(url, token);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxActivity){
            RxActivity rxactivity = (RxActivity) context;
            Observable<BaseResponse<DrinkCartBean>> observable = drinkServiceApiService.getCartList(url, token);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }
    }
    public void deleteCart(String url,Context context,String json,String token, ResponseListener<Object> listener){
        // Tests RxActivity first, then RxFragmentActivity, the reverse of addCart. A context
        // matching neither, null included, sends nothing.
        if(context instanceof RxActivity) {
            RxActivity rxactivity = (RxActivity) context;
            // json is sent verbatim as a UTF-8 JSON body, so it must already be valid JSON text;
            // nothing here checks it.
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.deleteCart(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxFragmentActivity){
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.deleteCart(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }
    }
    public void updateCartNum(String url,Context context,Map<String,String> map,String token, ResponseListener<Object> listener){
        if(context instanceof RxActivity) {
            RxActivity rxactivity = (RxActivity) context;
            // Map entries become query parameters. For example, a map holding id=7 and num=2 is
            // appended as id=7&num=2, in the map's iteration order.
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.updateCartNum(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxFragmentActivity){
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.updateCartNum(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }
    }
    public void getAddressList(String url,Context context,String token, ResponseListener<List<AddressBean>> listener){
        // Requires an RxActivity. The address list request carries no query parameters, only url
        // and token.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<List<AddressBean>>> observable= drinkServiceApiService.getAddressList(url,token);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    /**
     * json is sent verbatim as the JSON body, and this requires an RxActivity.
     */
    public void saveAddress(String url,Context context,String json,String token, ResponseListener<Object> listener){
        RxActivity rxactivity= (RxActivity) context;
        // MediaType.parse returns a non-null type for this well-formed string, so the body is
        // always labelled as JSON.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable<BaseResponse<Object>> observable= drinkServiceApiService.saveAddress(url,token,body);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    public void updateAddress(String url,Context context,String json,String token, ResponseListener<Object> listener){
        // Requires an RxActivity, like saveAddress, and sends json verbatim as the JSON body.
        RxActivity rxactivity= (RxActivity) context;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable<BaseResponse<Object>> observable= drinkServiceApiService.updateAddress(url,token,body);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    /**
     * The response is parsed as DrinkSaveOrderBean. json is sent verbatim as JSON, and context
     * must be an RxActivity.
     */
    public void saveOrder(String url,Context context,String json,String token, ResponseListener<DrinkSaveOrderBean> listener){
        RxActivity rxactivity= (RxActivity) context;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        // The service method's return type fixes the listener type, so the ResponseListener passed
        // in must be typed for DrinkSaveOrderBean.
        Observable<BaseResponse<DrinkSaveOrderBean>> observable= drinkServiceApiService.saveOrder(url,token,body);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    /**
     * json is sent verbatim as JSON, and the result is parsed as PayInfoResult. context must be
     * an RxActivity.
     */
    public void getPayOrder(String url,Context context,String json,String token, ResponseListener<PayInfoResult> listener){
        RxActivity rxactivity= (RxActivity) context;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable<BaseResponse<PayInfoResult>> observable= drinkServiceApiService.getPayOrder(url,token,body);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void getOrderList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Unlike getOrderList1, this accepts only an RxFragmentActivity and calls the service's
        // getOrderList route.
        RxFragmentActivity rxactivity= (RxFragmentActivity) context;
        Observable<BaseResponse<DrinkOrderBean>> observable= drinkServiceApiService.getOrderList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);

    }
    public void getOrderList1(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Accepts either activity type and calls getOrderList1 on the service. The reply decodes
        // to DrinkOrderBean, as in getOrderList.
        if(context instanceof RxFragmentActivity) {
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            Observable<BaseResponse<DrinkOrderBean>> observable = drinkServiceApiService.getOrderList1(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxActivity){
            RxActivity rxactivity = (RxActivity) context;
            Observable<BaseResponse<DrinkOrderBean>> observable = drinkServiceApiService.getOrderList1(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }

    }

    public void cancelOrder(String url,Context context,Map<String,String> map,String token, ResponseListener<Object> listener){
        // Either activity type works, and the map carries the cancellation parameters as a query.
        if(context instanceof RxFragmentActivity) {
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.cancelOrder(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxActivity){
            RxActivity rxactivity = (RxActivity) context;
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.cancelOrder(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }

    }

    public void cancelOrder1(String url,Context context,Map<String,String> map,String token, ResponseListener<Object> listener){
        // Runs the same type checks as cancelOrder but reaches the service's cancelOrder1 method.
        if(context instanceof RxFragmentActivity) {
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.cancelOrder1(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxActivity){
            RxActivity rxactivity = (RxActivity) context;
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.cancelOrder1(url, token,map);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }

    }
    /**
     * json is sent verbatim as the JSON body, and this requires an RxActivity.
     */
    public void sendComment(String url,Context context,String json,String token, ResponseListener<Object> listener){
        RxActivity rxactivity= (RxActivity) context;
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
        Observable<BaseResponse<Object>> observable= drinkServiceApiService.sendComment(url,token,body);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void getSellerPOrderList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Requires an RxActivity. Results decode to DrinkOrderBean, like the other order lists.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<DrinkOrderBean>> observable= drinkServiceApiService.getSellerPOrderList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
    /**
     * This accepts either activity type, and json is sent verbatim as JSON. For any other context
     * nothing is sent.
     */
    public void acceptOrder(String url,Context context,String json,String token, ResponseListener<Object> listener){
        if(context instanceof RxActivity) {
            RxActivity rxactivity = (RxActivity) context;
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.acceptOrder(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxFragmentActivity){
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.acceptOrder(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }

    }
    /**
     * Follows acceptOrder's pattern: RxActivity is tested first, then RxFragmentActivity, and any
     * other context sends nothing.
     */
    public void finishOrder(String url,Context context,String json,String token, ResponseListener<Object> listener){
        if(context instanceof RxActivity) {
            RxActivity rxactivity = (RxActivity) context;
            // The JSON string is passed through unchanged as the body of the finish request.
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.finishOrder(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }else if(context instanceof RxFragmentActivity){
            RxFragmentActivity rxactivity = (RxFragmentActivity) context;
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),json);
            Observable<BaseResponse<Object>> observable = drinkServiceApiService.finishOrder(url, token,body);
            toDetachAndSubscribe(context, observable, listener, rxactivity);
        }
    }

    public void getSellerMyOrderList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Requires an RxActivity, and map entries become query parameters of the seller's own
        // order list request.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<DrinkOrderBean>> observable= drinkServiceApiService.getSellerMyOrderList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void onSearchOrderList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Requires an RxActivity. The search criteria travel in the query map, so each one must be
        // a single String value.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<DrinkOrderBean>> observable= drinkServiceApiService.onSearchOrderList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void onSearchSellerMyOrderList(String url,Context context,Map<String,String> map,String token, ResponseListener<DrinkOrderBean> listener){
        // Same as onSearchOrderList but calls the seller-side search route on the service.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<DrinkOrderBean>> observable= drinkServiceApiService.onSearchSellerMyOrderList(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }

    public void onDeleteAddress(String url,Context context,Map<String,String> map,String token, ResponseListener<Object> listener){
        // Deleting an address passes its parameters as a query map, whereas saveAddress and
        // updateAddress send JSON bodies.
        RxActivity rxactivity= (RxActivity) context;
        Observable<BaseResponse<Object>> observable= drinkServiceApiService.onDeleteAddress(url,token,map);
        toDetachAndSubscribe(context,observable,listener,rxactivity);
    }
}
