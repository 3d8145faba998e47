/*
 * Shows one housekeeping item: its image, name, prices and service count, plus an HTML description
 * in a WebView, with a buy button leading to the order form. The screen opens either with the full
 * item in the "bean" extra or with an item code in the "id" extra. initData binds the item and
 * starts the description request. When only a code is given, getMallDetail first fetches the item
 * list filtered by that code and then runs initData on the first result.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingMallDetailBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingDetailBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.ScreenUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 家政商城详情
 */
public class HousekeepingMallDetailActivity extends RxActivity {

    ActivityHousekeepingMallDetailBinding binding;
    /**
     * The displayed item. It is set either from the extra or from the first result of
     * getMallDetail, and in the latter case it is replaced wholesale.
     */
    private PageHousekeepingBean.Item mBean;
    /**
     * Item code from the "id" extra. When non-empty, it triggers getMallDetail.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_mall_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        initEvent();
        mBean = (PageHousekeepingBean.Item) getIntent().getSerializableExtra("bean");
        id = getIntent().getStringExtra("id");
        // With both extras present, the screen is bound from the passed item now and bound again
        // when the fetch by code returns.
        initData();

        if (!TextUtils.isEmpty(id)) {
            getMallDetail();
        }
    }

    private void initData() {
        // Without an item nothing is bound yet. The id path calls back into this method once it
        // has one.
        if (mBean == null) {
            return;
        }
        // Starts the description request first. The remaining steps bind fields already present on
        // the item.
        getDetail();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.img.getLayoutParams();
        // The image spans the screen width, and its height is derived from that width. For a
        // 1080-pixel screen, 1080 × 0.7493333333333334 = 809.28, truncated to 809.
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        layoutParams.height = (int) (layoutParams.width * 0.7493333333333334);
        binding.img.setLayoutParams(layoutParams);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        Glide.with(this)
                .load(MyApplication.getInstance().getImgUrl() + mBean.getGimg())
                .apply(options)
                .into(binding.img);
        binding.tvName.setText(mBean.getViewName());
        binding.tvPrice.setText("￥" + mBean.getGprice());
        binding.tvDesc.setText(mBean.getGdes());
        binding.tvNum.setText("服务次数: " + mBean.getGfwCounts());
        binding.tvOldprice.setText("￥" + mBean.getgMarketPrice());
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so the
        // market price is drawn crossed out.
        binding.tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        binding.tvOldprice.getPaint().setAntiAlias(true);

        WebSettings webSettings = binding.webView.getSettings();

        // Text zoom is a percentage: 1.5 × 300 = 450, which is four and a half times the default
        // size, applied on top of the 13px font set in getHtmlData.
        webSettings.setTextZoom((int) (1.5 * 300));
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        webSettings.setSupportZoom(true);
        //按钮方式
        webSettings.setBuiltInZoomControls(true);
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //启用或禁用DOM缓存
        webSettings.setDomStorageEnabled(true);
        //加载网络图片
        webSettings.setBlockNetworkImage(false);
        // A wide viewport makes the WebView honor the viewport meta tag written by getHtmlData,
        // which sizes the page to the device width.
        webSettings.setUseWideViewPort(true);
        // Mixed content mode is set only on API levels above 21. On the others, the WebView
        // default applies.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示小方块
        // Scrollbars fade when idle and are drawn over the content outside its padding. Overscroll
        // effects are turned off.
        binding.webView.setScrollbarFadingEnabled(true);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HousekeepingMallDetailActivity.this, HousekeepingCreateActivity.class);
                // Passes the item on unchanged. The order form reads its code, price and minimum
                // count from it.
                intent.putExtra("bean", mBean);
                startActivity(intent);
            }
        });
    }

    private void getDetail() {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        Map<String, String> data = new HashMap<>();
        // The description is requested by the item's code.
        data.put("gcode", mBean.getGcode());
        subscribe.getDetail(
                MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/view",
                this,
                data,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<HousekeepingDetailBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingMallDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingMallDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(HousekeepingDetailBean data, String msg) {
                        // Only a non-empty description is rendered. It is wrapped into a full HTML
                        // page and loaded with a null base URL and UTF-8 encoding.
                        if (!TextUtils.isEmpty(data.getgMsg())) {
                            Log.i("TAG", getHtmlData(data.getgMsg()));
                            binding.webView.loadDataWithBaseURL(null, getHtmlData(data.getgMsg()), "text/html;charset=utf-8", "utf-8", null);
                        }

                    }
                });
    }

    private void getMallDetail() {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        Map<String, String> data = new HashMap<>();
        // Reuses the list endpoint with a gcode parameter. Only the first item of the response is
        // used, and an empty list leaves the screen unbound.
        data.put("gcode", id);
        subscribe.getMallDetail(
                MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/list",
                this,
                data,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<PageHousekeepingBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingMallDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingMallDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(PageHousekeepingBean data, String msg) {
                        if (data.getList() != null && data.getList().size() > 0) {
                            mBean = data.getList().get(0);
                            initData();
                        }

                    }
                });
    }

    /**
     * Wraps a body fragment in a page whose viewport meta tag sets the device width and disables
     * user scaling. Its styles pad the page, break long words and scale images to full width with
     * automatic height. The fragment is concatenated as it is, without escaping.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}</style></head><body>";
        String end = "</body></html>";
        String html = head + bodyHTML + end;
        return html;
    }
}
