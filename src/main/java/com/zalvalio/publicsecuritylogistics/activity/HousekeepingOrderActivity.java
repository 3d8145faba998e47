/*
 * Lists the user's housekeeping orders under four tabs and routes taps to detail pages or to
 * cancellation. currentType, from 1 to 4, follows the selected tab. It is both the "type" sent to
 * the server and the key for how item clicks are handled. Every reload goes through getOrderList,
 * whether it comes from onResume, a tab change, a pull, a finished cancel or a RESULT_OK from a
 * child page. On success getOrderList builds a fresh adapter from the response and attaches both
 * click listeners again. Detail pages are started for a result, and a RESULT_OK reloads the list.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.zalvalio.publicsecuritylogistics.adapter.HousekeepingOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingOrderBinding;
import com.zalvalio.publicsecuritylogistics.dialog.CancelConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 家政-订单-列表
 */
public class HousekeepingOrderActivity extends RxActivity {
    ActivityHousekeepingOrderBinding binding;
    /**
     * Replaced on every successful load, so listeners set on an earlier instance go away with it.
     */
    private HousekeepingOrderAdapter mAdapter;
    private List<HousekeepingOrderBean> mData;
    /**
     * Tab position plus one: 1 已下单, 2 服务中, 3 取消/过期, 4 已完成.
     */
    private int currentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_order);
        ImmersionBar.with(this) //沉浸式
                .init();
        init();
    }

    private void init() {
        // initTab runs before initEvent, so selecting the first tab does not reach the listener
        // yet; the first load comes from onResume.
        initRecyclerView();
        initTab();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the page comes to the front, which covers the first start and every
        // return from a detail page.
        onRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        mData = new ArrayList<>();
        // Starts with an empty list; getOrderList swaps in a new adapter once data arrives.
        mAdapter = new HousekeepingOrderAdapter(mData, currentType);
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        int orientation = LinearLayoutManager.VERTICAL;
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(orientation, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    private void onRefresh() {
        // The spinner is turned on by hand here. The pull gesture shows it on its own, which is
        // why the swipe listener calls getOrderList directly.
        binding.swipeRefreshLayout.setRefreshing(true);
        getOrderList();
    }

    private void initTab() {
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已下单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("服务中"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("取消/过期"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
        binding.tablayout.getTabAt(0).select();
    }

    private void initEvent() {
        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Positions 0 to 3 map to types 1 to 4; for example, the third tab gives type 3.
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
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
    }

    private void getOrderList() {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", currentType + "");
        // Captures the type this request was made for, so a reply that arrives after a tab switch
        // can be recognised.
        final int requestType = currentType;
        subscribe.getOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/myOrderlist", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<HousekeepingOrderBean>>() {
            @Override
            public void onNetFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataSuccess(List<HousekeepingOrderBean> response, String msg) {
                // If the user moves from type 1 to type 2 before the type 1 reply arrives,
                // requestType 1 no longer equals currentType 2. The reply is dropped and the
                // spinner is left for the newer request to stop.
                if (requestType != currentType) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                // A null response gives an empty list instead of an error.
                mData = new ArrayList<>();
                if (response != null) {
                    mData.addAll(response);
                }
                // Builds a new adapter rather than updating the old one, so the click listeners
                // below must be attached again on every load.
                mAdapter = new HousekeepingOrderAdapter(mData, currentType);
                mAdapter.openLoadAnimation();
                binding.recyclerView.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter ad, View view, int position) {
                        Intent intent;
                        // Types 1 and 3 choose the page by order status, as the comment below
                        // notes, and any other status opens HousekeepingOrderDetailActivity. Types
                        // 2 and 4 always open HousekeepingWaitserviceDetailActivity. Every branch
                        // uses request code 101.
                        switch (currentType) {
                            case 1:
                            case 3:
                                //订单状态为6时跳到服务详情页
                                if (mAdapter.getData().get(position).getOrderStatus().equals("6")) {
                                    intent = new Intent(HousekeepingOrderActivity.this, HousekeepingWaitserviceDetailActivity.class);
                                    intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                    startActivityForResult(intent, 101);
                                } else {
                                    intent = new Intent(HousekeepingOrderActivity.this, HousekeepingOrderDetailActivity.class);
                                    intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                    startActivityForResult(intent, 101);
                                }
                                break;
                            case 2:
                            case 4:
                                intent = new Intent(HousekeepingOrderActivity.this, HousekeepingWaitserviceDetailActivity.class);
                                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                startActivityForResult(intent, 101);
                                break;
                        }
                    }
                });

                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent;
                        // Only the cancel and pay buttons inside a row are handled; clicks on
                        // other child views do nothing.
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                // Status "1" asks for a plain confirmation. Status "2" asks for a
                                // reason, which is stored in cancelReason. Any other status makes
                                // the cancel button do nothing.
                                if (mAdapter.getData().get(position).getOrderStatus().equals("1")) {
                                    ConfirmDialog dialog = new ConfirmDialog();
                                    dialog.show(getFragmentManager(), "confirmDialog");
                                    dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                                        @Override
                                        public void onConfirm() {
                                            CancelBean cancelBean = new CancelBean();
                                            cancelBean.setOrderCode(mAdapter.getData().get(position).getOrderCode());
                                            onCancel(cancelBean);
                                        }
                                    });
                                } else if (mAdapter.getData().get(position).getOrderStatus().equals("2")) {
                                    CancelConfirmDialog dialog = new CancelConfirmDialog();
                                    dialog.show(getFragmentManager(), "confirmDialog");
                                    dialog.setListener(new CancelConfirmDialog.OnSuccessListener() {
                                        @Override
                                        public void onConfirm(String data) {
                                            CancelBean cancelBean = new CancelBean();
                                            cancelBean.setOrderCode(mAdapter.getData().get(position).getOrderCode());
                                            cancelBean.setCancelReason(data);
                                            onCancel(cancelBean);
                                        }
                                    });
                                }
                                break;

                            // Opens the same order detail page that is used for tapped rows of
                            // types 1 and 3.
                            case R.id.btn_pay:
                                intent = new Intent(HousekeepingOrderActivity.this, HousekeepingOrderDetailActivity.class);
                                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                startActivityForResult(intent, 101);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 取消订单
     *
     * @param bean
     */
    private void onCancel(CancelBean bean) {
        // Posts the order code, plus the reason when one was collected, as JSON with the user's
        // token. Success reloads the current tab; failures only toast and log.
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(bean));
        subscribe.onCancel(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/cancel", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataSuccess(Object response, String msg) {
                getOrderList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning RESULT_OK triggers a reload.
        if (resultCode == RESULT_OK) {
            getOrderList();
        }
    }
}
