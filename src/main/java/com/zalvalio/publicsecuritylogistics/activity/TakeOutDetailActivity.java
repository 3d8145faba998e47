/*
 * Shows one takeout good (image, name, price, stock and an HTML description) with a cart badge,
 * and lets the user add the good to the cart or order it directly. The good arrives as a
 * serialized extra. When an id extra is also present, getGoodDetail later replaces it with a
 * server copy and initData renders again. Click handlers read the mBean field only when clicked,
 * so they act on whichever copy was loaded last. Each network call builds a fresh
 * TakeOutServiceSubscribe, sends the user token and reports any failure as a toast and a log line.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.TakeoutBuyDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.BadgeUtil;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.ScreenUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class TakeOutDetailActivity extends RxActivity {

    ActivityTakeOutDetailBinding binding;

    /**
     * Good being shown. It is null until an extra or the detail response supplies it; while it is
     * null, initData renders nothing and the add button does nothing.
     */
    private TakeOutBean.Good mBean;
    /**
     * Kept so that a later empty cart response can hide the badge. It stays null if the cart held
     * nothing in any response received while this screen was alive.
     */
    private QBadgeView badgeView;
    /**
     * Server code of the good. When it is empty or absent, no detail request is made and only the
     * good from the extra is shown.
     */
    private String goodId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_detail);
        ImmersionBar.with(this).init();
        init();
    }


    private void init(){
        // Listeners are attached before any good is known. This is harmless because they read
        // mBean only at click time.
        initEvent();
        // Both extras are optional. When both are present, the extra is rendered first and then
        // overwritten once the server copy arrives.
        mBean = (TakeOutBean.Good) getIntent().getSerializableExtra("bean");
        goodId = getIntent().getStringExtra("id");
        initData();
        if (!TextUtils.isEmpty(goodId)){
            getGoodDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the cart on every return to this screen, including the first, so the badge
        // reflects cart changes made on other screens.
        getCartList();
    }

    private void initData() {
        if (mBean!=null){
            // The cast requires the image view's parent to be a LinearLayout. The image spans the
            // screen width with a fixed height-to-width ratio; for a 1080 px wide screen the
            // height is 1080 × 0.74933… = 809.28, which the int cast truncates to 809.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.img.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            params.height = (int) (params.width * 0.7493333333333334);
            binding.img.setLayoutParams(params);
            // Rounds the corners with a radius of 10 px and sets the drawable that Glide shows if
            // the image fails to load.
            RequestOptions options1 = RequestOptions.bitmapTransform(new RoundedCorners(10));
            options1.error(R.mipmap.ic_housekeeping_default);
            Log.i("TAG",
                    MyApplication.getInstance().getUrl()+mBean.getgImg());
            // The image base URL depends on the saved city: the one literal city value uses
            // getUrl(), and any other city uses getImgUrl(). With no city saved, no image request
            // is made and the view keeps whatever it already shows.
            String city = SharedPreferencesUtil.getData("city", "").toString();
            if (!TextUtils.isEmpty(city)) {
                if ("无锡".equals(city)) {
                    Glide.with(this)
                            .load(MyApplication.getInstance().getUrl()+mBean.getgImg())
                            .apply(options1)
                            .into(binding.img);
                } else {
                    Glide.with(TakeOutDetailActivity.this)
                            .load(MyApplication.getInstance().getImgUrl()+mBean.getgImg())
                            .apply(options1)
                            .into(binding.img);
                }

            }
            binding.tvName.setText(mBean.getGname());
            binding.tvPrice.setText("￥" + mBean.getgOutPrice());
            binding.tvStore.setText("库存:" + mBean.getgCounts());

            // Lays the description out as a single zoomable column, with DOM storage and network
            // images on. The wide viewport setting lets the viewport meta tag written by
            // getHtmlData take effect.
            WebSettings settings = binding.webView.getSettings();
            settings.setTextZoom(450);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
            // 是否支持屏幕视图缩放
            settings.setSupportZoom(true);
            //是否显示缩放按钮，默认false
            settings.setBuiltInZoomControls(true);
            settings.setDatabaseEnabled(true);
            settings.setSaveFormData(true);
            settings.setDomStorageEnabled(true);
            //图片
            settings.setBlockNetworkImage(false);
            //设置此属性，可任意比例缩放
            settings.setUseWideViewPort(true);

            // Mixed content mode is changed only above API level 21, so level 21 itself keeps the
            // WebView default.
            if (Build.VERSION.SDK_INT > 21) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            binding.webView.setHorizontalScrollBarEnabled(false);
            binding.webView.setScrollbarFadingEnabled(true);
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // With a null base URL the page is treated as about:blank, so relative links in the
            // description have no site to resolve against. getHtmlData wraps the description so
            // that its styles apply.
            binding.webView.loadDataWithBaseURL(null, getHtmlData(mBean.getGmsg()), "text/html;charset=utf-8", "utf-8", null);
        }

    }


    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens HomeActivity with flag 1 and finishes, so pressing back from there does not return
        // to this screen.
        binding.flCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOutDetailActivity.this, HomeActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
                finish();
            }
        });

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds exactly one unit, identified by the good's gcode. Before a good is loaded,
                // the click is ignored.
                if (mBean != null) {
                    AddCartBean addCartBean = new AddCartBean();
                    addCartBean.setGoods_id(mBean.getGcode());
                    addCartBean.setCount("1");
                    addCart(addCartBean);
                }
            }
        });

        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current good and reports the chosen id and count through
                // onSelect, which places the order via createOrder.
                TakeoutBuyDialog buyDialog = new TakeoutBuyDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBean);
                buyDialog.setArguments(bundle);
                buyDialog.show(getFragmentManager(), "buyDialog");
                buyDialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(String id, String count) {
                        createOrder(id, count);
                    }
                });
            }
        });
    }


    /**
     * Sends the bean as JSON to addToCart. On success it re-reads the whole cart instead of
     * bumping the badge locally, so the badge count always comes from the server.
     */
    private void addCart(AddCartBean bean) {
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        service.addCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/addToCart", this, GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object obj, String msg) {
                        getCartList();
                    }
                });
    }

    /**
     * Looks the good up by gcode and keeps only the first entry of the returned list. An empty or
     * absent list leaves the current good and the display untouched.
     */
    private void getGoodDetail(){
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("gcode", goodId);
        Log.i("TAG",goodId);
        service.getGoodDetail(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/goodslist",this, param,
                MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<TakeOutBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(TakeOutBean bean, String msg) {
                        if (bean.getScPosGoodsEverydayList()!=null&&bean.getScPosGoodsEverydayList().size()>0){
                            mBean = bean.getScPosGoodsEverydayList().get(0);
                            // initData reapplies the same layout and WebView settings, then
                            // reloads the image, texts and description from the new good.
                            initData();
                        }
                    }
                });
    }

    /*
     * 获取购物车集合
     * */
    private void getCartList() {
        // The badge number is the count of entries in the cart list, not the sum of their
        // quantities; for example, two entries of 3 and 1 units show 2.
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        service.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/cart", this,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(CartBean cartBean, String msg) {
                        if (cartBean.getScPosOrdersDetailList() != null && cartBean.getScPosOrdersDetailList().size() > 0) {
                            // The badge returned by BadgeUtil is stored so that an emptied cart
                            // can hide it later.
                            badgeView = BadgeUtil.QBadge(TakeOutDetailActivity.this, binding.imgCart, cartBean.getScPosOrdersDetailList().size());
                        } else {
                            if (badgeView != null) {
                                badgeView.hide(true);
                            }

                        }
                    }
                });
    }


    /**
     * Both values go as strings in a form map. On success the returned order is handed to
     * FoodOrderPayDetailActivity, and this screen stays open beneath it.
     */
    private void createOrder(String id, String count) {
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("goods_id", id);
        param.put("count", count);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(param));
        service.directOrders(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/directOrders", this,
                param, MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<TakeOutResultBean>() {


                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(TakeOutResultBean resultBean, String msg) {
                        Log.i("TAG", GsonUtils.getInstance().gsonToString(resultBean));
                        Intent intent = new Intent(TakeOutDetailActivity.this, FoodOrderPayDetailActivity.class);
                        intent.putExtra("order", resultBean);
                        startActivity(intent);
                    }
                });
    }


    /**
     * Wraps a description fragment in a full page. The viewport meta fits the page to the device
     * width and disables user scaling. The styles set 13px text and 15px page padding, and stretch
     * every image to the content width with its height scaled to match.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }
}
