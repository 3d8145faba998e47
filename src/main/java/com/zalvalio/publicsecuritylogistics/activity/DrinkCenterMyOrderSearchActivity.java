/*
 * Searches the seller's own orders by free text and shows the results in the same adapter used by
 * the order list screen. The list is created before the listeners are attached. getOrderList runs
 * on each resume and on each tap of the search button, and it reads the text field at that moment.
 * There are no tabs and no type parameter here; the only filter sent is the typed text.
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
import androidx.recyclerview.widget.OrientationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkSellerMyOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkCenterMyOrderSearchBinding;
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

public class DrinkCenterMyOrderSearchActivity extends RxActivity {

    ActivityDrinkCenterMyOrderSearchBinding binding;
    private DrinkSellerMyOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_drink_center_my_order_search);
        ImmersionBar.with(this).init();
        init();
    }

    /**
     * initRecyclerView must run first because initEvent registers click listeners on mAdapter.
     */
    private void init(){
        initRecyclerView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first show the field is empty, so the first request carries no search term. Returning
        // from a detail screen runs the last typed search again.
        getOrderList();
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

    private void initEvent(){

        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads whatever is in the field now, so an emptied field requests the list
                // without a filter.
                getOrderList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DrinkCenterMyOrderSearchActivity.this, DrinkSellerOrderDetailActivity.class);
                // Same hand-off as the order list screen: the tapped order is sent as a
                // Serializable extra with operType 0.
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
    }

    private void getOrderList(){
        // 网络请求
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);

        Map<String,String> map = new HashMap<>();
        // The msg key is added only for non-empty text. For example, typing abc sends msg=abc,
        // while an empty field sends an empty map.
        if (!TextUtils.isEmpty(binding.etSearch.getText().toString())){
            map.put("msg",binding.etSearch.getText().toString()+"");
        }
        // Built on the application's base URL and sent with the user's token. This screen has no
        // spinner, so the callbacks only update the list or report the error.
        subscribe.onSearchSellerMyOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/searchMyOrderList", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<DrinkOrderBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // A failed search shows and logs the message and leaves the previous
                        // results on screen.
                        Toast.makeText(DrinkCenterMyOrderSearchActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataFault(String error, int errorNo) {
                        Toast.makeText(DrinkCenterMyOrderSearchActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
                    }

                    @Override
                    public void onDataSuccess(DrinkOrderBean data, String msg) {

                        // Replaces the whole list with the results, so rows from an earlier search
                        // are dropped.
                        mAdapter.setNewData(data.getScPosGoodsOrderList());
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }
}
