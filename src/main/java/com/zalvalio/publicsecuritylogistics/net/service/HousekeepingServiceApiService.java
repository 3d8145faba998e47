/*
 * Declares the Retrofit endpoints for housekeeping services: buyers browse the service list and
 * detail, pick service staff, create, pay for, cancel and review orders, while sellers list
 * orders, read order detail and mark a service finished. Paths come only from @Url, and each
 * Observable yields a Gson-decoded BaseResponse when subscribed.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingDetailBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingResultBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.bean.ServicePersonBean;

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

/**
 * getList and getMallDetail decode into the same PageHousekeepingBean, and createOrder returns a
 * HousekeepingResultBean. onPay, onPay1, onPay2 and onPay3 share one signature and all decode
 * PayInfoResult, so which payment request is made depends only on the URL and body the caller
 * passes; onCancel, finishService and onComment leave the payload as a generic Object. Every
 * request sends the token as the Authorization header, which Retrofit omits when the token is
 * null.
 */
public interface HousekeepingServiceApiService {
    //买家
    @GET("")
    Observable<BaseResponse<PageHousekeepingBean>> getList(@Url String url, @Header("Authorization") String token);
    //买家
    @GET("")
    Observable<BaseResponse<PageHousekeepingBean>> getMallDetail(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //买家
    @GET("")
    Observable<BaseResponse<List<ServicePersonBean>>> getServiceList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //卖家
    @GET("")
    Observable<BaseResponse<List<HousekeepingOrderBean>>> getOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //买家
    @POST("")
    Observable<BaseResponse<HousekeepingResultBean>> createOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //卖家
    @GET("")
    Observable<BaseResponse<HousekeepingDetailBean>> getDetail(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //卖家
    @POST("")
    Observable<BaseResponse<Object>> finishService(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<Object>> onCancel(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<PayInfoResult>> onPay(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<PayInfoResult>> onPay1(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<PayInfoResult>> onPay2(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<PayInfoResult>> onPay3(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //买家
    @POST("")
    Observable<BaseResponse<Object>> onComment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
}
