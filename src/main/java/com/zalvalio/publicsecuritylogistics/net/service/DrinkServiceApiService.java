/*
 * Declares the Retrofit endpoints for drink ordering on both the buyer and seller side:
 * categories, goods, cart, addresses, orders, payment info and comments. Nothing here fixes a
 * path; every method receives its address through @Url, which Retrofit permits because an empty
 * @GET("") or @POST("") counts as no path, so getTip's bare @GET behaves the same way. A proxy
 * comes from RetrofitManager.create, each returned Observable issues its request on subscription,
 * and Gson decodes the body into BaseResponse of the declared type; methods typed Object leave the
 * payload as Gson's generic maps, lists, strings or numbers.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;
import com.zalvalio.publicsecuritylogistics.entiy.DrinkSaveOrderBean;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCateBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DrinkServiceApiService {
    //饮品买家端
    @GET("")
    Observable<BaseResponse<List<DrinkCateBean>>> getCates(@Url String url, @Header("Authorization") String token);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkGoodBean>> getGoodList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkCartBean>> getCartList(@Url String url, @Header("Authorization") String token);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<Object>> updateCartNum(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<Object>> deleteCart(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkGoodBean>> getGoodDetail(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<Object>> addCart(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<PayInfoResult>> getPayOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<DrinkSaveOrderBean>> saveOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<Object>> saveAddress(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<List<AddressBean>>> getAddressList(@Url String url, @Header("Authorization") String token);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> getOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> onSearchOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> getOrderList1(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品卖家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> getSellerPOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品卖家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> getSellerMyOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品卖家端
    @GET("")
    Observable<BaseResponse<DrinkOrderBean>> onSearchSellerMyOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品卖家端
    @POST("")
    Observable<BaseResponse<Object>> acceptOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品卖家端
    @POST("")
    Observable<BaseResponse<Object>> finishOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @GET
    Observable<BaseResponse<Object>> getTip(@Url String url);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<Object>> cancelOrder(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<Object>> cancelOrder1(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<Object>> sendComment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @POST("")
    Observable<BaseResponse<Object>> updateAddress(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //饮品买家端
    @GET("")
    Observable<BaseResponse<Object>> onDeleteAddress(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> map);
}
