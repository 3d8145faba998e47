/*
 * Lists the haircut orders that a seller can take, and lets the seller accept one. The list loads
 * on every onResume and on swipe-to-refresh, and each load replaces the whole adapter data. A
 * row's confirm button sends that row's item as JSON to the accept endpoint, and a success reloads
 * the list. Each list callback turns the refresh spinner off, so the spinner never stays on after
 * a response or a failure.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.HaircutTakeOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySellercenterTakeorderBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.widget.DividerItemDecoration;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaircutSellerTakeOrderActivity extends RxActivity {

    /**
     * Set in onCreate before init, which relies on it for the recycler view, back button and
     * refresh layout.
     */
    ActivitySellercenterTakeorderBinding binding;
    /**
     * Created by initRecyclerView with an empty list and filled only by getTakeOrderList
     * responses.
     */
    private HaircutTakeOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_sellercenter_takeorder);
        ImmersionBar.with(this).init();
        init();
    }
    private void init(){

        // Must run before initEvent: initEvent registers a listener on mAdapter, which is null
        // until this call.
        initRecyclerView();
        initEvent();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first load happens here, and coming back
        // from another screen reloads the list.
        super.onResume();
        onRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLinearLayoutManager);

        List<TakeOrderBean.Item> mList = new ArrayList<>();
        mAdapter = new HaircutTakeOrderAdapter(mList);
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
        // The divider arguments are passed as they stand, with the colour taken from
        // R.color.bg_main.
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(
                1,
                ContextCompat.getColor(this,R.color.bg_main),2));
    }

    private void onRefresh() {
        // A refresh started from code does not show SwipeRefreshLayout's spinner, so it is
        // switched on by hand here. The swipe listener skips this step because the layout has
        // already shown its spinner.
        binding.swipeRefreshLayout.setRefreshing(true);
        getTakeOrderList();

    }

    private void initEvent(){
    // Only btn_confirm is handled. The position indexes the adapter's current data, which the last
    // successful load replaced.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()){
                case R.id.btn_confirm:
                    acceptOrder(mAdapter.getData().get(position));
                    break;
            }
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
                getTakeOrderList();
            }
        });

    }


    /**
     * 获取接单数据
     */
    private void getTakeOrderList(){
        HaircutServiceSubscribe subscribe=new HaircutServiceSubscribe(this);
        Map<String,String> data=new HashMap<>();
        // The request sends a fixed "type" of "4" as its only parameter.
        data.put("type","4");
        subscribe.getTakeOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/orderList", this, data, MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<TakeOrderBean>() {
                    @Override
                    public void onNetFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerTakeOrderActivity.this,msg,Toast.LENGTH_SHORT).show();
                        // Clearing the spinner in both failure paths keeps it from spinning
                        // forever after an error.
                        binding.swipeRefreshLayout.setRefreshing(false);
                        LogUtils.getInstance().log("error="+msg);

                    }

                    @Override
                    public void onDataFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerTakeOrderActivity.this,msg,Toast.LENGTH_SHORT).show();
                        binding.swipeRefreshLayout.setRefreshing(false);

                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(TakeOrderBean data, String resultMsg) {

                        binding.swipeRefreshLayout.setRefreshing(false);
                        // setNewData replaces the whole list with the response's scPosHairList.
                        mAdapter.setNewData(data.getScPosHairList());
                        mAdapter.notifyDataSetChanged();

                    }
                });

    }

    /**
     * The request body is the whole item serialized by Gson, not a single field. On failure only a
     * toast appears and the list is left as it was.
     */
    private void acceptOrder(TakeOrderBean.Item order){
        HaircutServiceSubscribe subscribe=new HaircutServiceSubscribe(this);
        subscribe.acceptOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/acceptOrder", this, GsonUtils.getInstance().gsonToString(order), MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerTakeOrderActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);

                    }

                    @Override
                    public void onDataFault(String msg, int errCode) {
                        Toast.makeText(HaircutSellerTakeOrderActivity.this,msg,Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+msg);
                    }

                    @Override
                    public void onDataSuccess(Object data, String resultMsg) {
                        Toast.makeText(HaircutSellerTakeOrderActivity.this,"接单成功",Toast.LENGTH_SHORT).show();
                        // Reloads without turning the spinner on, so the refresh runs with no
                        // indicator.
                        getTakeOrderList();

                    }
                });

    }
}
