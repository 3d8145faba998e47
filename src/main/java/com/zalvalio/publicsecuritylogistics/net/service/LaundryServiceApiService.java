package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 洗衣
 */

public interface LaundryServiceApiService {
    /**
     * 获取洗衣订单列表
     */
    @GET("")
    Observable<BaseResponse<List<LaundryOrderBean>>> getOrderList(@Url String url, @Header("Authorization") String token, @Query("type") String type);
    /**
     * 确认
     */
    @POST("")
    Observable<BaseResponse<Object>> confirmOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    /**
     * 预约
     */
    @POST("")
    Observable<BaseResponse<Object>> onAppointment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    /**
     * 取消
     */
    @POST("")
    Observable<BaseResponse<Object>> onCancel(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    /**
     * 支付
     */
    @POST("")
    Observable<BaseResponse<Object>> onPay(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    /**
     * 支付信息
     */
    @POST("")
    Observable<BaseResponse<PayInfoResult>> onPayInfo(@Url String url, @Header("Authorization") String token, @Body RequestBody body);

}
