/*
 * Shows the details of one takeout good and lets the user add it to the cart or buy it directly.
 * The good comes either as a serialized "bean" extra, which is shown at once, or is fetched by the
 * "id" extra and shown when the response arrives. mBean holds the good being shown, and the add
 * and buy handlers read it. The cart badge is reloaded on every resume and after each successful
 * add. A purchase goes through TakeoutBuyDialog, then createOrder, and on success the order
 * payment screen opens.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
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
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

public class CuiShanTakeOutDetailActivity extends RxActivity {
    ActivityTakeOutDetailBinding binding;
    /**
     * The good currently on screen. It is null until the intent extra or the detail fetch supplies
     * one, and while it is null the add button does nothing.
     */
    private TakeOutBean.Good mBean;
    /**
     * Product code from the "id" extra, sent as "gcode" to the detail endpoint. If it is empty, no
     * fetch is made.
     */
    private String goodId;
    /**
     * Kept between cart refreshes so that a later empty cart response can hide the badge. It stays
     * null until a response first reports items.
     */
    private QBadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_detail);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * Listeners are bound before the extras are read, and initData runs before the fetch. If both
     * extras are present, the intent's good shows first and the fetched one replaces it.
     */
    private void init() {
        initEvent();
        mBean = (TakeOutBean.Good) getIntent().getSerializableExtra("bean");
        goodId = getIntent().getStringExtra("id");
        initData();
        if (!TextUtils.isEmpty(goodId)) {
            getGoodDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCartList();
    }

    /**
     * Fills the header, price, stock and HTML description from mBean. It is called again when the
     * detail fetch returns, so it must be able to run more than once. It does nothing while mBean
     * is null.
     */
    private void initData() {
        if (mBean != null) {
            // The cast requires the image view's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.img.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(this);
            // The height is a fixed fraction of the screen width. For example, a width of 1080 px
            // gives (int)(1080 × 0.74933…) = 809 px.
            layoutParams.height = (int) (layoutParams.width * 0.7493333333333334);
            binding.img.setLayoutParams(layoutParams);
            // The corner radius is 10. If the load fails, the default housekeeping image is shown.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            requestOptions.error(R.mipmap.ic_housekeeping_default);
            // The image URL is the app's image base URL with the good's relative image path
            // appended.
            Glide.with(this).load(MyApplication.getInstance().getImgUrl() + mBean.getgImg()).apply(requestOptions).into(binding.img);
            binding.tvName.setText(mBean.getGname());
            binding.tvPrice.setText("￥" + mBean.getgOutPrice());
            binding.tvStore.setText("库存:" + mBean.getgCounts());
            WebSettings settings = binding.webView.getSettings();
            // The text zoom value is a percentage, so 450 renders the description text at four and
            // a half times its normal size.
            settings.setTextZoom(450); //这里修改字体比例
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDatabaseEnabled(true);
            settings.setSaveFormData(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setUseWideViewPort(true);
            if (Build.VERSION.SDK_INT > 21) {
                // This call needs API 21 or higher, and the check only runs it above 21.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            binding.webView.setHorizontalScrollBarEnabled(false);//水平不显示
            binding.webView.setScrollbarFadingEnabled(true);
            binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
            // The base URL is null, and the description is wrapped by getHtmlData before it is
            // loaded.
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
        // Opens this canteen's cart and closes this detail screen.
        binding.flCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuiShanTakeOutDetailActivity.this, CuiShanShoppingCartActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // Always adds exactly one unit, keyed by the good's code rather than by goodId.
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean != null) {
                    AddCartBean bean = new AddCartBean();
                    bean.setGoods_id(mBean.getGcode());
                    bean.setCount("1");
                    addCart(bean);
                }
            }
        });
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the current mBean. When it reports a selection, the returned
                // id and quantity go straight to createOrder.
                TakeoutBuyDialog dialog = new TakeoutBuyDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", mBean);
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "buyDialog");
                dialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(String id, String num) {
                        createOrder(id, num);
                    }
                });
            }
        });
    }

    /**
     * Sends the cart item as a JSON body with the user's token. The response data is ignored, and
     * success only refreshes the badge count. Both failure kinds show the server or network
     * message as a toast and log it.
     */
    private void addCart(AddCartBean bean) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.addCart1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/addToCart", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                getCartList();
            }
        });
    }

    /**
     * Only the first good in the returned list is used. A null or empty list leaves the current
     * display unchanged.
     */
    private void getGoodDetail() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("gcode", goodId);
        Log.i("TAG", goodId);
        subscribe.getGoodDetail1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/goodsview", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutBean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutBean bean, String msg) {
                if (bean.getScPosGoodsEverydayList() != null) {
                    if (bean.getScPosGoodsEverydayList().size() > 0) {
                        mBean = bean.getScPosGoodsEverydayList().get(0);
                        initData();
                    }
                }
            }
        });
    }

    /**
     * The badge shows the number of cart detail rows, not the total quantity. For example, three
     * rows of two units each give a badge of 3. An empty or missing list hides any existing badge.
     */
    private void getCartList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        subscribe.getCartList1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/cart", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<CartBean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(CartBean bean, String msg) {
                if (bean.getScPosOrdersDetailList() != null && bean.getScPosOrdersDetailList().size() > 0) {
                    badgeView = BadgeUtil.QBadge(CuiShanTakeOutDetailActivity.this, binding.imgCart, bean.getScPosOrdersDetailList().size());
                } else {
                    if (badgeView != null) {
                        badgeView.hide(true);
                    }
                }
            }
        });
    }

    /**
     * The map holds the id and quantity from the buy dialog. On success, the returned order is
     * passed as the "order" extra to the payment detail screen, and this screen stays open beneath
     * it.
     */
    private void createOrder(String id, String num) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("count", num);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        subscribe.directOrders1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/directOrders", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutResultBean bean, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(bean));
                Intent intent = new Intent(CuiShanTakeOutDetailActivity.this, CuiShanFoodOrderPayDetailActivity.class);
                intent.putExtra("order", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a full HTML page around the fragment. The viewport meta tag fixes the page to the
     * device width with user scaling off. The styles add 15px of outer padding, set a 13px base
     * font and stretch images to the full width. The fragment is inserted unescaped, and a null
     * argument becomes the literal text "null".
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}" + "</style>" + "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
