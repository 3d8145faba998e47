/*
 * Shows one drink product's detail page and lets the user put it into the shop cart. The product
 * arrives either as a serialized item under "bean", which initData draws at once, or as an id
 * under "id", in which case getGoodDetail fetches it and runs initData again with the server copy.
 * The buy button either opens the spec dialog or builds an AddDrinkBean with a discounted price
 * and posts it through addCart. Each successful add, and each onResume, calls getCartList to
 * redraw the cart badge. Every request carries the current user's token and uses the application
 * base URL as the prefix of its endpoint.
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
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkGoodDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.SelectGuigeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddDrinkBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.BadgeUtil;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.ScreenUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

/**
 * 饮品详情页
 */
public class DrinkGoodDetailActivity extends RxActivity {
    ActivityDrinkGoodDetailBinding binding;
    private DrinkGoodBean.Item mBean;   //商品详情信息
    private QBadgeView badgeView;    //徽章
    private String goodId;      //商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drink_good_detail);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * Click handlers are wired before any data exists, and they read mBean only at click time, so
     * they act on whichever item was loaded last. A passed bean is drawn first; when an id is also
     * present, the fetched copy replaces it. With neither extra the page stays empty and the buy
     * button does nothing.
     */
    private void init() {
        initEvent();
        // getSerializableExtra returns null when no bean was passed, and initData then skips all
        // drawing.
        mBean= (DrinkGoodBean.Item) getIntent().getSerializableExtra("bean");
        goodId=getIntent().getStringExtra("id");
        initData();
        if(!TextUtils.isEmpty(goodId)){
            getGoodDetail();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return to this page, so the badge is refreshed after
        // cart changes made elsewhere.
        getCartList();      //获取购物车内商品数量
    }

    /**
     * Fills every view from mBean and may run twice, because the network path calls it again after
     * replacing mBean. Numeric fields arrive as strings and go through Float.parseFloat, so a null
     * or non-numeric star, discount or stock value throws.
     */
    private void initData() {

        if(mBean!=null){
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) binding.img.getLayoutParams();
            params.width= ScreenUtils.getScreenWidth(this);
            // The image spans the screen width, and its height is that width times a fixed ratio,
            // truncated to int. For example, a 1080 px wide screen gives 1080 × 0.7493… = 809.28,
            // so the height is 809 px.
            params.height= (int) (params.width*0.7493333333333334);
            binding.img.setLayoutParams(params);

            RequestOptions options=RequestOptions.bitmapTransform(new RoundedCorners(10));
            options.error(R.mipmap.ic_housekeeping_default);
            // The item's image path is appended to the application's image base URL; a failed load
            // shows the default image.
            Glide.with(this)
                    .load(MyApplication.getInstance().getImgUrl()+mBean.getgImg())
                    .apply(options)
                    .into(binding.img);
            binding.tvName.setText(mBean.getGname());
            binding.tvPrice.setText("￥"+mBean.getgOutPrice());
            binding.tvStore.setText("库存:"+mBean.getgCounts());
            binding.ratingbar.setStarSelectedNum(Float.parseFloat(mBean.getLogStar()));
            binding.tvSalenum.setText("月销:"+mBean.getgMonthCounts());

            //富文本初始化
            final WebSettings settings = binding.webView.getSettings();
            settings.setTextZoom(450);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局
            settings.setSupportZoom(true);//可以缩放
            settings.setBuiltInZoomControls(true);//启用内置缩放
            settings.setDatabaseEnabled(true);//允许数据库存取
            settings.setSaveFormData(true);//允许保存数据
            settings.setDomStorageEnabled(true);//允许js存储
            settings.setBlockNetworkImage(false);//允许加载网络图片
            // 支持viewport
            settings.setUseWideViewPort(true);
            // 允许混合内容
            if (android.os.Build.VERSION.SDK_INT > 21) {
                settings.setMixedContentMode(0);
            }
            //关闭滚动条
            binding.webView.setHorizontalScrollBarEnabled(false);
            binding.webView.setScrollbarFadingEnabled(true);
            binding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            binding.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The description is an HTML fragment wrapped by getHtmlData and loaded with no base
            // URL, so only absolute addresses inside it resolve.
            binding.webView.loadDataWithBaseURL(null, getHtmlData(mBean.getGmsg()), "text/html;charset=utf-8",
                    "utf-8", null);
            // A discount below 1 is a multiplier on the listed price. For price "20" and discount
            // "0.8", the shown price becomes ￥16.0, the struck-through old price reads ￥20 and the
            // label text is 8.0折. A discount of 1 or more leaves the listed price as it is.
            if(Float.parseFloat(mBean.getgDiscount())<1){
                binding.tvOldprice.setVisibility(View.VISIBLE);
                // This float product is only for display; the price sent to the cart is computed
                // again with BigDecimal in the buy handler.
                float newPrice=Float.parseFloat(mBean.getgOutPrice())*Float.parseFloat(mBean.getgDiscount());    //新价格
                binding.tvOldprice.setText("￥"+mBean.getgOutPrice());
                binding.tvPrice.setText("￥"+newPrice);
                binding.tvZhekou.setVisibility(View.INVISIBLE);
                binding.tvZhekou.setText(Float.parseFloat(mBean.getgDiscount())*10+"折");
                binding.tvOldprice.getPaint().setAntiAlias(true);//抗锯齿
                binding.tvOldprice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG |Paint.ANTI_ALIAS_FLAG);
            }else{
                binding.tvOldprice.setVisibility(View.GONE);
                binding.tvPrice.setText("￥"+mBean.getgOutPrice());
                binding.tvZhekou.setVisibility(View.INVISIBLE);
            }
            //判断是否有规格
            if(mBean.getGoodsAttrList()!=null&&mBean.getGoodsAttrList().size()>0){
                binding.tvBuy.setText("选规格");
            }else{
                binding.tvBuy.setText("加入购物车");
            }
            //判断是否有库存
            if(Float.parseFloat(mBean.getgCounts())==0){
                binding.tvBuy.setBackgroundColor(getResources().getColor(R.color.gray));
            }
        }
    }

    private void initEvent() {
        //返回
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //购物车
        binding.flCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop's own cart page; CLEAR_TOP closes a shop already open below, not stacking a second.
                Intent intent = new Intent(DrinkGoodDetailActivity.this, DrinkActivity.class);
                intent.putExtra("flag", 1);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // This page finishes after starting the cart page, so going back from the cart
                // does not return here.
                finish();
            }
        });
        //选规格或加入购物车
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBean!=null){
                    // Taps do nothing until an item is loaded, and they also do nothing while
                    // stock parses to 0 or less.
                    if(Float.parseFloat(mBean.getgCounts())>0){
                        if(mBean.getGoodsAttrList()!=null&&mBean.getGoodsAttrList().size()>0){
                            showGuiGeDialog(mBean);
                        }else{
                            AddDrinkBean bean=new AddDrinkBean();
                            bean.setGoods_id(mBean.getGcode());
                            bean.setCount("1");
                            // The cart price is the exact decimal product of the trimmed price and
                            // discount, without float rounding. For example, "20" × "0.8" gives
                            // "16.0" through toPlainString. The item is always added with count 1.
                            bean.setgPrice(new BigDecimal(mBean.getgOutPrice().trim()).multiply(new BigDecimal(mBean.getgDiscount().trim())).toPlainString());
                            addCart(bean);
                        }
                    }
                }
            }
        });
    }

    /**
     * 显示规格选择弹窗
     */
    private void showGuiGeDialog(final DrinkGoodBean.Item item) {
        // The item goes to the dialog as a Serializable argument, and the dialog reports the
        // chosen spec text and its price back through the listener.
        SelectGuigeDialog dialog = new SelectGuigeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", item);
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "guigeDialog");
        dialog.setListener(new SelectGuigeDialog.OnSuccessListener() {
            @Override
            public void onSelect(String guigeStr, String ggGivePrice) {
                // The dialog's price is sent as given; no discount is applied here, unlike the
                // plain add path.
                AddDrinkBean bean=new AddDrinkBean();
                bean.setGoods_id(item.getGcode());
                bean.setCount("1");
                bean.setgPrice(ggGivePrice);
                bean.setDetailGuige(guigeStr);
                addCart(bean);
            }
        });
    }

    /**
     * 添加到购物车
     */
    private void addCart(AddDrinkBean bean) {
        // The bean is serialized to JSON and posted with the user token. Network and server errors
        // are both shown as a toast and logged, and only a success refreshes the badge.
        DrinkServiceSubscribe service = new DrinkServiceSubscribe(this);
        service.addCart(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/addToCart", this,
                GsonUtils.getInstance().gsonToString(bean),  MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object bean, String msg) {
                Toast.makeText(DrinkGoodDetailActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                getCartList();
            }
        });
    }

    /**
     * 获取商品详情
     */
    private void getGoodDetail() {
        // Looks the item up by the id from the intent, sent under key gcode.
        DrinkServiceSubscribe service = new DrinkServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("gcode", goodId);
        Log.i("TAG",goodId+"---");
        service.getGoodDetail(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/viewGoods", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkGoodBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(DrinkGoodBean bean, String msg) {
                        Log.i("TAG","====="+FJsonUtils.toJson(bean));
                        // Only the first entry of the returned list is used. A null or empty list
                        // means the item was not found, so the page shows a toast and closes.
                        if(bean.getScPosGoodsEverydayList()!=null
                                &&bean.getScPosGoodsEverydayList().size()>0){
                            mBean=bean.getScPosGoodsEverydayList().get(0);
                            initData();
                        }else{
                            Toast.makeText(DrinkGoodDetailActivity.this, "没有该商品", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取购物车内商品数量
     */
    private void getCartList() {
        // The badge number is the count of entries in the returned cart detail list.
        DrinkServiceSubscribe service = new DrinkServiceSubscribe(this);
        service.getCartList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/cart", this,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkCartBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(DrinkCartBean bean, String msg) {
                        if (bean.getScPosOrdersDetailList() != null
                                && bean.getScPosOrdersDetailList().size() > 0) {
                            // A new badge is built through BadgeUtil on each non-empty result and
                            // kept in badgeView, so a later empty result can hide it.
                            badgeView = BadgeUtil.QBadge(DrinkGoodDetailActivity.this,
                                    binding.flCart,bean.getScPosOrdersDetailList().size());
                        } else {
                            // badgeView is null until a non-empty cart has been seen once; an
                            // empty cart before that leaves nothing to hide.
                            if (badgeView != null) {
                                badgeView.hide(true);
                            }
                        }
                    }
                });
    }

    /**
     * 创建订单
     */
    private void createOrder(String goods_id, String count) {
        // Posts the item id and count as a map to the direct-order endpoint with the user token.
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        map.put("count", count);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        service.directOrders(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/directOrders", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutResultBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(DrinkGoodDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(TakeOutResultBean bean, String msg) {
                        Log.i("TAG",GsonUtils.getInstance().gsonToString(bean));
                        // The returned order is passed to FoodOrderPayDetailActivity under key
                        // "order".
                        Intent intent = new Intent(DrinkGoodDetailActivity.this, FoodOrderPayDetailActivity.class);
                        intent.putExtra("order", bean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 富文本处理
     */
    public static String getHtmlData(String text) {
        // The viewport tag and the CSS set the padding, a 13px font and full-width, auto-height
        // images, so pictures in the description scale to the WebView width. The text is placed
        // between head and foot without escaping, and a null text becomes the literal string
        // "null" through string concatenation.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>html{padding:15px;} body{word-wrap:break-word;font-size:13px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:13px;color:#222222;line-height:1.3;} " +
                "img{padding:0px,margin:0px;max-width:100%; width:100%; height:auto;}</style></head><body>";
        String foot = "</body></html>";
        return head + text + foot;
    }
}
