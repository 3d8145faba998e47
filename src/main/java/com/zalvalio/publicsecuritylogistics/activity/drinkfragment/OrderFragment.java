/*
 * Shows the user's drink orders under four status tabs. The selected tab sets currentType (tab
 * position plus one), which is sent as "type". Resuming the fragment, choosing a tab or swiping
 * down reloads the list. Each reply that still matches the current type builds a new adapter and
 * attaches its click handlers. What the row buttons do depends on currentType and, for type 2, on
 * the order status. A confirmed cancel posts the order code and then reloads the list.
 */
package com.zalvalio.publicsecuritylogistics.activity.drinkfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderCommentActivity;
import com.zalvalio.publicsecuritylogistics.activity.DrinkOrderDetailActivity;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFragment extends Fragment implements View.OnClickListener {
    private XTabLayout tabLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private DrinkOrderAdapter mAdapter;
    private FrameLayout flBack;
    private List<DrinkOrderBean.Item> mData;
    /**
     * Order type sent to the server, from 1 to 4. It follows the selected tab and drives what the
     * row buttons do.
     */
    private int currentType = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps run in order: initView finds the views, initEvnet attaches listeners, then
        // init adds the tabs and sets up the list.
        View root = inflater.inflate(R.layout.fragment_drink_order, container, false);
        initView(root);
        initEvnet();
        init();
        return root;
    }

    private void initView(View root) {
        flBack = root.findViewById(R.id.fl_back);
        tabLayout = root.findViewById(R.id.tablayout);
        refreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    private void initEvnet() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab positions 0 to 3 map to types 1 to 4; for example, the third tab (position
                // 2) requests type 3.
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
        // During a swipe the layout already shows its spinner, so this only fetches.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderList();
            }
        });
    }

    private void init() {
        initTab();
        initRecyclerView();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so returning from the detail or comment screen
        // shows fresh statuses.
        onRefresh();
    }

    /**
     * Shows the spinner for refreshes that do not come from a swipe, such as a tab change or
     * onResume.
     */
    private void onRefresh() {
        refreshLayout.setRefreshing(true);
        getOrderList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(getActivity(), R.color.bg_main), 2));

    }


    /**
     * Adds four tabs in a fixed order. This order is the type mapping used in onTabSelected, and
     * type 1 matches tab 0.
     */
    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("已下单"));
        tabLayout.addTab(tabLayout.newTab().setText("已接单"));
        tabLayout.addTab(tabLayout.newTab().setText("已取消"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));
        tabLayout.getTabAt(0).select();
        currentType = 1;
    }

    private void getOrderList() {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(getActivity());
        // Records the type at send time, so a reply that arrives after a tab switch can be
        // recognised.
        final int requestType = currentType;
        Map<String, String> parmas = new HashMap<>();
        parmas.put("type", currentType + "");
        Log.i("TAG", currentType + "---");
        subscribe.getOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/orderList", getActivity(), parmas, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkOrderBean>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(DrinkOrderBean data, String msg) {
                // A reply for an old tab is dropped without hiding the spinner; the reply for the
                // current tab hides it.
                if (requestType != currentType) {
                    return;
                }
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data) + "----");
                refreshLayout.setRefreshing(false);
                // A fresh adapter is built for every reply, so the click listeners below must be
                // attached again each time.
                mAdapter = new DrinkOrderAdapter(data.getScPosGoodsOrderList(), currentType);
                mAdapter.openLoadAnimation();
                recyclerView.setAdapter(mAdapter);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), DrinkOrderDetailActivity.class);
                        // The detail screen receives the type, so it can tell which tab the order
                        // came from.
                        intent.putExtra("type", currentType);
                        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                    }
                });
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // The confirm button only acts on the first tab, where it opens the
                            // order detail. On other tabs it does nothing.
                            case R.id.btn_confirm:
                                if (currentType == 1) {
                                    Intent intent = new Intent(getActivity(), DrinkOrderDetailActivity.class);
                                    intent.putExtra("type", currentType);
                                    intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                    startActivity(intent);
                                }
                                break;
                            // On tab 1 this button always asks to cancel. On tab 2 it depends on
                            // the order status; on other tabs it does nothing.
                            case R.id.btn_cancel:
                                if (currentType == 1) {
                                    showCancelDialog(mAdapter.getData().get(position).getOrderCode());
                                }else if(currentType==2){
                                    String orderStatus = mAdapter.getData().get(position).getOrderStatus();
                                    // A status of "2" or "3" leads to the cancel dialog; any other
                                    // status opens the comment screen for this order.
                                    if (orderStatus.equals("2") || orderStatus.equals("3")) {
                                        showCancelDialog(mAdapter.getData().get(position).getOrderCode());

                                    } else {
                                        Intent intent = new Intent(getActivity(), DrinkOrderCommentActivity.class);
                                        intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                                        startActivity(intent);
                                    }
                                }
                                break;
                        }
                    }
                });
            }
        });

    }

    /**
     * Asks for confirmation and cancels the order only when the user confirms; the listener is set
     * before the dialog is shown.
     */
    private void showCancelDialog(String code) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "确定取消订单吗?");
        dialog.setArguments(bundle);
        dialog.setListener(new ConfirmDialog.OnSuccessListener() {
            @Override
            public void onConfirm() {
                cancelOrder(code);
            }
        });
        dialog.show(getActivity().getFragmentManager(), "confirmDialog");
    }

    /**
     * Posts the order code to the cancel endpoint. On an error it shows a toast and stops the
     * spinner.
     */
    private void cancelOrder(String orderCode) {
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(getActivity());
        Map<String, String> parmas = new HashMap<>();
        parmas.put("orderCode", orderCode);
        Log.i("TAG", orderCode + "---");
        subscribe.cancelOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/orderCancel", getActivity(), parmas, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataFault(String error, int errorCode) {
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                // On success the list is fetched again for the current tab, so the cancelled order
                // moves out of it.
                getOrderList();
            }
        });
    }
}
