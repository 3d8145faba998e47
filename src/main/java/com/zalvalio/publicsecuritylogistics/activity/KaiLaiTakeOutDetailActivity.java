/*
 * Shows one takeout dish (image, name, price, stock and an HTML description) and lets the user add
 * it to the cart or buy it at once. The dish passed in the "bean" extra is drawn straight away by
 * initData. If an "id" extra is present, getGoodDetail fetches the dish and calls initData again
 * with the first item of the reply. Every onResume, and every successful addCart, calls
 * getCartList, which keeps the cart badge in step with the server cart. Buying opens
 * TakeoutBuyDialog, and its selection is posted by createOrder, which hands the returned order to
 * the payment detail screen.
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
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * Description:<开莱餐饮详情><br>
 */
public class KaiLaiTakeOutDetailActivity extends RxActivity {

    ActivityTakeOutDetailBinding binding;

    /**
     * The dish on screen. It is first read from the intent and later replaced by the fetched
     * detail. While it is null, initData draws nothing, the add button does nothing, and the buy
     * dialog receives null.
     */
    private TakeOutBean.Good mBean;

    /**
     * Sent as "gcode" to the detail endpoint. When it is null or empty the fetch is skipped and
     * only the intent bean is shown.
     */
    private String goodId;//id

    /**
     * Only created once the cart has at least one line. Until then it stays null, which is why the
     * empty-cart branch checks it before hiding.
     */
    private QBadgeView badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init(){
        // Listeners are attached before the extras are read. This is fine because they read mBean
        // only when clicked, so they always act on whichever dish was loaded last.
        initEvent();
        mBean = (TakeOutBean.Good) getIntent().getSerializableExtra("bean");
        goodId = getIntent().getStringExtra("id");
        // Drawing the intent bean first keeps the page filled while the detail request runs. When
        // the request succeeds, initData runs a second time and overwrites every view.
        initData();
        if (!TextUtils.isEmpty(goodId)){
            getGoodDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取购物车数量
        getCartList();
    }

    private void initData(){
        if (mBean != null){
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.img.getLayoutParams();
            params.width = ScreenUtils.getScreenWidth(this);
            // Height follows a fixed ratio to the full screen width. For example, a 1080 px wide
            // screen gives (int)(1080 * 0.749333…) = 809 px.
            params.height = (int) (params.width * 0.7493333333333334);//宽高比例
            binding.img.setLayoutParams(params);
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
            options.error(R.mipmap.ic_housekeeping_default);
            // The image path from the dish is relative, so the app image prefix is put in front.
            // The default housekeeping image shows if loading fails, and corners are rounded by 10
            // px.
            Glide.with(this).load(MyApplication.getInstance().getImgUrl() + mBean.getgImg())
                    .apply(options).into(binding.img);
            binding.tvName.setText(mBean.getGname());
            binding.tvPrice.setText("￥" + mBean.getgOutPrice());
            binding.tvStore.setText("库存:" + mBean.getgCounts());
            //富文本
            WebSettings settings = binding.webView.getSettings();
            // Text is drawn at 450% of the WebView default. This works together with the wide
            // viewport and single-column layout below.
            settings.setTextZoom(450);//设置字体大小
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDatabaseEnabled(true);
            settings.setSaveFormData(true);
            settings.setDomStorageEnabled(true);
            settings.setBlockNetworkImage(false);
            settings.setUseWideViewPort(true);//适应屏幕大小
            // Pages may load plain http resources inside the description only on API levels above
            // 21. setMixedContentMode itself exists from API 21.
            if (Build.VERSION.SDK_INT > 21){
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            binding.webView.setHorizontalScrollBarEnabled(false);//水平方向滚动条
            binding.webView.setScrollbarFadingEnabled(true);//滚动条渐隐
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条样式
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);//上下拉动的效果
            // The description is wrapped into a full HTML page by getHtmlData. With a null base
            // URL, the WebView uses about:blank as the page origin.
            String data = getHtmlData(mBean.getGmsg());
            binding.webView.loadDataWithBaseURL(null, data, "text/html;charset=utf-8", "utf-8", null);
        }
    }

    private void initEvent(){
        //返回
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //进入购物车
        binding.flCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KaiLaiTakeOutDetailActivity.this, KaiLaiShoppingCartActivity.class);
                startActivity(intent);
                // This screen is closed after the cart opens, so pressing back from the cart does
                // not return here.
                finish();
            }
        });
        //加入购物车
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap asks the server to add a quantity of one, keyed by the dish's gcode.
                // The badge then refreshes through addCart's success callback.
                if (mBean != null){
                    AddCartBean cartBean = new AddCartBean();
                    cartBean.setGoods_id(mBean.getGcode());
                    cartBean.setCount("1");
                    addCart(cartBean);
                }
            }
        });
        //购买
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the current mBean as its "bean" argument. Its onSelect callback
                // supplies the goods id and count that createOrder posts.
                TakeoutBuyDialog buyDialog = new TakeoutBuyDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",mBean);
                buyDialog.setArguments(bundle);
                buyDialog.show(getFragmentManager(),"buyDialog");
                buyDialog.setListener(new TakeoutBuyDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(String goodsId, String count) {
                        createOrder(goodsId,count);
                    }
                });
            }
        });
    }

    //加入购物车
    private void addCart(AddCartBean bean){
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(this);
        // The item is sent as a JSON body along with the user token. Network and data failures
        // both show the server message in a toast and log it, and only success triggers a cart
        // refresh.
        takeOutServiceSubscribe.addCart2(MyApplication.getInstance().getUrl()+ "weixin/weixinApp/kl/addToCart", this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(Object o, String msg) {
                        getCartList();
                    }
                });
    }

    //获取餐品详情
    private void getGoodDetail(){
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("gcode",goodId);
        Log.i("TAG",goodId);
        // gcode is sent as a form map. The reply is a TakeOutBean whose everyday goods list holds
        // the dish.
        service.getGoodDetail1(MyApplication.getInstance().getUrl()+"weixin/weixinApp/food/goodsview",
                this,map, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<TakeOutBean>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataSuccess(TakeOutBean takeOutBean, String msg) {
                // A null or empty list leaves the current display untouched, and only the first
                // element is used.
                if (takeOutBean.getScPosGoodsEverydayList() != null && takeOutBean.getScPosGoodsEverydayList().size() > 0){
                    mBean = takeOutBean.getScPosGoodsEverydayList().get(0);
                    initData();
                }
            }
        });
    }

    //获取购物车
    private void getCartList(){
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(this);
        takeOutServiceSubscribe.getCartList2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/cart", this,
                MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<CartBean>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(CartBean cartBean, String msg) {
                        // The badge number is the count of cart lines, not the sum of their
                        // quantities. An empty or null list hides a badge that already exists.
                        if (cartBean.getScPosOrdersDetailList() != null && cartBean.getScPosOrdersDetailList().size() > 0){
                            badgeView = BadgeUtil.QBadge(KaiLaiTakeOutDetailActivity.this, binding.imgCart, cartBean.getScPosOrdersDetailList().size());
                        }else {
                            if (badgeView != null){
                                badgeView.hide(true);
                            }
                        }
                    }
                });

    }

    //立即购买
    private void createOrder(String goodsId,String count){
        TakeOutServiceSubscribe takeOutServiceSubscribe = new TakeOutServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        map.put("goods_id",goodsId);
        map.put("count",count);
        Log.i("TAG",GsonUtils.getInstance().gsonToString(map));
        // The goods id and count from the buy dialog go as a form map with the user token.
        takeOutServiceSubscribe.directOrders2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/directOrders",
                this,map,MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<TakeOutResultBean>() {
                    @Override
                    public void onNetFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataFault(String msg, int code) {
                        Toast.makeText(KaiLaiTakeOutDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(TakeOutResultBean takeOutResultBean, String msg) {
                        Log.i("TAG",GsonUtils.getInstance().gsonToString(takeOutResultBean));
                        // The server's order result travels as the "order" extra. This screen
                        // stays open under the payment screen.
                        Intent intent = new Intent(KaiLaiTakeOutDetailActivity.this,KaiLaiFoodOrderPayDetailActivity.class);
                        intent.putExtra("order",takeOutResultBean);
                        startActivity(intent);
                    }
                });
    }

    //设置样式
    public static String getHtmlData(String bodyHTML) {
        // Wraps a body fragment in a full page with a device-width viewport that cannot be zoomed
        // by the user. Styles give 15px page padding, 13px text and images stretched to the full
        // width. A null body is joined as the literal text "null".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }

}
