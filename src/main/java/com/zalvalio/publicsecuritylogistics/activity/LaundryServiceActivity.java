/*
 * Shows the laundry service screen: an image banner at the top, four fixed shortcut tiles and a
 * grid of extra menu entries loaded from the server. onCreate wires the tile clicks, then starts
 * two independent requests, one for the banner images and one for the menu entries under the
 * parent code passed in the launching Intent. Both requests use the base URL and login token held
 * by MyApplication, so a logged-in user bean must already be set there. A menu entry either opens
 * a web page, when its H5 status is "1", or opens one of the same three laundry screens the tiles
 * reach, chosen by its permission string.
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
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryserviceBinding;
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

public class LaundryServiceActivity extends RxActivity implements View.OnClickListener {
    ActivityLaundryserviceBinding binding;
    private RecyclerView rvMenu;
    /**
     * Stays null until the first successful menu response, because the grid and its adapter are
     * only built inside that callback.
     */
    private MenuSecAdapter menuAdapter;
    /**
     * Parent menu code from the launching Intent; it is sent as "parentCode" to pick which child
     * menus the server returns, and is null if the caller did not set the extra.
     */
    private String menuCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laundryservice);
        ImmersionBar.with(this).init();
        rvMenu = (RecyclerView) findViewById(R.id.rv_menu);
        menuCode = getIntent().getStringExtra("menuCode");

        // The tile listeners are bound before the requests start, so the tiles work even when both
        // requests fail; the banner and menu results are applied in whatever order their callbacks
        // arrive.
        init();
        getBannerList();
        getMenu();

    }

    private void init() {
        initEvent();

    }

    private void initMenuRecyclerView() {
        // Four equal columns, so for example nine menu entries fill two full rows and one entry on
        // a third row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation((GridLayoutManager.VERTICAL));
        rvMenu.setLayoutManager(manager);
        // Starts with an empty list; getMenu fills it later through setNewData.
        menuAdapter = new MenuSecAdapter(new ArrayList<>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(this);
        binding.gridItemApplyMenu.setOnClickListener(this);
        binding.gridItemOrderItem.setOnClickListener(this);
        binding.gridItemConfirmItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tile opens its screen on top of this one; the back control finishes this activity.
        // Ids not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.fl_back:
                this.finish();
                break;
            case R.id.grid_item_apply_menu:
                Intent intent = new Intent(this, LaundryApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.grid_item_order_item:
                Intent intentOrder = new Intent(this, LaundryOrderActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.grid_item_confirm_item:
                Intent intentConfirm = new Intent(this, LaundryOrderConfirmActivity.class);
                startActivity(intentConfirm);
                break;
        }
    }

    private void initBanner(List<BannerBean> data) {
        // The indicator is set before the adapter so the dots match the number of pages the
        // adapter supplies.
        binding.banner.setIndicator(new CircleIndicator(this));

        BannerImgAdapter bannerAdapter = new BannerImgAdapter(this, data);
        binding.banner.setAdapter(bannerAdapter);
    }

    private void getBannerList() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        params.put("ccode", "6");
        // The request URL is the current zone's API base plus a fixed path. It only works if
        // LoginActivity has set that base and the user bean first.
        subscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onDataSuccess(List<BannerBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                // The server's list is handed to the banner adapter as it is, without a null or
                // empty check.
                initBanner(data);
            }

            @Override
            public void onNetFault(String error, int code) {
                // Network and data failures are handled the same way: the message is shown briefly
                // and logged, and the banner stays unset.
                Toast.makeText(LaundryServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(LaundryServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }
        });
    }

    private void getMenu() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> params = new HashMap<>();
        // A HashMap accepts a null value, so a missing menuCode still reaches the request as a
        // null "parentCode".
        params.put("parentCode", menuCode);
        subscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", this, params, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<MenuBean>>() {
            @Override
            public void onDataSuccess(List<MenuBean> data, String msg) {
                Log.i("TAG", "menu===" + FJsonUtils.toJson(data));
                // A null list leaves the grid without an adapter, so the menu area stays blank.
                if (data != null) {
                    // The grid, layout manager and adapter are rebuilt on every successful
                    // response, so a later response replaces the old adapter instead of adding to
                    // it.
                    initMenuRecyclerView();
                    // Entries are copied one by one into a new list, so the adapter does not hold
                    // the list the callback received.
                    List<MenuBean> dataItem = new ArrayList<>();
                    for (MenuBean item : data) {
                        dataItem.add(item);
                    }

                    menuAdapter.setNewData(dataItem);
                    menuAdapter.notifyDataSetChanged();

                    menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Log.i("TAG", menuAdapter.getData().get(position).getStatusH5() + "-----------");
                            // A status of exactly "1" opens the entry as a web page. Any other
                            // value, including null, goes to the permission switch below.
                            if ("1".equals(menuAdapter.getData().get(position).getStatusH5())) {
                                Intent intent = new Intent(LaundryServiceActivity.this, AboutUsDetailActivity.class);
                                intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                                // The stored phone number is added as a "mobile" query parameter.
                                // For a url "u", this gives "u?mobile=" followed by the number, or
                                // by nothing if no phone was saved at login.
                                intent.putExtra("url", menuAdapter.getData().get(position).getUrl() + "?mobile=" + SharedPreferencesUtil.getData("userPhone", ""));
                                startActivity(intent);
                            } else {
                                // String.valueOf turns a null permission into the text "null",
                                // which no case matches, so the tap is ignored instead of
                                // throwing.
                                switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())) {
                                    case "myordercenter":
                                        Intent intent2 = new Intent(LaundryServiceActivity.this, LaundryOrderConfirmActivity.class);
                                        startActivity(intent2);
                                        break;
                                    case "applylaundry":
                                        Intent intent = new Intent(LaundryServiceActivity.this, LaundryApplyActivity.class);
                                        startActivity(intent);
                                        break;
                                    case "laundryorder":

                                        Intent intent3 = new Intent(LaundryServiceActivity.this, LaundryOrderActivity.class);
                                        startActivity(intent3);
                                        break;
                                    // Permission strings not listed here make the entry do nothing
                                    // when tapped.
                                    default:
                                        break;
                                }
                            }
                        }
                    });
                }
            }

            // Menu failures are ignored on purpose: no message is shown and the grid stays
            // unbuilt.
            @Override
            public void onNetFault(String error, int code) {
            }

            @Override
            public void onDataFault(String error, int code) {
            }
        });
    }

}
