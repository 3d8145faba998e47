/*
 * Wraps each request of TakeOutServiceApiService in a method that creates the Retrofit call and
 * builds a JSON body where the caller passes a string. It then hands the call, the listener and
 * the calling activity, cast to an RxLifecycle component, to the inherited toDetachAndSubscribe,
 * or to toDetachAndSubscribeNoLoading for the order lists and one cart read. Many operations come
 * in plain, 1 and 2 forms that differ only in which service method they call. Methods that cast
 * without checking require an RxActivity; those that test with instanceof also accept an
 * RxFragmentActivity and send nothing for any other context.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;
import android.util.Log;

import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.TakeOutServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TakeOutServiceSubscribe extends BaseSubscribe {

    /**
     * Proxy created once in the constructor and shared by every method; nothing reassigns it.
     */
    private TakeOutServiceApiService takeOutServiceApiService;

    /**
     * This context only builds the service; the context passed to each request method is the one
     * cast to a lifecycle component.
     */
    public TakeOutServiceSubscribe(Context context) {
        takeOutServiceApiService = RetrofitManager.getInstance().create(context, TakeOutServiceApiService.class);
    }

    //获取商品
    public void getGoodList(String routerName, Context context, String token, Map<String, String> map, ResponseListener<TakeOutBean> listener) {
        // Unchecked cast: calling from an RxFragmentActivity or a non-activity context throws
        // ClassCastException before the call is created.
        RxActivity rxActivity    = ((RxActivity) context);
        // The query map goes to the service untouched, so its keys and values are exactly what the
        // caller built; an empty map still sends the request.
        toDetachAndSubscribe(context, takeOutServiceApiService.getGoodList(routerName, token, map), listener, rxActivity);
    }

    //获取商品
    public void getGoodList1(String routerName, Context context, String token, Map<String, String> map, ResponseListener<TakeOutBean> listener) {
        // Identical to getGoodList except that the call comes from the service's getGoodList1.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.getGoodList1(routerName, token, map), listener, rxActivity);
    }

    //获取商品
    public void getGoodList2(String routerName, Context context, String token, Map<String, String> map, ResponseListener<TakeOutBean> listener) {
        // Third form, built on getGoodList2; all three report a TakeOutBean to the listener and
        // need an RxActivity.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.getGoodList2(routerName, token, map), listener, rxActivity);
    }

    //获取购物车
    public void getCartList(String routerName, Context context, String token, ResponseListener<CartBean> listener) {
        // Logs the context's toString at info level under tag "TAG" before the type checks, so a
        // call that ends up sending nothing still leaves a log line.
        Log.i("TAG",context+"----");
        // Both branches create the same call and pass the same object as context and as lifecycle
        // component; only the static type of the cast differs.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList(routerName, token), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList(routerName, token), listener, rxFragmentActivity);
        }
    }

    //获取购物车
    public void getCartList1(String routerName, Context context, String token, ResponseListener<CartBean> listener) {
        // Same logging and dispatch as getCartList, with the call taken from getCartList1.
        Log.i("TAG",context+"----");
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList1(routerName, token), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList1(routerName, token), listener, rxFragmentActivity);
        }
    }

    //获取购物车
    public void getCartList2(String routerName, Context context, String token, ResponseListener<CartBean> listener) {
        // Third cart form, built on getCartList2; behaviour for each context type matches
        // getCartList.
        Log.i("TAG",context+"----");
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList2(routerName, token), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getCartList2(routerName, token), listener, rxFragmentActivity);
        }
    }

    //获取购物车
    public void getCartListNoLoading(String routerName, Context context, String token, ResponseListener<CartBean> listener) {
        // Uses the same service call as getCartList, not a separate endpoint; it differs only in
        // going through toDetachAndSubscribeNoLoading and in writing no log line.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribeNoLoading(context, takeOutServiceApiService.getCartList(routerName, token), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribeNoLoading(context, takeOutServiceApiService.getCartList(routerName, token), listener, rxFragmentActivity);
        }
    }

    //添加到购物车
    public void addCart(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // Adding to the cart requires an RxActivity, while reading the cart accepts either
        // activity type.
        RxActivity rxActivity = ((RxActivity) context);
        // FormBody.create resolves to the inherited RequestBody.create, so the body is the raw
        // json string with a JSON content type rather than form fields; the string is not parsed
        // or checked here.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, takeOutServiceApiService.addCart(routerName, token, requestBody), listener, rxActivity);
    }

    //添加到购物车
    public void addCart1(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // Builds the body the same way as addCart and sends it through the service's addCart1.
        RxActivity rxActivity = ((RxActivity) context);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, takeOutServiceApiService.addCart1(routerName, token, requestBody), listener, rxActivity);
    }

    //添加到购物车
    public void addCart2(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // Third form, through addCart2; all three report to a ResponseListener<Object>.
        RxActivity rxActivity = ((RxActivity) context);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, takeOutServiceApiService.addCart2(routerName, token, requestBody), listener, rxActivity);
    }


    //修改购物车的商品数量
    public void updateCartNum(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Quantity changes send their fields as a map instead of a JSON body, and accept either
        // activity type.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum(routerName, token, map), listener, rxFragmentActivity);
        }
    }

    //修改购物车的商品数量
    public void updateCartNum1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Same dispatch as updateCartNum, with the call taken from updateCartNum1.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum1(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum1(routerName, token, map), listener, rxFragmentActivity);
        }
    }

    //修改购物车的商品数量
    public void updateCartNum2(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Same dispatch again, through updateCartNum2; a context of neither type sends nothing.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum2(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.updateCartNum2(routerName, token, map), listener, rxFragmentActivity);
        }
    }


    //创建服务订单
    public void saveCart(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Order creation from the cart reports a TakeOutResultBean and can start from either
        // activity type; the map is passed through unchanged.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart(routerName, token, map), listener, rxFragmentActivity);
        }
    }

    //创建服务订单
    public void saveCart1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Same as saveCart, with the call taken from saveCart1.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart1(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart1(routerName, token, map), listener, rxFragmentActivity);
        }
    }

    //创建服务订单
    public void saveCart2(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Same as saveCart, with the call taken from saveCart2.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart2(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.saveCart2(routerName, token, map), listener, rxFragmentActivity);
        }
    }


    //创建服务订单
    public void directOrders(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Shares saveCart's map input and TakeOutResultBean result, but casts without checking, so
        // only an RxActivity may call it.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.directOrders(routerName, token, map), listener, rxActivity);
    }

    //创建服务订单
    public void directOrders1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Same as directOrders, with the call taken from directOrders1.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.directOrders1(routerName, token, map), listener, rxActivity);
    }

    //创建服务订单
    public void directOrders2(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutResultBean> listener) {
        // Same as directOrders, with the call taken from directOrders2.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.directOrders2(routerName, token, map), listener, rxActivity);
    }

    //服务订单列表
    public void getOrderList(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutOrderbean> listener) {
        // The order list goes through toDetachAndSubscribeNoLoading, unlike the order-creating
        // calls, and needs an RxActivity.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribeNoLoading(context, takeOutServiceApiService.getOrderList(routerName, token, map), listener, rxActivity);
    }

    //服务订单列表
    public void getOrderList1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutOrderbean> listener) {
        // Same helper and cast as getOrderList, with the call taken from getOrderList1.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribeNoLoading(context, takeOutServiceApiService.getOrderList1(routerName, token, map), listener, rxActivity);
    }

    // 取消订单
    public void onCancel(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Cancelling sends the caller's map with the token as it stands; only an RxActivity can
        // call it.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.onCancel(routerName, token, map), listener, rxActivity);
    }

    // 取消订单
    public void onCancel1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Same as onCancel, with the call taken from onCancel1.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.onCancel1(routerName, token, map), listener, rxActivity);
    }


    // 发表评论
    public void sendComment(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        RxActivity rxActivity    = ((RxActivity) context);
        // The comment text arrives already serialized as json and is sent unchanged as the body.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, takeOutServiceApiService.sendComment(routerName, token, requestBody), listener, rxActivity);
    }

    // 删除购物车
    public void deleteCart(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // The body is built inside each branch, so a context of neither type creates no body and
        // sends no request.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart(routerName, token, requestBody), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart(routerName, token, requestBody), listener, rxFragmentActivity);
        }
    }

    // 删除购物车
    public void deleteCart1(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // Same per-branch body building as deleteCart, sent through deleteCart1.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart1(routerName, token, requestBody), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart1(routerName, token, requestBody), listener, rxFragmentActivity);
        }
    }

    // 删除购物车
    public void deleteCart2(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        // Same again through deleteCart2; every deleteCart form accepts either activity type.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart2(routerName, token, requestBody), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            toDetachAndSubscribe(context, takeOutServiceApiService.deleteCart2(routerName, token, requestBody), listener, rxFragmentActivity);
        }
    }

    // 删除购物车
    public void deleteCarts(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Unlike deleteCart, this sends a map instead of a JSON body and casts without checking,
        // so it needs an RxActivity.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.deleteCarts(routerName, token, map), listener, rxActivity);
    }

    // 删除购物车
    public void deleteCarts1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Same as deleteCarts, with the call taken from deleteCarts1.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.deleteCarts1(routerName, token, map), listener, rxActivity);
    }

    // 删除购物车
    public void deleteCarts2(String routerName, Context context, Map<String, String> map, String token, ResponseListener<Object> listener) {
        // Same as deleteCarts, with the call taken from deleteCarts2.
        RxActivity rxActivity    = ((RxActivity) context);
        toDetachAndSubscribe(context, takeOutServiceApiService.deleteCarts2(routerName, token, map), listener, rxActivity);
    }

    //获取商品
    public void getGoodDetail(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutBean> listener) {
        // Detail lookup accepts either activity type and reports the same TakeOutBean type as the
        // goods list; it sends nothing for any other context.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getGoodDetail(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getGoodDetail(routerName, token, map), listener, rxFragmentActivity);
        }
    }

    //获取商品1
    public void getGoodDetail1(String routerName, Context context, Map<String, String> map, String token, ResponseListener<TakeOutBean> listener) {
        // Same dispatch as getGoodDetail, with the call taken from the service's getGoodDetail1.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getGoodDetail1(routerName, token, map), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, takeOutServiceApiService.getGoodDetail1(routerName, token, map), listener, rxFragmentActivity);
        }
    }

}
