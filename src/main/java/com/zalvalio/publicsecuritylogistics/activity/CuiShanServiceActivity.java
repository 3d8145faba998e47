/*
 * Builds a service home screen from three server requests plus three fixed tiles: a banner
 * carousel, a rich-text block shown in a WebView, and a four-column menu grid. onCreate reads
 * menuCode and then starts the banner, info and menu requests in sequence without waiting. Each
 * request fills its own view on success and shows a toast and logs on failure, so the order in
 * which the replies arrive does not matter. A menu item either opens a web detail screen with a
 * URL or, based on its menuPerms value, a native takeaway screen. Back steps through the WebView's
 * history first, and onDestroy detaches and destroys the WebView.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BannerImgAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.MenuSecAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.BuildingDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.InfoBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.zalvalio.publicsecuritylogistics.widget.X5ProgressBarWebView;
import com.trello.rxlifecycle2.components.RxActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import q.rorbin.badgeview.DisplayUtil;

/**
 * 翠山点餐
 */
public class CuiShanServiceActivity extends RxActivity implements View.OnClickListener {

    /**
     * Looked up in onCreate; it gets a layout manager and adapter only after the menu request
     * succeeds.
     */
    private RecyclerView rvMenu;
    //声明意图
    private Intent myIntent;
    private Banner mBanner;

    private FrameLayout backImg;
    private X5ProgressBarWebView webView;
    private TextView tvContent;
    private TextView titleName;
    private RelativeLayout gridItemWeeklyMenu,gridItemKailaiMenu,gridItemRechargeMealCard;
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;
    private ImageView imgFour;

