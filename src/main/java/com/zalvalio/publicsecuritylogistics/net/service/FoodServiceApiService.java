/*
 * Declares the Retrofit endpoints for the takeout canteen: weekly and daily menus, balance, bill
 * list, payment info and comments on the buyer side, plus menus, shop info, banners, notices,
 * comment deletion and a knowledge list. As with the other service interfaces, paths come only
 * from the @Url argument, each call is made through a RetrofitManager proxy, and each returned
 * Observable yields a Gson-decoded BaseResponse when subscribed, with the token sent as the
 * Authorization header.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.BanalceBean;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.BillPayListBean;
import com.zalvalio.publicsecuritylogistics.net.bean.CommentBean;
import com.zalvalio.publicsecuritylogistics.net.bean.InfoBean;
import com.zalvalio.publicsecuritylogistics.net.bean.KnowledgeListVO;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NoticeBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
import com.zalvalio.publicsecuritylogistics.net.bean.WeekMenuListBean;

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

public interface FoodServiceApiService {
    //外卖（买家）
    @GET("")
    Observable<BaseResponse<WeekMenuListBean>> getTakeOutMenuList(@Url String url, @Header("Authorization") String token);
    //外卖（买家）
    @POST("")
    Observable<BaseResponse<PayInfoResult>> getPayOrder(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //外卖（买家）
    @POST("")
    Observable<BaseResponse<Object>> sendComment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //外卖（卖家）
    @POST("")
    Observable<BaseResponse<Object>> deleteComment(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
    //外卖（买家）
    @GET("")
    Observable<BaseResponse<BanalceBean>> getBalance(@Url String url, @Header("Authorization") String token);
    //外卖（买家）
    @GET("")
    Observable<BaseResponse<BillPayListBean>> getOrderList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //外卖（卖家）
    @GET("")
    Observable<BaseResponse<List<MenuBean>>> getMenu(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //外卖（卖家）
    @GET("")
    Observable<BaseResponse<WeekMenuListBean>> getMenuList(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //外卖（卖家）
    @GET("")
    Observable<BaseResponse<InfoBean>> getInfo(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //外卖（卖家）
    @GET("")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //外卖（卖家）
    @GET("")
    Observable<BaseResponse<List<WeekMenuListBean.Week>>> getWeekList(@Url String url, @Header("Authorization") String token);
    /**
     * getServiceAd carries no role comment; its payload is typed Object, so callers receive Gson's
     * generic maps or lists and must read fields by key.
     */
    @GET("")
    Observable<BaseResponse<Object>> getServiceAd(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
    //公告（买家）
    @GET("")
    Observable<BaseResponse<NoticeBean>> getNoticeList(@Url String url, @Header("Authorization") String token);
    //评论（买家）
    @GET("")
    Observable<BaseResponse<List<CommentBean>>> getCommentList(@Url String url, @Header("Authorization") String token);
    //知识库（买家）
    @GET("")
    Observable<BaseResponse<KnowledgeListVO>> getKnowList(@Url String url, @Header("Authorization") String token);
    //通知（卖家）
    @GET("")
    Observable<BaseResponse<NotifyBean>> getNotice(@Url String url, @Header("Authorization") String token, @QueryMap Map<String, String> params);
}
