/*
 * Holds process-wide state: a static instance set in onCreate, server addresses that fall back to
 * BaseUrlConfig while unset, the logged-in user, and the drink cart chosen for the order page. It
 * registers ActivityManager for activity lifecycle callbacks. Push starts only when the protocel
 * preference is non-empty, or when init is called later.
 */
package com.zalvalio.publicsecuritylogistics.base;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserBean;
import com.zalvalio.publicsecuritylogistics.net.bean.UserInfomation;
import com.zalvalio.publicsecuritylogistics.net.common.BaseUrlConfig;
import com.zalvalio.publicsecuritylogistics.utils.ActivityManager;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before the platform has created the application.
     */
    private static MyApplication instance;

    // 服务器地址，未设置时用无锡的默认地址
    private String url;
    /**
     * While unset, falls back to the same API base as url.
     */
    private String textUrl;
    private String imgUrl;
    private String imgWebUrl;

    private UserBean userBean;

    // 饮品购物车选中的商品，交给确认订单页
    private List<DrinkCartBean.Item> drinkCartList;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so the callbacks and init can already reach getInstance.
        instance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // 已同意隐私协议时直接初始化，首次启动由 SplashActivity 在同意后调用
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getData("protocel", "").toString())) {
            init();
        }
    }

    /**
     * 同意隐私协议后初始化第三方 SDK
     */
    public void init() {
        PushServiceFactory.init(this);
    }

    public String getUrl() {
        // Only null selects the default; an empty string set here is returned as it is.
        return url == null ? BaseUrlConfig.BASE_URL_API : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTextUrl() {
        return textUrl == null ? BaseUrlConfig.BASE_URL_API : textUrl;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }

    public String getImgUrl() {
        return imgUrl == null ? BaseUrlConfig.BASE_IMG_URL : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgWebUrl() {
        return imgWebUrl == null ? BaseUrlConfig.BASE_IMG_URLWX : imgWebUrl;
    }

    public void setImgWebUrl(String imgWebUrl) {
        this.imgWebUrl = imgWebUrl;
    }

    /**
     * 本次运行未登录时（启动页直接进首页），从保存的登录信息恢复
     */
    public UserBean getUserBean() {
        // Parsed once from the "userBeanJsonString" preference and then cached; setUserBean
        // replaces the cache, and later writes to the preference are not reread while it is set.
        if (userBean == null) {
            userBean = FJsonUtils.fromJson(SharedPreferencesUtil.getData("userBeanJsonString", "").toString(), UserBean.class);
        }
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public UserInfomation getUserInfomation() {
        // Unlike getUserBean, this parses the preference on every call and keeps nothing.
        return FJsonUtils.fromJson(SharedPreferencesUtil.getData("userInfomation", "").toString(), UserInfomation.class);
    }

    public List<DrinkCartBean.Item> getDrinkCartList() {
        return drinkCartList;
    }

    public void setDrinkCartList(List<DrinkCartBean.Item> drinkCartList) {
        this.drinkCartList = drinkCartList;
    }
}
