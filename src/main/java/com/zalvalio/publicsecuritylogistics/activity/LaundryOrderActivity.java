/*
 * Shows the signed-in user's laundry orders for one status at a time, chosen by four tabs, and
 * lets the user cancel an order, open its detail screen or view a QR code for it. Each load goes
 * through getOrderList, which posts the status code and the user token through
 * LaundryServiceSubscribe and rebuilds the list adapter from the reply. The selected status lives
 * in currentType, which the tab listener sets and getOrderList reads. The list reloads on resume,
 * on tab change, on pull-to-refresh, after a successful cancel and when the detail screen returns
 * RESULT_OK.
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
import com.zalvalio.publicsecuritylogistics.adapter.LaundryOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryOrderBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.LaundryQrcodeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 洗衣服务——订单
 */
public class LaundryOrderActivity extends RxActivity {


    /**
     * Created from activity_laundry_order in onCreate; every view access goes through it, so it
     * must be set before init() runs.
     */
    ActivityLaundryOrderBinding binding;
    private LaundryOrderAdapter mAdapter;
    /**
     * Replaced by a new list on each successful load rather than changed in place, and handed to a
     * newly built adapter.
     */
    private List<LaundryOrderBean> mData;
    /**
     * Status code sent to the server, equal to the selected tab position plus one, so 1 to 4; it
     * starts at 1 to match tab 0, which initTab selects.
     */
    private int currentType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laundry_order);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * initTab runs before initEvent, so selecting tab 0 happens before any tab listener exists and
     * sends no request; the first load comes from onResume instead.
     */
    private void init() {
        initRecyclerView();
        initTab();
        initEvent();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                LinearLayoutManager.VERTICAL, ContextCompat.getColor(this, R.color.bg_main), 2));

    }

    private void initTab() {
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已下单"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("服务中"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已取消"));
        binding.tablayout.addTab(binding.tablayout.newTab().setText("已完成"));
        binding.tablayout.getTabAt(0).select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes to the foreground, including the first start and
        // coming back from the detail screen.
        onRefresh();
    }

    /**
     * Turns the spinner on by hand for loads the user did not start by pulling; the swipe gesture
     * shows its own spinner, so that listener calls getOrderList directly.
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
                // For example, the third tab (position 2) gives currentType 3, and the list is
                // reloaded with the status "3".
                currentType = tab.getPosition() + 1;
                onRefresh();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing; pulling down is the only way
            // to reload the same tab.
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


    private void getOrderList() {
        // Captures the status this request was made for, so the reply can be compared with
        // whatever tab is selected when it arrives.
        final int requestType = currentType;
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.getOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/myXiyiOrder", this,
                String.valueOf(requestType), MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<List<LaundryOrderBean>>() {
                    @Override
                    public void onNetFault(String error, int errorId) {
                        // The spinner is hidden on any failure, even one that belongs to a tab the
                        // user has already left.
                        Toast.makeText(LaundryOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int errorId) {
                        Toast.makeText(LaundryOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(List<LaundryOrderBean> result, String message) {
                        // Drops replies for a tab the user has since left: if tab 2 (status 2) and
                        // then tab 4 (status 4) are tapped quickly, the status 2 reply finds 2 !=
                        // 4 and returns, so the older list never replaces the newer one.
                        if (requestType != currentType) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                        mData = new ArrayList<>();
                        // A null result leaves the list empty, so the screen shows no rows instead
                        // of failing.
                        if (null != result) {
                            mData.addAll(result);
                        }
                        // The adapter is rebuilt on every load, not updated, and is given the
                        // status code of the list it shows.
                        mAdapter = new LaundryOrderAdapter(mData, currentType);
                        mAdapter.openLoadAnimation();
                        binding.recyclerView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(LaundryOrderActivity.this, LaundryOrderDetailActivity.class);
                                // Rows are read through the mAdapter field, which always holds the
                                // adapter from the latest load.
                                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                // onActivityResult does not check this request code; any RESULT_OK
                                // from a started activity reloads the list.
                                startActivityForResult(intent,101);
                            }
                        });
                        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.btn_cancel:
                                        ConfirmDialog dialog = new ConfirmDialog();
                                        // The dialog is shown before its listener is attached; the
                                        // cancel request is sent only when the user confirms.
                                        dialog.show(getFragmentManager(), "confirmDialog");
                                        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                                            @Override
                                            public void onConfirm() {
                                                // The cancel body carries only the order code of the
                                                // tapped row.
                                                CancelBean bean = new CancelBean();
                                                bean.setOrderCode(mAdapter.getData().get(position).getOrderCode());
                                                onCancel(bean);
                                            }
                                        });
                                        break;
                                    // This button opens the same detail screen as tapping the row
                                    // itself.
                                    case R.id.btn_confirm:
                                        Intent intent = new Intent(LaundryOrderActivity.this, LaundryOrderDetailActivity.class);
                                        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                        startActivityForResult(intent,101);
                                        break;
                                    case R.id.img_qrcode:
                                        LaundryQrcodeDialog qrCodeDialog = new LaundryQrcodeDialog();
                                        Bundle bundle = new Bundle();
                                        // The QR dialog receives this row's getHuoCode value under
                                        // the key "code".
                                        bundle.putString("code", mAdapter.getData().get(position).getHuoCode());
                                        qrCodeDialog.setArguments(bundle);
                                        qrCodeDialog.show(getFragmentManager(), "qrCodeDialog");
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Serializes the bean to a JSON string with GsonUtils and posts it with the user token to the
     * cancel endpoint. Failures only show a toast and a log line, since this path never turns on
     * the spinner.
     */
    private void onCancel(CancelBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.onCancel(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/cancel", this, GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errorId) {
                        Toast.makeText(LaundryOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int errorId) {
                        Toast.makeText(LaundryOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object result, String message) {
                        // Reloads the current tab so the cancelled order moves out of it; the
                        // spinner is not shown for this reload.
                        getOrderList();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK leaves the list as it is, although onResume still reloads
        // it when the screen comes back.
        if (resultCode == RESULT_OK) {
            getOrderList();
        }
    }
}
