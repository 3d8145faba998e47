/*
 * Lists the user's takeout orders in four tabs, and lets each order be opened, cancelled, reviewed
 * or shown as a pickup QR code. The selected tab position plus one becomes currentType, which is
 * sent as the type filter. Every load asks for page 1 with 20 orders, so at most 20 orders of a
 * tab are shown. Each successful response replaces the adapter together with its click listeners.
 * Loads happen on each resume, on a tab change, on pull-to-refresh, after a cancel, and when a
 * screen started from here returns RESULT_OK.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.app.Activity;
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
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutOrderAdapter;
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

public class TakeOutOrderActivity extends RxActivity {


    ActivityTakeOutOrderBinding binding;
    /**
     * Type filter sent to the server, from 1 to 4, matching tab positions 0 to 3. It starts at 1
     * to match the tab that initTab selects.
     */
    private int currentType = 1;
    /**
     * Replaced by a new list on each successful load and handed to a new adapter.
     */
    private List<TakeOutOrderbean.Order> mData;
    private TakeOutOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_order);
        ImmersionBar.with(this).init();
        init();
    }

    private void init(){
        // initEvent attaches the tab listener only after initTab has selected the first tab, so
        // that first selection triggers no load. The first load comes from onResume.
        initRecyclerView();
        initTab();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so changes made on other screens appear
        // when returning here.
        onRefresh();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // An empty adapter is attached up front so the RecyclerView has one before the first
        // response arrives. Each load replaces it.
        mAdapter = new TakeOutOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(this, R.color.bg_main), 2));
    }

    private void initTab() {
        // Tab order fixes the type codes: the first tab sends type 1, the second 2, the third 3
        // and the fourth 4.
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已下单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("待评价"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已取消"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
        binding.tablayout.getTabAt(0).select();
    }

    private void onRefresh() {
        // Shows the spinner for refreshes started in code. A pull gesture already shows it, so the
        // swipe listener calls getOrderList directly.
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
                // currentType changes before the request is built; for example, selecting the
                // third tab (position 2) sends type 3.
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
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
    }

    /*
     * 获取订单列表
     * */
    private void getOrderList() {
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("pageNo", 1 + "");
        param.put("pageSize", "20");
        param.put("type", currentType + "");
        // Records the type this request was sent for, so a late response for a tab that is no
        // longer selected can be recognised.
        final int requestType = currentType;
        service.getOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/goods_order_list", this, param,
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<TakeOutOrderbean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        // The spinner is stopped on every path, except a list for a tab no longer
                        // selected, whose newer request stops it.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(TakeOutOrderbean orderbean, String msg) {
                        // A response whose type no longer matches the selected tab is dropped,
                        // leaving the list and spinner to the newer request.
                        if (requestType != currentType) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        mData = new ArrayList<>();
                        // A null body yields an empty list, and therefore an empty adapter.
                        if (orderbean != null) {
                            mData.addAll(orderbean.getScPosGoodsOrderList());
                        }
                        // Replacing the adapter replays the load animation. The listeners below
                        // belong to the adapter, so they must be set again after each load.
                        mAdapter = new TakeOutOrderAdapter(mData);
                        mAdapter.openLoadAnimation();
                        binding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(TakeOutOrderActivity.this, TakeOutOrderDetailActivity.class);
                                // Passes the tapped order and the current tab type to the detail
                                // screen. Its result reaches onActivityResult.
                                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                intent.putExtra("type", currentType);
                                startActivityForResult(intent, 100+1);
                            }
                        });
                        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Each child view id has its own action; any other id does
                                // nothing.
                                switch (view.getId()) {
                                    case R.id.btn_cancel:
                                        ConfirmDialog dialog = new ConfirmDialog();
                                        dialog.show(getFragmentManager(), "confirmDialog");
                                        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The order code is read from the adapter at confirm
                                                // time, not when the dialog opens.
                                                onCancel(mAdapter.getData().get(position).getOrderCode());
                                            }
                                        });
                                        break;

                                    case R.id.btn_pay:
                                        // Status "7" opens the comment screen and every other
                                        // status opens the detail screen. Both use the same
                                        // request code, so either can trigger a reload on return.
                                        if (mAdapter.getData().get(position).getOrderStatus().equals("7")) {
                                            Intent intent = new Intent(TakeOutOrderActivity.this, TakeOutCommentActivity.class);
                                            intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                            startActivityForResult(intent, 100+1);
                                        } else {
                                            Intent intent = new Intent(TakeOutOrderActivity.this, TakeOutOrderDetailActivity.class);
                                            intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                            startActivityForResult(intent, 100+1);
                                        }
                                        break;

                                    case R.id.img_qr:
                                        // Shows the order's orderno2 value as a QR code under a
                                        // fixed title.
                                        LaundryQrcodeDialog qrcodeDialog = new LaundryQrcodeDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("code",mAdapter.getData().get(position).getOrderno2());
                                        bundle.putString("title", "取餐号");
                                        qrcodeDialog.setArguments(bundle);
                                        qrcodeDialog.show(getFragmentManager(), "qrCodeDialog");
                                        break;
                                }

                            }
                        });

                    }
                });
    }

    /*
     * 取消订单
     * */
    private void onCancel(String code) {
        // On success it toasts and reloads the current tab without showing the spinner. On failure
        // the list is left as it is.
        TakeOutServiceSubscribe service = new TakeOutServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("orderCode", code);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(param));
        service.onCancel(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/orderCancel", this, param,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(TakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(TakeOutOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object obj, String msg) {
                        Toast.makeText(TakeOutOrderActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                        getOrderList();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any started screen returning RESULT_OK reloads the
        // current tab. Any other result leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            getOrderList();
        }
    }
}
