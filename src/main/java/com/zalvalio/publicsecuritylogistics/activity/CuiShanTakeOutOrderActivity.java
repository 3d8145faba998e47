/*
 * Lists the user's takeout orders, filtered by four status tabs. Tab positions 0–3 become
 * currentType 1–4, which is sent as "type" when the first page of 20 orders is requested. The list
 * reloads on resume, on a tab change, on pull-to-refresh, after a cancel and when a started screen
 * returns RESULT_OK. Each successful load builds a new adapter and rebinds its click handlers.
 * Tapping a row opens the order detail, and the child buttons cancel the order after confirmation,
 * open the comment or detail screen, or show the order's code in a dialog.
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
import com.zalvalio.publicsecuritylogistics.adapter.CuiShanTakeOutOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.LaundryQrcodeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CuiShanTakeOutOrderActivity extends RxActivity {
    ActivityTakeOutOrderBinding binding;
    private CuiShanTakeOutOrderAdapter mAdapter;
    /**
     * Rebuilt from scratch on each successful load and handed to a new adapter.
     */
    private List<TakeOutOrderbean.Order> mData;
    private String title;
    /**
     * A 1-based filter sent to the server. The default of 1 matches the first tab, which initTab
     * selects.
     */
    private int currentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_order);
        ImmersionBar.with(this).init();
        title = getIntent().getStringExtra("title");
        binding.secondTitleName.setText(title);
        init();
    }

    private void init() {
        initRecyclerView();
        initTab();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty adapter so the list has one before the first response arrives.
        // getOrderList replaces it on every successful load.
        mAdapter = new CuiShanTakeOutOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        // Adds a vertical divider in the bg_main color with a size of 2.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    private void initTab() {
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已下单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("待评价"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已取消"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
        // initTab runs before initEvent, so this selection happens before the tab listener exists
        // and does not start a load. The first load comes from onResume.
        binding.tablayout.getTabAt(0).select();
    }

    /**
     * The spinner is turned on here because showing it from code does not trigger the swipe
     * listener. A pull gesture shows the spinner itself, which is why that listener calls
     * getOrderList directly.
     */
    private void onRefresh() {
        binding.swipeRefreshLayout.setRefreshing(true);
        getOrderList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Positions are 0-based and types are 1-based. For example, the third tab
                // (position 2) requests type 3.
                currentType = tab.getPosition() + 1;
                onRefresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            // Reselecting the current tab does not reload the list.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
    }

    /**
     * Always requests page 1 with 20 orders, so later pages are never fetched. The type is
     * captured in requestType so that the reply can be matched to the tab that asked for it.
     */
    private void getOrderList() {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "1");
        map.put("pageSize", "20");
        map.put("type", currentType + "");
        final int requestType = currentType;
        subscribe.getOrderList1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/goods_order_list", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<TakeOutOrderbean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                // On either failure, the spinner stops and the previous list stays on screen.
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                binding.swipeRefreshLayout.setRefreshing(false);
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(TakeOutOrderbean bean, String msg) {
                // Drops a reply for a tab that is no longer selected. For example, if a type 1
                // request is still pending when the user switches to tab 2 (type 2), the type 1
                // reply is discarded, and the newer request updates the list and stops the
                // spinner.
                if (requestType != currentType) {
                    return;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                mData = new ArrayList<>();
                // A null bean gives an empty list.
                if (bean != null) {
                    mData.addAll(bean.getScPosGoodsOrderList());
                }
                mAdapter = new CuiShanTakeOutOrderAdapter(mData);
                mAdapter.openLoadAnimation();
                binding.recyclerView.setAdapter(mAdapter);
                // The listeners are attached to the new adapter because the previous adapter and
                // its listeners have just been replaced.
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(CuiShanTakeOutOrderActivity.this, CuiShanTakeOutOrderDetailActivity.class);
                        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                        // Sends the tab type as it is when the row is tapped. Request code 101
                        // lets onActivityResult reload the list when the detail screen returns
                        // RESULT_OK.
                        intent.putExtra("type", currentType);
                        startActivityForResult(intent, 101);
                    }
                });
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                ConfirmDialog dialog = new ConfirmDialog();
                                dialog.show(getFragmentManager(), "confirmDialog");
                                dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Reads the order at the tapped position from the adapter
                                        // that is current when the user confirms, then cancels it
                                        // by its order code.
                                        onCancel(mAdapter.getData().get(position).getOrderCode());
                                    }
                                });
                                break;
                            case R.id.btn_pay:
                                // An order whose status string is "7" opens
                                // TakeOutCommentActivity. Any other status opens the detail screen
                                // without the "type" extra.
                                if (mAdapter.getData().get(position).getOrderStatus().equals("7")) {
                                    Intent intent1 = new Intent(CuiShanTakeOutOrderActivity.this, TakeOutCommentActivity.class);
                                    intent1.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                    startActivityForResult(intent1, 101);
                                } else {
                                    Intent intent = new Intent(CuiShanTakeOutOrderActivity.this, CuiShanTakeOutOrderDetailActivity.class);
                                    intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                    startActivityForResult(intent, 101);
                                }
                                break;
                            case R.id.img_qr:
                                LaundryQrcodeDialog dialog1 = new LaundryQrcodeDialog();
                                Bundle bundle = new Bundle();
                                // Shows the order's orderno2 value in LaundryQrcodeDialog under a
                                // fixed title.
                                bundle.putString("code", mAdapter.getData().get(position).getOrderno2());
                                bundle.putString("title", "取餐号");
                                dialog1.setArguments(bundle);
                                dialog1.show(getFragmentManager(), "qrCodeDialog");
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the order code to the cancel endpoint. On success it shows a confirmation toast and
     * reloads the current tab. Failures show a toast and log the error, and the list is left
     * unchanged.
     */
    private void onCancel(String id) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("orderCode", id);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        subscribe.onCancel1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/orderCancel", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(CuiShanTakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Toast.makeText(CuiShanTakeOutOrderActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                getOrderList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK reloads the current tab. Any other result leaves
        // the list as it is.
        if (resultCode == RESULT_OK) {
            getOrderList();
        }
    }
}
