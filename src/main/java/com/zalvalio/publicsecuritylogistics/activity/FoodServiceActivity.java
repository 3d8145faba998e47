/*
 * Shows the food service screen: a banner, a menu grid built from the server, five fixed grid
 * tiles, four meal images and an embedded web page. onCreate reads the menuCode extra, finds the
 * views and wires their clicks. It then starts two independent requests, one for the banner and
 * one for the menu, and their callbacks fill those views when each returns. Both requests send the
 * stored user token, so the application must already hold a user bean. Server menu items and fixed
 * tiles open the same set of sub-screens, except that menu items flagged for H5 open a web detail
 * screen instead. Back first steps through the web page's history, and onDestroy detaches and
 * destroys the web view.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import q.rorbin.badgeview.DisplayUtil;

/*
 * 餐处服务界面。
 * */
public class FoodServiceActivity extends RxActivity implements View.OnClickListener {
    private FrameLayout backImg;
    private Banner mBanner;
    private X5ProgressBarWebView webView;
    private RecyclerView rvMenu;
    private Intent myIntent;
    private TextView titleName;
    private RelativeLayout gridItemWeeklyMenu;
    private RelativeLayout gridItemRechargeMealCard;
    private RelativeLayout gridItemTakeOutOrder;
    private RelativeLayout gridItemMyOrder;
    private RelativeLayout gridItemNutritionKnowledge;
    private MenuSecAdapter menuAdapter;
    private String menuCode;
    private ImageView imgOne,imgTwo,imgThree,imgFour;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foodservice);
        ImmersionBar.with(this).init();
        // menuCode becomes the parentCode of the menu request. If the extra is absent it is null
        // and goes into the request map as null.
        menuCode = getIntent().getStringExtra("menuCode");
        initView();
        initEvent();
        getBannerList();
        getMenu();

        // The stored city picks the meal artwork. 宜兴 and 惠山 swap the first three images for their
        // own and hide the fourth with INVISIBLE, which keeps its space so the row does not
        // reflow. 无锡, any other name or an empty value keeps the images from the layout.
        if(!TextUtils.isEmpty(SharedPreferencesUtil.getData("city","").toString())){
            if(SharedPreferencesUtil.getData("city","").toString().equals("无锡")){
            }else if(SharedPreferencesUtil.getData("city","").toString().equals("宜兴")){
                imgOne.setImageResource(R.mipmap.breakfast_yx);
                imgTwo.setImageResource(R.mipmap.lunch_yx);
                imgThree.setImageResource(R.mipmap.dinner_yx);
                imgFour.setVisibility(View.INVISIBLE);
            }else if(SharedPreferencesUtil.getData("city","").toString().equals("惠山")){
                imgOne.setImageResource(R.mipmap.breakfast_hs);
                imgTwo.setImageResource(R.mipmap.lunch_hs);
                imgThree.setImageResource(R.mipmap.dinner_hs);
                imgFour.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void initView() {
        backImg = findViewById(R.id.back_img);
        mBanner = findViewById(R.id.banner);
        webView = findViewById(R.id.webView);
        rvMenu = findViewById(R.id.rv_menu);
        titleName = findViewById(R.id.title_name);
        /*
         * 栅格项
         * */
        gridItemWeeklyMenu = findViewById(R.id.grid_item_weekly_menu);
        gridItemRechargeMealCard = findViewById(R.id.grid_item_recharge_meal_card);
        gridItemTakeOutOrder = findViewById(R.id.grid_item_take_out_order);
        gridItemMyOrder = findViewById(R.id.grid_item_my_order);
        gridItemNutritionKnowledge = findViewById(R.id.grid_item_nutrition_knowledge);
        imgOne = findViewById(R.id.img_one);
        imgTwo = findViewById(R.id.img_two);
        imgThree = findViewById(R.id.img_three);
        imgFour = findViewById(R.id.img_four);

        // Each meal image becomes a square whose side is a quarter of the screen width minus 50dp.
        // For example, a 1080px screen at density 3 gives 1080 - 150 = 930, and 930 / 4 = 232px by
        // integer division.
        DisplayMetrics metrics = RxScreenTool.getDisplayMetrics(this);
        int width = metrics.widthPixels- DisplayUtil.dp2px(this,50.0F); // 屏幕宽减去 50dp（像素）
        // The cast requires the images to sit in a LinearLayout. One params object is shared by
        // all four images, so they always carry the same size settings.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgOne.getLayoutParams();
        layoutParams.width = width/4;
        layoutParams.height = width/4;
        imgOne.setLayoutParams(layoutParams);
        imgTwo.setLayoutParams(layoutParams);
        imgThree.setLayoutParams(layoutParams);
        imgFour.setLayoutParams(layoutParams);
        /*
         * 设置WebView是否支持使用屏幕控制对页面进行缩放，默认false
         * */
            webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // The callback ignores page titles, so loading pages never changes this screen's title.
        webView.setWebViewClient(new WebClient());
        webView.setCallback(new X5ProgressBarWebView.Callback() {
            @Override
            public void setTitle(String title) {
            }
        });
        Log.i("TAG",MyApplication.getInstance().getUrl()+"api/cms/text.html?id=7ef6ac3df36c11ebb45afa163e0711f0");

        // The page address is the application's base URL plus a fixed CMS page path, the same
        // string logged above.
        webView.loadUrl(MyApplication.getInstance().getUrl()+"api/cms/text.html?id=7ef6ac3df36c11ebb45afa163e0711f0");
    }

    /**
     * Installs a new four-column adapter over an empty list. getMenu calls this on every
     * successful response, so each response rebuilds the adapter before its data and click
     * listener are set.
     */
    private void initMenuRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMenu.setLayoutManager(gridLayoutManager);
        List<MenuBean> dataList = new ArrayList<>();
        menuAdapter = new MenuSecAdapter(dataList);
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    /**
     * Asks for the menus allowed under menuCode, sent as parentCode with the user's token.
     */
    private void getMenu() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("parentCode", menuCode);
        subscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<MenuBean>>() {
            @Override
            public void onDataSuccess(List<MenuBean> data, String msg) {
                Log.i("TAG", "menu===" + FJsonUtils.toJson(data));

                // With null data no adapter is created or replaced, so the grid stays as it was,
                // or empty on the first load.
                if(data==null) return;
                initMenuRecyclerView();

                // Copies the response into a fresh list that the adapter then holds as its own
                // data.
                List<MenuBean> dataList = new ArrayList<>();
                for (MenuBean menuBean : data) {
                    dataList.add(menuBean);
                }
                menuAdapter.setNewData(dataList);
                menuAdapter.notifyDataSetChanged();

                // The listener looks the item up in the adapter's current data at the clicked
                // position, so it always reads the list set just above.
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.i("TAG",menuAdapter.getData().get(position).getStatusH5()+"-----------");
                        // Comparing from the constant side sends a null status to the else branch.
                        // For example, status "1" opens the web detail screen, while "0" or null
                        // falls through to the menuPerms switch.
                        if("1".equals(menuAdapter.getData().get(position).getStatusH5())){
                            Intent intent = new Intent(FoodServiceActivity.this, AboutUsDetailActivity.class);
                            intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                            // The item's URL gets a mobile query parameter holding the stored user
                            // phone, which is empty if none was saved.
                            intent.putExtra("url", menuAdapter.getData().get(position).getUrl()+"?mobile="+SharedPreferencesUtil.getData("userPhone",""));
                            startActivity(intent);
                        }else {
                            String menuPerms = String.valueOf(menuAdapter.getData().get(position).getMenuPerms());
                            // A null menuPerms is switched on as "null". Codes not listed below do
                            // nothing.
                            switch (menuPerms){
                                case "my_outorder": {
                                    Intent intent = new Intent(FoodServiceActivity.this, TakeOutOrderActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                                case "weeklymenu": {
                                    Intent intent = new Intent(FoodServiceActivity.this, WeekMenuActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                                case "mealcard": {
                                    Intent intent = new Intent(FoodServiceActivity.this, CardRechargeActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                                case "outorder": {
                                    Intent intent = new Intent(FoodServiceActivity.this, TakeOutActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                                case "knowledge": {
                                    Intent intent = new Intent(FoodServiceActivity.this, NutritionKnowledgeActivity.class);
                                    startActivity(intent);
                                    break;
                                }
                            }

                        }

                    }
                });

            }

            // Menu fetch failures show a toast and are logged; the grid keeps whatever it showed
            // before.
            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(FoodServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(FoodServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

    /**
     * The back button and all five fixed tiles share this activity's onClick.
     */
    private void initEvent() {
        backImg.setOnClickListener(this);
        gridItemWeeklyMenu.setOnClickListener(this);
        gridItemRechargeMealCard.setOnClickListener(this);
        gridItemTakeOutOrder.setOnClickListener(this);
        gridItemMyOrder.setOnClickListener(this);
        gridItemNutritionKnowledge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each fixed tile opens the same screen as the matching menuPerms code in the server grid.
        // myIntent is overwritten on every click and only holds the last intent started.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.grid_item_weekly_menu:
                myIntent = new Intent(this, WeekMenuActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_recharge_meal_card:
                myIntent = new Intent(this, CardRechargeActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_take_out_order:
                myIntent = new Intent(this, TakeOutActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_my_order:
                myIntent = new Intent(this, TakeOutOrderActivity.class);
                startActivity(myIntent);
                break;
            case R.id.grid_item_nutrition_knowledge:
                myIntent = new Intent(this, NutritionKnowledgeActivity.class);
                startActivity(myIntent);
                break;
        }
    }

    /**
     * Passes every key event straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the dialog through the platform fragment manager under the tag "dialog".
     */
    private void showDialog() {
        BuildingDialog dialog = new BuildingDialog();
        dialog.show(getFragmentManager(), "dialog");
    }

    /**
     * Puts a circle indicator on the banner and gives it an adapter over the list exactly as
     * received.
     */
    private void initBanner(List<BannerBean> bannerList) {
        mBanner.setIndicator(new CircleIndicator(this));

        mBanner.setAdapter(new BannerImgAdapter(this, bannerList));
    }

    /**
     * Requests the banner list with a fixed ccode value. On either failure a toast is shown and
     * the error logged, and the banner is left without new content.
     */
    private void getBannerList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("ccode", "3");
        subscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(FoodServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(FoodServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);

            }

            @Override
            public void onDataSuccess(List<BannerBean> data, String msg) {
                // Each successful response logs the list and hands it to initBanner, which
                // installs a new adapter.
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                initBanner(data);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web page's own history and only closes the screen once no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        /*
         * 防止内存泄露的方式
         * */
        if (webView != null) {
            try {
                // The web view is removed from its parent before it is destroyed. Any exception
                // along the way is printed, and super.onDestroy still runs afterwards.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Every override here only calls super, so the view behaves like a default WebViewClient and
     * URLs load inside the web view.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
