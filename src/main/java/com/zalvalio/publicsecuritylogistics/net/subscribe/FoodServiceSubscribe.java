/*
 * Wraps the food-service HTTP endpoints so a screen can fire a request with one call and get the
 * result through a ResponseListener, since the methods themselves return nothing. The constructor
 * builds the Retrofit service once through RetrofitManager, and each method reuses it. Each method
 * takes a url, a context, a token and either a query map, a raw JSON string or nothing. It builds
 * the service call with token placed right after url. It then hands that call, the listener and
 * the same context, cast to an rxlifecycle2 activity, to one of BaseSubscribe's two subscribe
 * helpers.
 */
package com.zalvalio.publicsecuritylogistics.net.subscribe;

import android.content.Context;

import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.net.base.BaseSubscribe;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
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
import com.zalvalio.publicsecuritylogistics.net.manager.RetrofitManager;
import com.zalvalio.publicsecuritylogistics.net.service.FoodServiceApiService;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FoodServiceSubscribe extends BaseSubscribe {

    /**
     * Built once in the constructor and shared by every request method of this instance. No method
     * reassigns it.
     */
    private FoodServiceApiService foodServiceApiService;

    public FoodServiceSubscribe(Context context) {
        // The context given here is used only to create the service. Each request method takes its
        // own context for the subscription, so the two may differ.
        foodServiceApiService = RetrofitManager.getInstance().create(context, FoodServiceApiService.class);
    }

    /**
     * mContext must be an RxActivity. The cast runs before the service call, so a wrong context
     * throws ClassCastException and no request is created. token goes to the service as a plain
     * string, not as a request body.
     */
    public void getBalance(String url, Context mContext, String token, ResponseListener<BanalceBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // The same object goes in twice, once as a plain Context and once as the cast RxActivity,
        // so the two arguments always refer to one screen.
        toDetachAndSubscribe(mContext, foodServiceApiService.getBalance(url, token)
                , listener, activity);
    }

    //获取订单
    public void getOrderList(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<BillPayListBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // The service takes token before params, which is the reverse of this method's
        // own parameter order. Keep that in mind when editing either signature.
        toDetachAndSubscribe(mContext, foodServiceApiService.getOrderList(url, token, params)
                , listener, activity);
    }

    //支付订单
    public void getPayOrder(String url, Context mContext, String params, String token, ResponseListener<PayInfoResult> listener) {
        // The cast comes first, so a context of the wrong type fails before the request body is
        // built. A null context passes the cast and reaches the helper as null.
        RxActivity activity = (RxActivity) mContext;
        // params must already be serialized JSON. It is wrapped unchanged under a UTF-8 JSON media
        // type, and nothing here encodes or validates it, so a string like a=1&b=2 goes out
        // exactly as written.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        // Unlike getOrderList, the payload here travels as a RequestBody rather than a map. The
        // token still comes right before it.
        toDetachAndSubscribe(mContext, foodServiceApiService.getPayOrder(url, token, requestBody)
                , listener, activity);
    }

    //菜单列表
    public void getMenuList(String url, Context mContext, Map<String, String> params
            , String token, ResponseListener<WeekMenuListBean> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Returns a whole WeekMenuListBean for a params map. getWeekList below takes no params and
        // returns only the List of WeekMenuListBean.Week.
        toDetachAndSubscribe(mContext, foodServiceApiService.getMenuList(url, token, params)
                , listener, activity);
    }

    //星期列表
    public void getWeekList(String url, Context mContext, String token
            , ResponseListener<List<WeekMenuListBean.Week>> listener) {
        RxActivity activity = (RxActivity) mContext;
        toDetachAndSubscribe(mContext, foodServiceApiService.getWeekList(url, token)
                , listener, activity);
    }

    //发布留言
    public void sendComment(String url, Context mContext, String params, String token
            , ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Same JSON-body rule as getPayOrder. The listener is typed Object, so the response is not
        // mapped to a specific bean.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, foodServiceApiService.sendComment(url, token, requestBody)
                , listener, activity);
    }

    //获取文章列表
    public void getKnowList(String url, Context mContext, String token
            , ResponseListener<KnowledgeListVO> listener) {
        RxActivity activity = (RxActivity) mContext;
        // getKnowList and getCommentList send only url and token, so any paging or filtering has
        // to be carried in the url string itself.
        toDetachAndSubscribe(mContext, foodServiceApiService.getKnowList(url, token)
                , listener, activity);
    }

    //获取留言列表
    public void getCommentList(String url, Context mContext, String token
            , ResponseListener<List<CommentBean>> listener) {
        RxActivity activity = (RxActivity) mContext;
        toDetachAndSubscribe(mContext, foodServiceApiService.getCommentList(url, token)
                , listener, activity);
    }

    //删除留言
    public void deleteComment(String url, Context mContext, String params, String token
            , ResponseListener<Object> listener) {
        RxActivity activity = (RxActivity) mContext;
        // Same JSON body rule. The service again takes token before the body.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        toDetachAndSubscribe(mContext, foodServiceApiService.deleteComment(url, token, requestBody)
                , listener, activity);
    }

    //获取通知列表
    public void getNoticeList(String url, Context mContext, String token
            , ResponseListener<NoticeBean> listener) {
        // Unlike the methods above, this casts to RxFragmentActivity. It therefore needs a
        // FragmentActivity-based screen, and a non-null RxActivity context here throws
        // ClassCastException.
        RxFragmentActivity activity = (RxFragmentActivity) mContext;
        // Goes through toDetachAndSubscribeNoLoading instead of toDetachAndSubscribe. The argument
        // order is the same as elsewhere.
        toDetachAndSubscribeNoLoading(mContext, foodServiceApiService.getNoticeList(url, token)
                , listener, activity);
    }

    //轮播列表
    public void getBanner(String url, Context mContext, Map<String, String> params, String token
            , ResponseListener<List<BannerBean>> listener) {
        // Accepts either activity type, tested in turn. A context that is neither, including null,
        // matches no branch, so no request is made and the listener is never called.
        if (mContext instanceof RxActivity) {
            RxActivity activity = (RxActivity) mContext;
            toDetachAndSubscribe(mContext, foodServiceApiService.getBanner(url, token, params)
                    , listener, activity);
        } else if(mContext instanceof RxFragmentActivity){
            RxFragmentActivity activity = (RxFragmentActivity) mContext;
            // Both branches build an identical service call. Only the static type of the activity
            // argument differs.
            toDetachAndSubscribe(mContext, foodServiceApiService.getBanner(url, token, params)
                    , listener, activity);
        }
    }

    //获取服务广告
    public void getServiceAd(String url, Context mContext, Map<String, String> params, String token
            , ResponseListener<Object> listener) {
        // Same two-branch dispatch as getBanner, so an unsupported context is skipped without any
        // callback.
        if (mContext instanceof RxActivity) {
            RxActivity activity = (RxActivity) mContext;
            toDetachAndSubscribe(mContext, foodServiceApiService.getServiceAd(url, token, params)
                    , listener, activity);
        } else if(mContext instanceof RxFragmentActivity){
            RxFragmentActivity activity = (RxFragmentActivity) mContext;
            toDetachAndSubscribe(mContext, foodServiceApiService.getServiceAd(url, token, params)
                    , listener, activity);
        }
    }

    //公告内容接口
    public void getNotice(String url, Context mContext, Map<String, String> params, String token, ResponseListener<NotifyBean> listener) {
        // Same dispatch as getBanner, but both branches use the NoLoading helper.
        if (mContext instanceof RxActivity) {
            RxActivity activity = (RxActivity) mContext;
            toDetachAndSubscribeNoLoading(mContext, foodServiceApiService.getNotice(url, token, params)
                    , listener, activity);
        } else if(mContext instanceof RxFragmentActivity){
            RxFragmentActivity activity = (RxFragmentActivity) mContext;
            toDetachAndSubscribeNoLoading(mContext, foodServiceApiService.getNotice(url, token, params)
                    , listener, activity);
        }
    }

    //获取宣传页
    public void getInfo(String url, Context mContext, Map<String, String> params, String token, ResponseListener<InfoBean> listener) {
        // Same shape as getNotice. Only the service method and the InfoBean result type change.
        if (mContext instanceof RxActivity) {
            RxActivity activity = (RxActivity) mContext;
            toDetachAndSubscribeNoLoading(mContext, foodServiceApiService.getInfo(url, token, params)
                    , listener, activity);
        } else if(mContext instanceof RxFragmentActivity){
            RxFragmentActivity activity = (RxFragmentActivity) mContext;
            toDetachAndSubscribeNoLoading(mContext, foodServiceApiService.getInfo(url, token, params)
                    , listener, activity);
        }
    }

    //获取菜单列表
    public void getMenu(String url, Context mContext, Map<String, String> params, String token
            , ResponseListener<List<MenuBean>> listener) {
        // Two-branch dispatch with the loading helper, as in getBanner. The result is a List of
        // MenuBean.
        if (mContext instanceof RxActivity) {
            RxActivity activity = (RxActivity) mContext;
            toDetachAndSubscribe(mContext, foodServiceApiService.getMenu(url, token, params)
                    , listener, activity);
        } else if(mContext instanceof RxFragmentActivity){
            RxFragmentActivity activity = (RxFragmentActivity) mContext;
            toDetachAndSubscribe(mContext, foodServiceApiService.getMenu(url, token, params)
                    , listener, activity);
        }
    }

}
