/*
 * Lists drink orders that match an optional search text, and lets the user accept or finish them
 * from the list. The layout binding and a DrinkSellerOrderAdapter are set up in onCreate and used
 * by every method. getOrderList fills the adapter, and it runs on every onResume and on each tap
 * of the search button. Tapping a row opens the order detail screen, while a row's confirm button
 * sends an accept or finish request chosen by the order's status. Each successful request calls
 * getOrderList again so the list shows the new state, and any failed request shows a toast, is
 * logged and leaves the list as it was.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkSellerOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterPOrderSearchBinding;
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

public class DrinkCenterPOrderSearchActivity extends RxActivity {

    /**
     * Data-binding object for the screen; the search box, buttons and list are all reached through
     * it.
     */
    ActivityDrinkCenterPOrderSearchBinding binding;

    /**
     * Created in initRecyclerView; its data list is replaced on each successful fetch and read by
     * position in both click handlers.
     */
    private DrinkSellerOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drink_center_p_order_search);
        ImmersionBar.with(this).init();
        // Runs before onResume, so the adapter and its listeners exist before the first fetch is
        // sent.
        init();
    }

    private void init() {
        // The adapter must exist before initEvent registers listeners on it; swapping these two
        // calls would throw a NullPointerException.
        initRecyclerView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than only in onCreate also reloads the list when the user returns
        // from the detail screen, where the order may have changed.
        getOrderList();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; rows appear only after getOrderList succeeds.
        mAdapter = new DrinkSellerOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        // Adds a divider in the main background colour, with a size value of 2, between rows.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(LinearLayoutManager.VERTICAL, ContextCompat.getColor(this,R.color.bg_main),
                2));
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rereads the search box, so one method serves both the initial load and a
                // filtered search.
                getOrderList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DrinkCenterPOrderSearchActivity.this, DrinkSellerOrderDetailActivity.class);
                // The clicked order is passed whole as a Serializable under "bean", and operType 1
                // is also sent to the detail screen.
                intent.putExtra("bean", (Serializable) mAdapter.getData().get(position));
                intent.putExtra("operType", 1);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btn_confirm:
                        // Status "10" sends an accept request, and "2" and "3" both send a finish
                        // request; for any other status the button does nothing.
                        switch (mAdapter.getData().get(position).getOrderStatus()){
                            case "10":
                                acceptOrder(mAdapter.getData().get(position).getOrderCode());
                                break;
                            case "2":
                                finishOrder(mAdapter.getData().get(position).getOrderCode());
                                break;
                            case "3":
                                finishOrder(mAdapter.getData().get(position).getOrderCode());
                                break;
                        }
                        break;
                }
            }
        });
    }

    private void getOrderList(){
        DrinkServiceSubscribe drinkServiceSubscribe = new DrinkServiceSubscribe(this);
        Map<String,String> map = new HashMap<>();
        // Empty text adds no "msg" key, so the request goes out with an empty parameter map;
        // typing "abc" instead sends msg=abc.
        if(!TextUtils.isEmpty(binding.etSearch.getText().toString())) {
            map.put("msg", binding.etSearch.getText().toString());
        }
        // The URL is the application's base URL plus this path, and the logged-in user's token is
        // sent with the request.
        drinkServiceSubscribe.onSearchOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/searchOrderList", this,map,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkOrderBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // Network failures and data failures are handled alike: the message is
                        // shown and logged, and nothing is retried.
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String errorMsg, int errorCode) {
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + errorMsg);
                    }

                    @Override
                    public void onDataSuccess(DrinkOrderBean bean, String msg) {
                        // Replaces the adapter's whole list with the orders in the response rather
                        // than appending to it.
                        mAdapter.setNewData(bean.getScPosGoodsOrderList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    //接单
    private void acceptOrder(String orderCode){
        DrinkServiceSubscribe drinkServiceSubscribe = new DrinkServiceSubscribe(this);
        // The request body is only the order code, wrapped in a CancelBean and turned into JSON by
        // Gson.
        CancelBean bean = new CancelBean();
        bean.setOrderCode(orderCode);
        drinkServiceSubscribe.acceptOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/acceptOrder", this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String errorMsg, int errorCode) {
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + errorMsg);
                    }

                    @Override
                    public void onDataSuccess(Object bean, String msg) {
                        // Reloads with the current search text, so the accepted order shows its
                        // new status.
                        getOrderList();
                    }
                });
    }

    //完成订单
    private void finishOrder(String orderCode){
        DrinkServiceSubscribe drinkServiceSubscribe = new DrinkServiceSubscribe(this);
        // Same body shape as acceptOrder; only the endpoint and method differ.
        CancelBean bean = new CancelBean();
        bean.setOrderCode(orderCode);
        drinkServiceSubscribe.finishOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/finishOrder", this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String errorMsg, int errorCode) {
                        Toast.makeText(DrinkCenterPOrderSearchActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + errorMsg);
                    }

                    @Override
                    public void onDataSuccess(Object bean, String msg) {
                        // Refreshes the list after finishing, just as after accepting.
                        getOrderList();
                    }
                });
    }
}
