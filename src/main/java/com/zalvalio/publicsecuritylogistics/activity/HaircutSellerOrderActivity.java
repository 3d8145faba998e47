/*
 * Lists the barber's haircut orders under three tabs, which map to types 1 to 3, and lets the
 * barber open an order or act on it from its row button. init builds the RecyclerView and adapter
 * first, then the tabs, then the listeners, so every listener finds mAdapter already set. Loading
 * is driven by currentType. A tab change, a pull-to-refresh, onResume and a successful outOrder
 * all end in getTakeOrderList, which requests the list for the current type and hands it to the
 * adapter together with that type.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.HaircutSellerOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutSellerOrderBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HaircutSellerOrderActivity extends RxActivity {
    
    ActivityHairCutSellerOrderBinding binding;
    
    /**
     * Server-side list type from 1 to 3, kept equal to the selected tab position plus one; it is
     * sent with each list request and passed to the adapter and the detail screen.
     */
    private int currentType = 1;
    
    private HaircutSellerOrderAdapter mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_seller_order);
        ImmersionBar.with(this).init();
        init();
    }
    
    private void init() {
        initRecyclerView();
        initTab();
        initEvent();
    }
    
    /**
     * Reloading on every resume refreshes the list when the user returns from the detail screen.
     * It also performs the first load, because the tab selection in initTab happens before any
     * listener is attached.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }
    
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        
        mAdapter = new HaircutSellerOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }
    
    private void initTab() {
        binding.tablayout.addTab(binding.tablayout.newTab().setText("待理发"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已取消"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
        // Selecting the first tab matches currentType's initial value of 1; no listener is
        // attached yet, so this does not trigger a load.
        binding.tablayout.getTabAt(0).select();
    }
    
    /**
     * The spinner is shown explicitly because a programmatic refresh, unlike a user's swipe, does
     * not start it; the list request's callbacks clear it.
     */
    private void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        getTakeOrderList();
    }
    
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        
        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Example: tapping the third tab (position 2) sets currentType to 3 and reloads
                // that tab's list.
                currentType = tab.getPosition() + 1;
                onRefresh();
            }
            
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            
            }
            
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            
            }
        });
        
        // Opens the detail screen with the tapped row's item, cast to Serializable, plus
        // currentType so the detail screen knows which rows to show.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HaircutSellerOrderActivity.this, HaircutSellerOrderDetailActivity.class);
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                intent.putExtra("type", currentType);
                startActivity(intent);
            }
        });
        
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The row's confirm button wraps only that order's hairCode in a CancelBean
                    // and sends it to outOrder.
                    case R.id.btn_confirm:
                        CancelBean cancelBean = new CancelBean();
                        cancelBean.setHairCode(mAdapter.getData().get(position).getHairCode());
                        outOrder(cancelBean);
                        break;
                }
            }
        });
        
        // A user swipe has already shown the spinner, so this listener only requests the list.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTakeOrderList();
            }
        });
    }
    
    /**
     * Posts the CancelBean as a JSON string to hair/outOrder with the user's token. On success the
     * current tab is reloaded so the list reflects the server's new state; failures only toast and
     * log.
     */
    private void outOrder(CancelBean cancelBean) {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        subscribe.outOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/outOrder", this, GsonUtils.getInstance().gsonToString(cancelBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataSuccess(Object data, String message) {
                getTakeOrderList();
            }
        });
    }
    
    private void getTakeOrderList() {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        // The type is captured when the request starts, so the success handler can tell whether
        // the tab changed while the request was in flight.
        final int requestType = currentType;
        map.put("type", "" + requestType);
        // Every outcome below clears the refresh spinner, except a list for a tab that is no
        // longer selected, whose newer request clears it. A branch without that call would leave
        // it spinning.
        subscribe.getTakeOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/orderList", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOrderBean>() {
            @Override
            public void onNetFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataSuccess(TakeOrderBean data, String message) {
                // Example: the barber leaves tab 1 for tab 3 before tab 1's list arrives.
                // requestType 1 differs from currentType 3, so the stale list is dropped instead
                // of overwriting tab 3's orders.
                if (requestType != currentType) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // The type is set before the data, so the adapter already holds the matching type
                // when the new rows arrive.
                mAdapter.setType(currentType);
                mAdapter.setNewData(data.getScPosHairList());
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    
}
