/*
 * Lists the signed-in seller's own orders in two tabs and lets the user open an order's detail
 * screen or a separate search screen. onCreate binds the layout and runs init, which builds the
 * list, adds the tabs and only then attaches listeners. After that, onResume, a tab change and a
 * pull-down all lead to getOrderList. The shared field currentType decides which tab's orders are
 * requested. Each request remembers the type it was sent with, so a late answer for a tab the user
 * has already left is dropped instead of overwriting the list.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkSellerMyOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterMyOrderBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DrinkCenterMyOrderActivity extends RxActivity {

    ActivityDrinkCenterMyOrderBinding binding;
    private DrinkSellerMyOrderAdapter mAdapter;

    /**
     * Derived from the tab position plus one, so tab 0 gives 1 and tab 1 gives 2; it is sent to
     * the server as the type parameter.
     */
    private int currentType = 1;//1-现货 2-预约

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_drink_center_my_order);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * initRecyclerView must come first because initEvent attaches listeners to mAdapter, which is
     * null until then. initTab runs before initEvent, so selecting the first tab reaches no tab
     * listener and makes no request.
     */
    private void init(){
        initRecyclerView();
        initTab();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and again whenever the user comes back from the detail or search
        // screen, so the list is fetched each time.
        onRefresh();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DrinkSellerMyOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                1, ContextCompat.getColor(this,R.color.bg_main), 2));

    }

    private void initTab(){
        binding.tablayout.addTab(binding.tablayout.newTab().setText("现货订单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("预约订单"));
        binding.tablayout.getTabAt(0).select();
    }

    private void onRefresh(){
        // The spinner is turned on in code because this path is not started by a pull gesture; the
        // request's callbacks turn it off.
        binding.swipeRefreshLayout.setRefreshing(true);
        // 网络请求
        getOrderList();
    }

    private void initEvent(){

        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.flSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DrinkCenterMyOrderActivity.this, DrinkCenterMyOrderSearchActivity.class);
                startActivity(intent);
            }
        });

        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // currentType is updated before the request, so getOrderList sends the new tab's
                // type; the old list stays visible until the response arrives.
                currentType = tab.getPosition()+1;
                onRefresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DrinkCenterMyOrderActivity.this, DrinkSellerOrderDetailActivity.class);
                // Hands the tapped order to the detail screen as a Serializable extra together
                // with operType 0, while the incoming-order list passes 1 to the same screen.
                intent.putExtra("bean",(Serializable) mAdapter.getData().get(position));
                intent.putExtra("operType",0);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    break;
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull already shows the spinner, so this calls getOrderList directly instead of
                // going through onRefresh.
                getOrderList();
            }
        });
    }

    private void getOrderList(){
        // 网络请求
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);

        Map<String,String> map = new HashMap<>();
        // Captured so the success handler can compare it with currentType. If type 1 is sent and
        // the user switches to tab 2 before it answers, the type 1 result is ignored.
        final int requestType = currentType;
        map.put("type",currentType+"");
        // The path is appended to the application's base URL, and the request carries the
        // signed-in user's token.
        subscribe.getSellerMyOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/myOrderListSeller", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkOrderBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // Both failure handlers show the message, stop the spinner and log it,
                        // leaving the current list on screen.
                        Toast.makeText(DrinkCenterMyOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterMyOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataSuccess(DrinkOrderBean data, String msg) {
                        if (requestType != currentType) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);

                        // setNewData replaces the whole list with the returned orders, so rows
                        // from the other tab never mix in.
                        mAdapter.setNewData(data.getScPosGoodsOrderList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
