/*
 * Entry screen for housekeeping services: it shows a banner carousel, a grid of sub-menus loaded
 * for the menu code passed in the intent, and two fixed shortcuts. onCreate starts the banner and
 * menu requests together, and each part fills in on its own when its answer arrives. A menu item
 * opens either a web page or, going by its menuPerms value, the same mall and order screens the
 * fixed shortcuts open.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BannerImgAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.MenuSecAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingserviceBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousekeepingServiceActivity extends RxActivity implements View.OnClickListener {


    ActivityHousekeepingserviceBinding binding;


    /**
     * Looked up with findViewById rather than through binding; it gets its layout manager and
     * adapter only once the menu request succeeds.
     */
    private RecyclerView rvMenu;
    private MenuSecAdapter menuAdapter;
    /**
     * Read once from the "menuCode" extra and sent as "parentCode" to choose which sub-menu items
     * load.
     */
    private String menuCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeepingservice);

        ImmersionBar.with(this).init();
        rvMenu = findViewById(R.id.rv_menu);
        // Read before getMenu runs, because that request sends it.
        menuCode = getIntent().getStringExtra("menuCode");
        init();
        getBannerList();
        getMenu();
    }

    private void init() {
        initEvent();
    }

    private void initMenuRecyclerView() {
        // Four columns in a vertical grid, so six menu items, for example, fill one row of four
        // and a second row of two.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvMenu.setLayoutManager(manager);
        // Starts empty; the items arrive later through setNewData in getMenu.
        menuAdapter = new MenuSecAdapter(new ArrayList<MenuBean>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(this);
        binding.gridItemBookingMenu.setOnClickListener(this);
        binding.gridItemOrderItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Handles the back button and the two fixed shortcuts; any other view id is ignored.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.grid_item_booking_menu:
                startActivity(new Intent(this, HousekeepingMallActivity.class));
                break;
            case R.id.grid_item_order_item:
                startActivity(new Intent(this, HousekeepingOrderActivity.class));
                break;
        }
    }

    /**
     * Called only from the banner success callback; the list goes straight to the adapter.
     */
    private void initBanner(List<BannerBean> list) {
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setAdapter(new BannerImgAdapter(this, list));
    }

    /**
     * Asks the banner list endpoint with ccode "5"; failures show a toast and are logged, and the
     * banner is left without an adapter.
     */
    private void getBannerList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("ccode", "5");
        subscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list",
                this,
                map,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<List<BannerBean>>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(List<BannerBean> bean, String msg) {
                        Log.i("TAG", GsonUtils.getInstance().gsonToString(bean) + "----");
                        initBanner(bean);
                    }
                });
    }

    private void getMenu() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("parentCode", menuCode);
        subscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2",
                this,
                map,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<List<MenuBean>>() {
                    // Both menu failure callbacks are empty, so on failure the grid is never set
                    // up and nothing is shown to the user.
                    @Override
                    public void onNetFault(String error, int code) {
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                    }

                    @Override
                    public void onDataSuccess(List<MenuBean> bean, String msg) {
                        Log.i("TAG", "menu===" + FJsonUtils.toJson(bean));

                        // A null list returns early, leaving the grid without a layout manager or
                        // adapter.
                        if (bean == null) {
                            return;
                        }
                        // The grid is configured here rather than in onCreate, so the adapter
                        // exists only after a successful response.
                        initMenuRecyclerView();

                        // Items are copied into a fresh list before it is handed to the adapter.
                        List<MenuBean> beans = new ArrayList<>();
                        for (MenuBean b : bean) {
                            beans.add(b);
                        }

                        menuAdapter.setNewData(beans);
                        menuAdapter.notifyDataSetChanged();
                        // Set after the data; on each click the listener reads the adapter's
                        // current data at the clicked position.
                        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.i("TAG", menuAdapter.getData().get(position).getStatusH5() + "-----------");
                                // A statusH5 of "1" opens the item's URL in the web detail screen,
                                // with the menu name as title and "?mobile=" plus the stored
                                // "userPhone" value appended.
                                if ("1".equals(menuAdapter.getData().get(position).getStatusH5())) {
                                    Intent intent = new Intent(HousekeepingServiceActivity.this, AboutUsDetailActivity.class);
                                    intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                    intent.putExtra("url", menuAdapter.getData().get(position).getUrl() + "?mobile=" + SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                } else {
                                    // Other items are routed by menuPerms, and unrecognised values
                                    // do nothing, as does a null menuPerms.
                                    switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())) {
                                        case "houseworkbooking":
                                            Intent intent = new Intent(HousekeepingServiceActivity.this, HousekeepingMallActivity.class);
                                            startActivity(intent);
                                            break;
                                        case "houseworkorder":
                                            intent = new Intent(HousekeepingServiceActivity.this, HousekeepingOrderActivity.class);
                                            startActivity(intent);
                                            break;
                                    }
                                }

                            }
                        });
                    }
                });
    }
}
