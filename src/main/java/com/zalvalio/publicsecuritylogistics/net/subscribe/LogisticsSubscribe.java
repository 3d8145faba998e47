/*
 * Wraps each request of LogisticsApiService in a method that builds the request body where one is
 * needed, creates the Retrofit call and hands it to the inherited toDetachAndSubscribe. The
 * caller's listener and the calling activity, cast to an RxLifecycle component, go along with the
 * call. The service proxy is created once in the constructor and shared by every method. Most
 * methods cast the context without checking, so the wrong activity type throws ClassCastException
 * before any request exists; getVersion and getArea instead test the type and accept either
 * RxActivity or RxFragmentActivity.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.google.gson.Gson;
import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AreaListBean;
import com.zalvalio.publicsecuritylogistics.net.bean.LoginUser;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.bean.Myself;
import com.zalvalio.publicsecuritylogistics.net.bean.UploadFileBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.bean.VersionBean;
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.LogisticsApiService;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LogisticsSubscribe extends BaseSubscribe {

    /**
     * Retrofit proxy built once in the constructor; every request method reads it and none
     * reassigns it.
     */
    private LogisticsApiService logisticsApiService;

    /**
     * The context given here is used only to build the service; each request method takes its own
     * context, and that one is what gets cast to a lifecycle component.
     */
    public LogisticsSubscribe(Context context) {
        logisticsApiService = RetrofitManager.getInstance().create(context, LogisticsApiService.class);
    }

    // 登录
    public void doLogin(String routerName, Context context, LoginUser user, ResponseListener<UserBean> listener) {
        // Unchecked cast: login must be started from an RxActivity, and a fragment activity or
        // application context throws ClassCastException here.
        RxActivity rxActivity = ((RxActivity) context);
        // FormBody.create resolves to the inherited RequestBody.create, so the body is the raw
        // Gson JSON of the user with a JSON content type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(user));
        toDetachAndSubscribe(context, logisticsApiService.doLogin(routerName, requestBody), listener, rxActivity);
    }

    // 获取用户信息
    public void getUserInfomation(String routerName, Context context, String token, ResponseListener<Myself> listener) {
        // Unlike login, user info must be requested from an RxFragmentActivity; passing an
        // RxActivity throws ClassCastException here.
        RxFragmentActivity rxFragmentActivity = ((RxFragmentActivity) context);
        toDetachAndSubscribe(context, logisticsApiService.getUserInfomation(routerName, token), listener, rxFragmentActivity);
    }

    //退出登录
    public void doLogOut(String routerName, Context context,String token, ResponseListener<Object> listener) {
        // Logout sends no body, only the token, and requires an RxActivity.
        RxActivity rxActivity = ((RxActivity) context);
        toDetachAndSubscribe(context, logisticsApiService.doLogOut(routerName,token), listener, rxActivity);
    }

    // 修改密码
    public void updatePwd(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        RxActivity rxActivity = ((RxActivity) context);
        // The json string is sent exactly as given; it is not parsed or checked before becoming
        // the body.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, logisticsApiService.updatePwd(routerName, token, requestBody), listener, rxActivity);
    }

    // 获取版本更新
    public void getVersion(String routerName, Context context, String token, ResponseListener<VersionBean> listener) {
        // Checked casts let the version check run from either activity type; any other context
        // matches neither branch, so no request is sent and the listener is never called.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, logisticsApiService.getVersion(routerName, token), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, logisticsApiService.getVersion(routerName, token), listener, rxFragmentActivity);
        }
    }


    // 获取地区列表
    public void getArea(String routerName, Context context, ResponseListener<List<AreaListBean>> listener) {
        // Same dispatch as getVersion, but the area list request carries no token.
        if (context instanceof RxActivity) {
            RxActivity rxActivity    = ((RxActivity) context);
            toDetachAndSubscribe(context, logisticsApiService.getArea(routerName), listener, rxActivity);
        } else if (context instanceof RxFragmentActivity) {
            RxFragmentActivity rxFragmentActivity    = ((RxFragmentActivity) context);
            toDetachAndSubscribe(context, logisticsApiService.getArea(routerName), listener, rxFragmentActivity);
        }
    }

    // 上传图片
    public void uploadFile(String routerName, Context context, String path, String token, ResponseListener<UploadFileBean> listener) {
        RxActivity rxActivity = ((RxActivity) context);
        // The path is not checked here; RequestBody.create with a File reads the file only when
        // the body is written, so a missing file does not fail at this call.
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is named "file" and its filename is the last path segment, e.g.
        // "/sdcard/DCIM/a.jpg" gives "a.jpg"; the content type stays image/jpg whatever the
        // extension.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        toDetachAndSubscribe(context, logisticsApiService.uploadFile(routerName, token, part), listener, rxActivity);
    }

    // 更新用户信息
    public void updateUser(String routerName, Context context, String json, String token, ResponseListener<Object> listener) {
        RxActivity rxActivity = ((RxActivity) context);
        // As in updatePwd, the caller's json string becomes the body unchanged.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        toDetachAndSubscribe(context, logisticsApiService.updateUser(routerName, token, requestBody), listener, rxActivity);
    }

    // 获得用户菜单
    public void getMenu(String routerName, Context context, String token, ResponseListener<List<MenuBean>> listener) {
        // The menu must be requested from an RxFragmentActivity; an RxActivity throws
        // ClassCastException.
        RxFragmentActivity rxFragmentActivity = ((RxFragmentActivity) context);
        toDetachAndSubscribe(context, logisticsApiService.getMenu(routerName, token), listener, rxFragmentActivity);
    }
}
