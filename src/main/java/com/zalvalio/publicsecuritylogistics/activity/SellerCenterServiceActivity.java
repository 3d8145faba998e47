/*
 * Serves as a hub for the merchant service screens. Four fixed grid tiles and a server-driven menu
 * grid both open these screens, with a banner on top. onCreate reads the parent menu code from the
 * launching Intent, then loads the banners of category 14 and the menu items allowed under that
 * code. The menu grid is created only once a non-null menu list arrives. Each menu item either
 * opens a web page, when its statusH5 is "1", or is routed by its menuPerms code to one of the
 * same four screens the fixed tiles open.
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
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySellercenterServiceBinding;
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

public class SellerCenterServiceActivity extends RxActivity implements View.OnClickListener {
    /**
     * Data-binding object for activity_sellercenter_service; the back button, the four tiles and
     * the banner are all reached through it.
     */
    ActivitySellercenterServiceBinding binding;
    private MenuSecAdapter menuAdapter;
    /**
     * Menu grid, looked up by id instead of through binding. It has no layout manager or adapter
     * until initMenuRecyclerView runs in the menu success callback.
     */
    private RecyclerView               rvMenu;
    /**
     * Parent menu code from the "menuCode" Intent extra. It is null when the extra is absent, and
     * it is sent as the parentCode value either way.
     */
    private String menuCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SellerCenterServiceActivity.this, R.layout.activity_sellercenter_service);
        ImmersionBar.with(this).init();
        rvMenu = findViewById(R.id.rv_menu);
        // Must be read before getMenu is called, because getMenu puts it into the request.
        menuCode = getIntent().getStringExtra("menuCode");
        init();
        getBannerList();
        getMenu();
    }
    private void init() {
        initEvent();
    }

    /**
     * The activity itself handles all five clicks, and onClick tells them apart by view id.
     */
    private void initEvent() {
        binding.flBack.setOnClickListener(this);
        binding.gridItemBusinessMenu.setOnClickListener(this);
        binding.gridItemOrderItem.setOnClickListener(this);
        binding.gridItemYewuItem.setOnClickListener(this);
        binding.gridItemOnlineItem.setOnClickListener(this);
    }

    private void initMenuRecyclerView() {
        // Four columns filled row by row, so for example eight menu items take two rows and nine
        // take three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMenu.setLayoutManager(gridLayoutManager);
        menuAdapter = new MenuSecAdapter(new ArrayList<>());
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    @Override
    public void onClick(View v) {
        // Each fixed tile opens one screen; the menu grid reaches the same four screens through
        // its menuPerms codes.
        switch (v.getId()) {
            case R.id.fl_back:
                // 返回
                finish();
                break;
            case R.id.grid_item_business_menu:
                 //商家服务
                Intent intent1 = new Intent(SellerCenterServiceActivity.this, HaircutSellerActivity.class);
                startActivity(intent1);
                break;
            case R.id.grid_item_order_item:
                 //结算订单
                Intent intent2 = new Intent(SellerCenterServiceActivity.this, HaircutSellerOrderActivity.class);
                startActivity(intent2);
                break;
            case R.id.grid_item_yewu_item:
                //业务报表
                Intent intent3 = new Intent(SellerCenterServiceActivity.this, HaircutSellerReportActivity.class);
                startActivity(intent3);
                break;
            case R.id.grid_item_online_item:
                // 在线接单
                Intent intent4 = new Intent(SellerCenterServiceActivity.this, HaircutSellerTakeOrderActivity.class);
                startActivity(intent4);
                break;
        }
    }


    private void initBanner(List<BannerBean> bannerList) {
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setAdapter(new BannerImgAdapter(this, bannerList));
    }

    private void getBannerList() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        // 14 ccode 商家服务
        map.put("ccode","14");
        // The ccode value picks the banner set for this screen; the user's token goes with the
        // request.
        foodServiceSubscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, map, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<List<BannerBean>>() {
            @Override
            public void onDataSuccess(List<BannerBean> data, String message) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                initBanner(data);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(SellerCenterServiceActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(SellerCenterServiceActivity.this,message,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+message);
            }
        });
    }

    private void getMenu() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        // The server returns only the menu items allowed under this parent code.
        map.put("parentCode",menuCode);
        foodServiceSubscribe.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", this, map,MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<List<MenuBean>>() {

            @Override
            public void onDataSuccess(List<MenuBean> data, String message) {
                Log.i("TAG","menu==="+ FJsonUtils.toJson(data));
                // A null list skips building the grid, so rvMenu keeps no adapter. An empty list
                // still builds an empty grid.
                if(data == null){
                    return;
                }
                // The layout manager and adapter are created here on every successful response, so
                // menuAdapter exists only from this point on.
                initMenuRecyclerView();
                // Copies the response into a new list, so the adapter holds a list object separate
                // from the one passed to the callback.
                List<MenuBean> beanList = new ArrayList<>();
                for (MenuBean bean : data) {
                    beanList.add(bean);
                }
                menuAdapter.setNewData(beanList);
                menuAdapter.notifyDataSetChanged();

                // The listener reads the adapter's data at click time, so the item it acts on is
                // the one shown at the tapped position.
                menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Log.i("TAG",menuAdapter.getData().get(position).getStatusH5()+"-----------");
                        //StatusH5 为 1 时打开网页
                        if("1".equals(menuAdapter.getData().get(position).getStatusH5())){
                            // Web items open in AboutUsDetailActivity with the item's menu name as
                            // title. The stored userPhone is appended as a mobile query parameter,
                            // so url "x" with phone "123" becomes "x?mobile=123", and "x?mobile="
                            // when the stored default is returned.
                            Intent intent = new Intent(SellerCenterServiceActivity.this, AboutUsDetailActivity.class);
                            intent.putExtra("title", menuAdapter.getData().get(position).getMenuName());
                            intent.putExtra("url", menuAdapter.getData().get(position).getUrl()+"?mobile="+SharedPreferencesUtil.getData("userPhone",""));
                            startActivity(intent);
                            // Returning here keeps a web item from also falling through to the
                            // menuPerms routing below.
                            return;
                        }
                        // A missing menuPerms is switched on as "null". Codes
                        // that match no case do nothing.
                        switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())) {
                            case "merchant": // 商家服务
                                Intent intent1 = new Intent(SellerCenterServiceActivity.this, HaircutSellerActivity.class);
                                startActivity(intent1);
                                break;
                            case "orderreceiving": // 在线接单
                                Intent intent2 = new Intent(SellerCenterServiceActivity.this, HaircutSellerTakeOrderActivity.class);
                                startActivity(intent2);
                                break;
                            case "hairdressorder": // 结算订单
                                Intent intent3 = new Intent(SellerCenterServiceActivity.this, HaircutSellerOrderActivity.class);
                                startActivity(intent3);
                                break;
                            case "hairmonitoring": // 业务报表
                                Intent intent4 = new Intent(SellerCenterServiceActivity.this, HaircutSellerReportActivity.class);
                                startActivity(intent4);
                                break;
                        }
                    }
                });
            }


            @Override
            public void onDataFault(String message, int code) {
            }

            @Override
            public void onNetFault(String message, int code) {
            }
        });
    }
}
