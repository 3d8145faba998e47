/*
 * Shows the drink service home screen: a banner carousel, two fixed shortcuts and a grid of menu
 * entries fetched from the server. onCreate reads the "menuCode" extra and wires the back button
 * and the two shortcuts. It then starts the banner and menu requests, which run independently, and
 * each builds its part of the screen only when its response succeeds. A menu entry opens either a
 * web page or, according to its permission string, one of the two order screens that the fixed
 * shortcuts also open.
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
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkcenterServiceBinding;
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

public class DrinkCenterServiceActivity extends RxActivity implements View.OnClickListener {//饮品服务

    ActivityDrinkcenterServiceBinding binding;

    /**
     * Found with findViewById rather than through the binding; it has no adapter until a menu
     * response arrives.
     */
    private RecyclerView rvMenu;
    private MenuSecAdapter menuAdapter;

    /**
     * Parent code sent with the menu request; it comes from the launching Intent and is null if
     * that extra is missing.
     */
    private String menuCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drinkcenter_service);
        ImmersionBar.with(this).init();

        // Must be assigned before getMenu's callback reaches initMenuRecyclerView, which uses
        // rvMenu.
        rvMenu = (RecyclerView) findViewById(R.id.rv_menu);

        menuCode = getIntent().getStringExtra("menuCode");

        init();
        // The banner and menu requests are independent, so one failing does not stop the other.
        getBannerList();
        getMenu();
    }

    private void init(){
        initEvent();
    }

    private void initEvent(){
        binding.flBack.setOnClickListener(this);
        binding.gridItemBusinessMenu.setOnClickListener(this);
        binding.gridItemOrderItem.setOnClickListener(this);
    }

    private void initMenuRecyclerView(){
        // Lays out four menu entries per row.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMenu.setLayoutManager(gridLayoutManager);
        // A new adapter is made on every call, so each successful menu fetch replaces the grid's
        // adapter, and the click listener set afterwards goes on that new one.
        menuAdapter = new MenuSecAdapter(new ArrayList<>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the three views registered in initEvent reach this handler.
        switch (view.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.grid_item_business_menu://业务管理
                startActivity(new Intent(DrinkCenterServiceActivity.this, DrinkCenterPOrderActivity.class));
                break;
            case R.id.grid_item_order_item://个人订单
                startActivity(new Intent(DrinkCenterServiceActivity.this, DrinkCenterMyOrderActivity.class));
                break;
        }
    }

    private void initBanner(List<BannerBean> data){
        binding.banner.setIndicator(new CircleIndicator(this));
        // Runs on each successful banner fetch, setting a circle indicator and an adapter built
        // from the returned list.
        binding.banner.setAdapter(new BannerImgAdapter(this,data));
    }

    //轮播图列表
    private void getBannerList(){
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String,String> object = new HashMap<>();
        // The banner request always carries ccode "15".
        object.put("ccode","15");
        subscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this,object,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkCenterServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String errorMsg, int errorCode) {
                        Toast.makeText(DrinkCenterServiceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+errorMsg);
                    }

                    @Override
                    public void onDataSuccess(List<BannerBean> data, String msg) {
                        // Logs the raw banner list as JSON before building the carousel.
                        Log.i("TAG", GsonUtils.getInstance().gsonToString(data)+"----");

                        initBanner(data);
                    }
                });
    }

    //菜单列表
    private void getMenu(){
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String,String> object = new HashMap<>();
        // A null menuCode is still put into the map, since HashMap accepts null values.
        object.put("parentCode",menuCode);
        subscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", this,object,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<MenuBean>>() {
                    // Menu failures show a toast and are logged, and the grid stays
                    // unset.
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkCenterServiceActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String errorMsg, int errorCode) {
                        Toast.makeText(DrinkCenterServiceActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+errorMsg);
                    }

                    @Override
                    public void onDataSuccess(List<MenuBean> data, String msg) {
                        Log.i("TAG", "menu==="+FJsonUtils.toJson(data));
                        // A null list leaves the grid untouched, while an empty list still creates
                        // the adapter and shows an empty grid.
                        if (data==null){ return;}
                        initMenuRecyclerView();
                        List<MenuBean> menuList = new ArrayList<>();
                        // Copies the response into a new list, so the adapter holds its own list
                        // object.
                        for (MenuBean bean:data) {
                            menuList.add(bean);
                        }
                        menuAdapter.setNewData(menuList);
                        menuAdapter.notifyDataSetChanged();

                        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.i("TAG", menuAdapter.getData().get(position).getStatusH5()+"-----------");
                                // When statusH5 is "1", the entry opens in AboutUsDetailActivity
                                // with its menu name as the title, and the value saved under
                                // "userPhone" (default "") is appended as a mobile query
                                // parameter; for example, url "x/page" with saved phone "p" gives
                                // "x/page?mobile=p".
                                if ("1".equals(menuAdapter.getData().get(position).getStatusH5())){//H5
                                    Intent intent = new Intent(DrinkCenterServiceActivity.this, AboutUsDetailActivity.class);
                                    intent.putExtra("title",menuAdapter.getData().get(position).getMenuName());
                                    intent.putExtra("url",menuAdapter.getData().get(position).getUrl()+"?mobile="+SharedPreferencesUtil.getData("userPhone",""));
                                    startActivity(intent);
                                }else{//原生
                                    Intent intent;
                                    // String.valueOf turns a null permission into "null", which
                                    // matches no case, so such entries, like any unknown
                                    // permission, do nothing when tapped.
                                    switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())){
                                        case "roastmanage":
                                            // "roastmanage" and "roastorder" open the same screens
                                            // as the business-management and personal-order
                                            // shortcuts.
                                            intent = new Intent(DrinkCenterServiceActivity.this, DrinkCenterPOrderActivity.class);
                                            startActivity(intent);
                                            break;
                                        case "roastorder":
                                            intent = new Intent(DrinkCenterServiceActivity.this, DrinkCenterMyOrderActivity.class);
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