    /**
     * Null until getMenu succeeds; initMenuRecyclerView creates a new instance on every successful
     * reply.
     */
    private MenuSecAdapter menuAdapter;
    /**
     * Sent as parentCode in the menu request; if the intent has no "menuCode" extra it is null and
     * goes into the params as null.
     */
    private String menuCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuishan_service);
        ImmersionBar
                .with(this)
                .init();
        rvMenu = (RecyclerView) findViewById(R.id.rv_menu);

        // Read before the requests start, because getMenu puts it in its parameters.
        menuCode = getIntent().getStringExtra("menuCode");
        initView();
        initEvent();
        // The three requests run independently; a failure in one does not stop the others from
        // filling their views.
        getBannerList();
        getInfo();
        this.getMenu();
    }

    private void initView() {

        backImg = (FrameLayout) findViewById(R.id.back_img);
        mBanner = findViewById(R.id.banner);
        webView = findViewById(R.id.webView);
        tvContent = findViewById(R.id.tvContent);
        titleName = findViewById(R.id.second_title_name);

        gridItemWeeklyMenu = (RelativeLayout) findViewById(R.id.grid_item_weekly_menu);
        gridItemKailaiMenu = (RelativeLayout) findViewById(R.id.grid_item_kailai_menu);
        gridItemRechargeMealCard = (RelativeLayout) findViewById(R.id.grid_item_recharge_meal_card);

        titleName.setText("惠警坊");
        imgOne = (ImageView) findViewById(R.id.img_one);
        imgTwo = (ImageView) findViewById(R.id.img_two);
        imgThree = (ImageView) findViewById(R.id.img_three);
        imgFour = (ImageView) findViewById(R.id.img_four);

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
        // Each icon side is a quarter of the screen width minus 50dp; on a 1080px screen at
        // density 3, 50dp is 150px, so each side is (1080 − 150) / 4 = 232px.
        int width = RxScreenTool.getDisplayMetrics(CuiShanServiceActivity.this).widthPixels - DisplayUtil.dp2px(CuiShanServiceActivity.this, 50);
        lp.width = width / 4;
        // Height equals width so the four icons are square.
        lp.height = lp.width;
        // The same LayoutParams object is given to all four icons, so they end up with identical
        // sizes.
        imgOne.setLayoutParams(lp);
        imgTwo.setLayoutParams(lp);
        imgThree.setLayoutParams(lp);
        imgFour.setLayoutParams(lp);

        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new WebClient());
        // The empty callback ignores page titles, so the header keeps the fixed text set above.
        webView.setCallback(new X5ProgressBarWebView.Callback() {
            @Override
            public void setTitle(String title) {
            }
        });
    }

    private void initMenuRecyclerView() {
        // Four columns, so the menu items fill rows of four.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMenu.setLayoutManager(layoutManager);
        menuAdapter = new MenuSecAdapter(new ArrayList<MenuBean>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    private void initEvent() {
        // The activity itself handles clicks for the back button and the three fixed tiles;
        // onClick tells them apart by view id.
        backImg.setOnClickListener(this);

        gridItemWeeklyMenu.setOnClickListener(this);
        gridItemRechargeMealCard.setOnClickListener(this);
        gridItemKailaiMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //点击事件
        switch (v.getId()) {
            case R.id.back_img://返回
                //销毁当前的Activity
                finish();
                break;
            case R.id.grid_item_my_order:
                myIntent = new Intent(this, TakeOutOrderActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_nutrition_knowledge:
                myIntent = new Intent(this, NutritionKnowledgeActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_weekly_menu:
                myIntent = new Intent(this, CuiShanTakeOutActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_recharge_meal_card:
                myIntent = new Intent(this, CuiShanTakeOutOrderActivity.class);
                // The title extra is passed to the order list screen for display.
                myIntent.putExtra("title", "我的订单");
                startActivity(myIntent);
                break;
            case R.id.grid_item_take_out_order:
                myIntent = new Intent(this, TakeOutActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_kailai_menu:
                myIntent = new Intent(this, KaiLaiTakeOutActivity.class);
                myIntent.putExtra("title", "凯莱配送");
                startActivity(myIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private void showDialog() {
        BuildingDialog dialog = new BuildingDialog();
        dialog.show(getFragmentManager(), "dialog");
    }

    private void initBanner(List<BannerBean> bean) {
        // The indicator is set before the adapter so the dots match the images the adapter
        // supplies.
        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.setAdapter(new BannerImgAdapter(this, bean));
    }

    private void getBannerList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        // ccode is a fixed parameter of the banner request; the token comes from the logged-in
        // user.
        params.put("ccode", "16");
        subscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onDataSuccess(List<BannerBean> bean, String s) {
                initBanner(bean);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

    private void getInfo() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        HashMap<String, String> params = new HashMap<>();
        // The item id is fixed in the path and the params map is empty, so every visit loads the
        // same text.
        subscribe.getInfo(MyApplication.getInstance().getUrl() + "api/cms/cmsText/view/e515fc3e3cb711ed81bafa163e0711f0", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<InfoBean>() {
            @Override
            public void onDataSuccess(InfoBean bean, String s) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(bean) + "----");
                // The HTML is first passed through getNewContent so its images fit the WebView
                // width, then loaded with no base URL.
                webView.loadDataWithBaseURL(null, getNewContent(bean.gettMsg()), "text/html", "utf-8", null);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the WebView and only leaves the activity
        // when there is no history.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
    }

    /**
     * Parses the HTML with Jsoup, sets width="100%" and height="auto" on every img and serializes
     * the whole document. For example, an img with width="800" comes out with width="100%"
     * height="auto". Jsoup wraps a fragment in html, head and body, so the returned string is a
     * full document.
     */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private void getMenu() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("parentCode", menuCode);
        subscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", CuiShanServiceActivity.this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<MenuBean>>() {
            @Override
            public void onDataSuccess(final List<MenuBean> menus, String s) {
                Log.i("TAG", "menu===" + FJsonUtils.toJson(menus));
                // A null list ends the callback before the adapter exists, so the grid stays empty
                // and unclickable.
                if (menus == null) {
                    return;
                }
                // The layout manager and adapter are created only here, once data is available.
                initMenuRecyclerView();
                // The items are copied into a new list that the adapter keeps, separate from the
                // one the response delivered.
                List<MenuBean> menuBeen = new ArrayList<>();
                for (MenuBean menu : menus) {
                    menuBeen.add(menu);
                }
                menuAdapter.setNewData(menuBeen);
                menuAdapter.notifyDataSetChanged();

                // The listener reads the clicked item from menuAdapter's current data at click
                // time, not from the list captured here.
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.i("TAG", menuAdapter.getData().get(position).getStatusH5() + "-----------");
                        // The comparison is written as "1".equals(...), so a null statusH5 goes to
                        // the switch instead of throwing.
                        if ("1".equals(menuAdapter.getData().get(position).getStatusH5())) {
                            Intent intent = new Intent(CuiShanServiceActivity.this, AboutUsDetailActivity.class);
                            intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                            // The item's URL gets "?mobile=" plus the phone number saved under
                            // "userPhone", or nothing after "=" if none is saved.
                            intent.putExtra("url", menuAdapter.getData().get(position).getUrl() + "?mobile=" + SharedPreferencesUtil.getData("userPhone", ""));
                            startActivity(intent);
                        } else {
                            // Other items are routed by menuPerms. An unmatched or null value
                            // does nothing.
                            switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())) {
                                case "sendorder": {//翠山外卖订单
                                    Intent intent = new Intent(CuiShanServiceActivity.this, CuiShanTakeOutOrderActivity.class);
                                    intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                    startActivity(intent);
                                    break;
                                }
                                case "cuishan_send": {//翠山外卖
                                    Intent intent = new Intent(CuiShanServiceActivity.this, CuiShanTakeOutActivity.class);
                                    intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                    startActivity(intent);
                                    break;
                                }
                                case "kialai_send": {//翠山凯莱
                                    Intent intent = new Intent(CuiShanServiceActivity.this, KaiLaiTakeOutActivity.class);
                                    intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                    startActivity(intent);
                                    break;
                                }
                            }

                        }
                    }
                });
            }

            // Menu failures show a toast and are logged, and the grid stays as it was.
            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            try {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    // The WebView is removed from its parent before destroy so the layout no
                    // longer holds it; any exception is printed and super.onDestroy still runs.
                    parent.removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
