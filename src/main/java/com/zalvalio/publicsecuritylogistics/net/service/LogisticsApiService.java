/*
 * Declares the account-level Retrofit endpoints: file upload, login and logout, version check,
 * area list, password change, menu and user profile reads and profile update, each addressed by
 * the @Url argument and returning an Observable of BaseResponse.
 */
package com.zalvalio.publicsecuritylogistics.net.service;

import com.zalvalio.publicsecuritylogistics.net.base.BaseResponse;
import com.zalvalio.publicsecuritylogistics.net.bean.AreaListBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.bean.Myself;
import com.zalvalio.publicsecuritylogistics.net.bean.UploadFileBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface LogisticsApiService {
    @Multipart
    @POST("")
    Observable<BaseResponse<UploadFileBean>> uploadFile(
            @Url String url,
            @Header("Authorization") String token,
            @Part MultipartBody.Part filePart
    );

    // 登录
    @POST
    Observable<BaseResponse<UserBean>> doLogin(@Url String url, @Body RequestBody params);

    //退出登录
    @GET("")
    Observable<BaseResponse<Object>> doLogOut(@Url String url, @Header("Authorization") String token);

    //版本更新
    @GET("")
    Observable<BaseResponse<VersionBean>> getVersion(@Url String url, @Header("Authorization") String token);

    /**
     * getArea takes no token, so the request carries no Authorization header, as with doLogin.
     */
    @GET("")
    Observable<BaseResponse<List<AreaListBean>>> getArea(@Url String url);

    //修改密码
    @POST("")
    Observable<BaseResponse<Object>> updatePwd(@Url String url, @Header("Authorization") String token, @Body RequestBody body);

    @GET("")
    Observable<BaseResponse<List<MenuBean>>> getMenu(@Url String url, @Header("Authorization") String token);
    @GET("")
    Observable<BaseResponse<Myself>> getUserInfomation(@Url String url, @Header("Authorization") String token);
    /**
     * updateUser posts a caller-built body and returns a generic Object payload, unlike
     * getUserInfomation, which decodes into Myself.
     */
    @POST("")
    Observable<BaseResponse<Object>> updateUser(@Url String url, @Header("Authorization") String token, @Body RequestBody body);
}
