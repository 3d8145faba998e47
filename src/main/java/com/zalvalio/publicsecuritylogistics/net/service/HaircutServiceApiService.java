/*
 * Declares the Retrofit endpoints for haircut appointments: buyers list, book, pay for, cancel,
 * review and mark overdue orders, while sellers read shop info, appointment counts, pending
 * orders, monitoring data and order detail, and accept or finish orders. Every path arrives
 * through @Url and every call returns an Observable of a Gson-decoded BaseResponse.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.HaicutCenterBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppNewBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutAppointmentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MonitorBean;
import com.zalvalio.publicsecuritylogistics.net.bean.SellerOrderDetainBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * getOrderList sends its filter as a single type query parameter rather than a map; Retrofit drops
 * the parameter when type is null, so the request then carries no type at all. Each token goes out
 * unchanged as the Authorization header.
 */
public interface HaircutServiceApiService {

    //买家
    @GET("")
    Observable<BaseResponse<List<HaircutOrderBean>>> getOrderList(@Url String url, @Header("Authorization") String token, @Query("type") String type);
    //卖家
    @GET("")
    Observable<BaseResponse<List<HaicutCenterBean>>> getSellerInfo(@Url String url, @Header("Authorization") String token);
    //卖家
    @GET("")
    Observable<BaseResponse<HaircutAppointmentBean>> getAppointmentAmount(@Url String url, @Header("Authorization") String token);
    //卖家
    @GET("")
    Observable<BaseResponse<HaircutAppNewBean>> getAppointment(@Url String url, @Header("Authorization") String token);
    //卖家
    @GET("")
    Observable<BaseResponse<TakeOrderBean>> getTakeOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //卖家
    @POST("")
    Observable<BaseResponse<Object>> acceptOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    /**
     * Monitoring data comes back as MonitorBean, filtered only by whatever the caller puts in the
     * query map.
     */
    @GET("")
    Observable<BaseResponse<MonitorBean>> getMonitor(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    /**
     * Unlike the other updating calls here, updateStatus uses GET, so its arguments travel in the
     * query string rather than in a body, and the payload is left as a generic Object.
     */
    @GET("")
    Observable<BaseResponse<Object>> updateStatus(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //逾期（买家）
    @POST("")
    Observable<BaseResponse<Object>> outOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //完成（卖家）
    @POST("")
    Observable<BaseResponse<Object>> finishOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //预约（买家）
    @POST("")
    Observable<BaseResponse<Object>> onAppointment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //评价（买家）
    @POST("")
    Observable<BaseResponse<Object>> sendCommend(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //取消（买家）
    @POST("")
    Observable<BaseResponse<Object>> onCancel(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //支付（买家）
    @POST("")
    Observable<BaseResponse<Object>> onPay(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //（卖家）
    @GET("")
    Observable<BaseResponse<SellerOrderDetainBean>> getHairSellerOrderDetail(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
}
