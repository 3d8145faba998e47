/*
 * Front screen of the haircut service. On creation it reads "menuCode" from the launching intent
 * and starts three separate requests: the notice, whose first image goes into imgPrice; the banner
 * list; and the menu under menuCode, which fills a four-column grid. Two fixed tiles open the
 * appointment and order screens. A menu item opens a web page in AboutUsDetailActivity when its
 * statusH5 is "1", and otherwise opens a native screen chosen by its menuPerms. Each failed
 * request shows its message as a toast.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BannerImgAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.MenuSecAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHaircutserviceBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BannerBean;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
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

public class HaircutServiceActivity extends RxActivity implements View.OnClickListener {

    /**
     * Null until the first successful menu response. initMenuRecyclerView replaces it with a new
     * adapter on each success.
     */
    private MenuSecAdapter menuAdapter;
    /**
     * Sent as "parentCode" in getMenu. It is null when the intent carries no "menuCode" extra.
     */
    private String menuCode;
    /**
     * Looked up with findViewById, not through the binding, so it must be found after
     * setContentView and before any menu response.
     */
    private RecyclerView rvMenu;

    ActivityHaircutserviceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_haircutservice);
        ImmersionBar.with(this).init();
        rvMenu= findViewById(R.id.rv_menu);
        Intent intent = getIntent();
        // Read before getMenu runs, since getMenu puts this value into the request.
        menuCode = intent.getStringExtra("menuCode");
        init();
        getBannerList();
        getMenu();
    }


    private void init(){

        initEvent();
        getImg();
    }
    private void initMenuRecyclerView() {
        // Four columns, so the menu items fill the grid four to a row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this,4);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMenu.setLayoutManager(mGridLayoutManager);
        List<MenuBean> mList = new ArrayList<>();
        menuAdapter = new MenuSecAdapter(mList);
        menuAdapter.openLoadAnimation();
        menuAdapter.notifyDataSetChanged();
        rvMenu.setAdapter(menuAdapter);
    }

    private void initEvent(){
        // All three views share the onClick below, which picks the action by view id.
        binding.flBack.setOnClickListener(this);
        binding.gridItemBookingMenu.setOnClickListener(this);
        binding.gridItemOrderItem.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fl_back:
                finish();
                break;
            case R.id.grid_item_booking_menu:
                    // Opens the same screen as the menu code "applyhaircut".
                    startActivity(new Intent(this,HaircutAppointmentActivity.class));
                break;
            case R.id.grid_item_order_item:
                startActivity(new Intent(this,HaircutOrderActivity.class));

                break;
        }
    }

    private void initBanner(List<BannerBean> data) {
        // Runs on each successful banner response. It sets the indicator and a fresh adapter over
        // the returned list without checking it for null.
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setAdapter(new BannerImgAdapter(this, data));
    }
    private void getBannerList(){
        FoodServiceSubscribe foodServiceSubscribe=new FoodServiceSubscribe(this);
        Map<String,String> map=new HashMap<>();
        // Banner list request with a fixed "ccode" of "7".
        map.put("ccode","7");
        foodServiceSubscribe.getBanner(MyApplication.getInstance().getUrl() + "api/cms/banner/list", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<BannerBean>>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataFault(String msg, int errCode) {
                Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataSuccess(List<BannerBean> data, String resultMsg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data)+"----");
                initBanner(data);

            }
        });

    }

    //理发服务通知公告
    private void getImg(){
        FoodServiceSubscribe foodServiceSubscribe=new FoodServiceSubscribe(this);
        Map<String,String> map=new HashMap<>();
        // The notice is chosen by the fixed tCode value.
        map.put("tCode","3317c3e0dfe811ec81bafa163e0711f0");
        foodServiceSubscribe.getNotice(MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String msg, int errCode) {
                Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataFault(String msg, int errCode) {
                Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error="+msg);
            }

            @Override
            public void onDataSuccess(NotifyBean data, String resultMsg) {
                Log.i("TAG", "code-=-=-=" + GsonUtils.getInstance().gsonToString(data));
                // A null notice or an empty tImg leaves imgPrice as it was.
                if (data != null) {
                    String imgStr = data.gettImg();
                    if (!TextUtils.isEmpty(imgStr)) {
                        // tImg holds image paths split by ";", and only the first is loaded, after
                        // the image base URL. For "a.png;b.png" the load is getImgUrl() + "a.png".
                        // For ";" the split gives an empty array, which the length check stops.
                        String[] imgList = imgStr.split(";");
                        if (imgList.length > 0) {
                            Glide.with(HaircutServiceActivity.this).load(MyApplication.getInstance().getImgUrl() + imgList[0]).into(binding.imgPrice);
                        }
                    }
                }
            }
        });
    }
    private void getMenu(){
        FoodServiceSubscribe foodService=new FoodServiceSubscribe(this);
        Map<String,String> data=new HashMap<>();
        data.put("parentCode",menuCode);
        foodService.getMenu(MyApplication.getInstance().getUrl() + "weixin/weixinApp/login/getAllowedMenu2", this, data, MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<List<MenuBean>>() {
                    // On menu faults a toast is shown, and the grid never gets an adapter.
                    @Override
                    public void onNetFault(String msg, int errCode) {
                        Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataFault(String msg, int errCode) {
                        Toast.makeText(HaircutServiceActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(List<MenuBean> data, String resultMsg) {

                        Log.i("TAG", "menu===" + FJsonUtils.toJson(data));
                        // Returns before the adapter is created, so a null list leaves the grid
                        // without an adapter.
                        if (data==null){
                            return;
                        }
                        // Builds a new adapter and sets it on rvMenu, replacing any grid from an
                        // earlier response.
                        initMenuRecyclerView();
                        List<MenuBean> menuBeanList = new ArrayList<>();
                        // Copies the response into a list of its own, which the adapter then
                        // holds.
                        for (MenuBean item : data) {
                            menuBeanList.add(item);
                        }
                        menuAdapter.setNewData(menuBeanList);
                        menuAdapter.notifyDataSetChanged();

                        // The listener goes on the adapter just created, and reads the item at the
                        // clicked position from that adapter's data.
                        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Log.i("TAG", menuAdapter.getData().get(position).getStatusH5()+"-----------");

                                if ("1".equals(menuAdapter.getData().get(position).getStatusH5())) {
                                    Intent intent=new Intent(HaircutServiceActivity.this, AboutUsDetailActivity.class);
                                    intent.putExtra("title",menuAdapter.getData().get(position).getMenuName());
                                    // Adds "?mobile=" and the saved "userPhone", or an empty
                                    // string when it is not saved. A url of "page" opens as
                                    // "page?mobile=" followed by the phone number. The "?" is
                                    // added even when the url already has a query.
                                    intent.putExtra("url",menuAdapter.getData().get(position).getUrl()+"?mobile="+SharedPreferencesUtil.getData("userPhone", ""));
                                    startActivity(intent);
                                } else {
                                    // A null menuPerms is switched on as "null"; codes not listed
                                    // do nothing.
                                    switch (String.valueOf(menuAdapter.getData().get(position).getMenuPerms())) {

                                        case "haircutorder":
                                            Intent intent = new Intent(HaircutServiceActivity.this, HaircutOrderActivity.class);
                                            startActivity(intent);
                                            break;
                                        case "applyhaircut":
                                            Intent intent2=new Intent(HaircutServiceActivity.this,HaircutAppointmentActivity.class);
                                            startActivity(intent2);
                                            break;

                                    }
                                }

                            }
                        });
                    }
                });
    }


}
