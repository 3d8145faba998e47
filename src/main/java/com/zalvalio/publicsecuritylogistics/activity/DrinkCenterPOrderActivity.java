/*
 * Lists the seller's orders from the orderListSeller endpoint in two tabs and lets the seller act
 * on them from each row's confirm button. It follows the same cycle as the own-order list:
 * onResume, a tab change or a pull-down fetch the current tab's orders. A response for a tab the
 * user has already left is ignored. A tap on the confirm button picks an action from the order's
 * status and sends that order's code. On success it reloads the current tab through onRefresh.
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
import com.zalvalio.publicsecuritylogistics.adapter.DrinkSellerOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterPOrderBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DrinkCenterPOrderActivity extends RxActivity {

    ActivityDrinkCenterPOrderBinding binding;
    private DrinkSellerOrderAdapter mAdapter;

    /**
     * Tab position plus one: tab 0 gives 1 and tab 1 gives 2, sent as the type parameter.
     */
    private int currentType = 1;//1-现货 2-预约

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_drink_center_p_order);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * Order matters here. mAdapter must exist before initEvent registers listeners on it, and the
     * first tab is selected before the tab listener is attached, so that selection triggers no
     * request.
     */
    private void init(){
        initRecyclerView();
        initTab();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on first show and again after returning from the detail or search screen.
        onRefresh();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new DrinkSellerOrderAdapter(new ArrayList<>());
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
        // The spinner is turned on in code because tab changes, resumes and completed actions
        // reach here without a pull gesture.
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
                Intent intent = new Intent(DrinkCenterPOrderActivity.this, DrinkCenterPOrderSearchActivity.class);
                startActivity(intent);
            }
        });

        binding.tablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // currentType is updated first, so the request built next sends the new tab's
                // type.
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
                Intent intent = new Intent(DrinkCenterPOrderActivity.this, DrinkSellerOrderDetailActivity.class);
                intent.putExtra("bean",(Serializable) mAdapter.getData().get(position));
                // This list passes operType 1 with the tapped order, whereas the own-order screens
                // pass 0 to the same detail screen.
                intent.putExtra("operType",1);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    // The status decides the action: "2" and "3" both finish the order, "10"
                    // accepts it, and any other status does nothing. The match is on exact
                    // strings, so a status such as "02" matches no case.
                    switch (mAdapter.getData().get(position).getOrderStatus()){
                        case "2":
                            // The code is read from the adapter's data at tap time, so it comes
                            // from the list as it stood after the last refresh.
                            finishOrder(mAdapter.getData().get(position).getOrderCode());
                            break;
                        case "3":
                            finishOrder(mAdapter.getData().get(position).getOrderCode());
                            break;
                        case "10":
                            acceptOrder(mAdapter.getData().get(position).getOrderCode());
                            break;
                    }

                    break;
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull gesture already shows the spinner, so this skips onRefresh and calls
                // getOrderList directly.
                getOrderList();
            }
        });
    }

    private void getOrderList(){
        // 网络请求
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);

        Map<String,String> map = new HashMap<>();
        map.put("type",currentType+"");
        // Captured so onDataSuccess can drop a reply that arrives after a tab switch: type 1 is
        // requested, tab 2 is selected, and the type 1 reply is ignored. Both fault handlers stop
        // the spinner without this check.
        final int requestType = currentType;
        // Built on the application's base URL and sent with the user's token; the type goes as a
        // string, for example "2".
        subscribe.getSellerPOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/orderListSeller", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkOrderBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataSuccess(DrinkOrderBean data, String msg) {
                        // When the reply is dropped, the spinner stays on; the newer request
                        // started by the tab change is the one that turns it off.
                        if (requestType != currentType) {
                            return;
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);

                        // The returned orders replace the whole list rather than being appended.
                        mAdapter.setNewData(data.getScPosGoodsOrderList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 接单
     */
    private void acceptOrder(String code){
        // 网络请求
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        // The order code is put into a CancelBean and serialized to a JSON string with GsonUtils.
        // The request body is that object as JSON, with orderCode set to the tapped order's code.
        CancelBean cancelBean = new CancelBean();
        cancelBean.setOrderCode(code);
        subscribe.acceptOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/acceptOrder", this,
                GsonUtils.getInstance().gsonToString(cancelBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errorNo) {
                        // No spinner was started for this action, so a failure only shows and logs
                        // the message and the list stays as it was.
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        // Reloads the current tab with the spinner shown, so the list is refetched
                        // after the order is accepted.
                        onRefresh();
                    }
                });
    }

    /**
     * 完成出餐
     */
    private void finishOrder(String code){
        // 网络请求
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        // Same body as acceptOrder: a CancelBean with just the order code set, serialized to JSON
        // before sending.
        CancelBean cancelBean = new CancelBean();
        cancelBean.setOrderCode(code);

        // Used for statuses "2" and "3". A failure leaves the list unchanged and only shows and
        // logs the message.
        subscribe.finishOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/finishOrder", this,
                GsonUtils.getInstance().gsonToString(cancelBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterPOrderActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        // On success the current tab is fetched again with the spinner shown, so
                        // the list reflects the server's data after the action.
                        onRefresh();
                    }
                });
    }
}
