/*
 * Shows one housekeeping order passed in by the caller and lists its service records, which are
 * fetched from the server each time the screen resumes. onCreate inflates the layout and calls
 * init, which reads the "bean" extra, builds the adapter before wiring listeners on it, and fills
 * the header from the order's first detail item. Tapping a row's phone button opens the dialer;
 * tapping its comment button either walks through the finish-service dialogs or opens
 * HousekeepingCommentActivity, depending on the row's fwStatus. A successful finishService call
 * reloads the list through getServiceList, so both requests feed the same adapter.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.HousekeepingServiceAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingWaitserviceDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.FinishServiceDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectTimeDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.FinishServiceBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.ServicePersonBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HousekeepingWaitserviceDetailActivity extends RxActivity {

    /**
     * Data-binding object for the layout; it is set in onCreate and every other method reaches its
     * views through it.
     */
    ActivityHousekeepingWaitserviceDetailBinding binding;

    /**
     * Order read from the "bean" extra in init; both the header and getServiceList use only the
     * first entry of its detail list.
     */
    private HousekeepingOrderBean orderBean;

    /**
     * Holds the service records shown in the list; getServiceList replaces its data on each
     * successful load and the click listener reads rows from it by position.
     */
    private HousekeepingServiceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_waitservice_detail);
        ImmersionBar.with(this).init();
        // init must run after setContentView, because it writes into views that exist only once
        // binding is set.
        init();
    }

    private void init() {
        orderBean = (HousekeepingOrderBean) getIntent().getSerializableExtra("bean");
        // initRecyclerView has to come before initEvent, since initEvent registers a child-click
        // listener on mAdapter, which is null until initRecyclerView creates it.
        initRecyclerView();
        initEvent();

        binding.tvOrderno.setText("订单编号: " + orderBean.getOrderno());
        binding.tvDate.setText("下单日期: " + orderBean.getOrderWdate());

        // With a null or empty detail list the header shows only the order number and date, and
        // the image, name, count, price and time views keep their layout defaults.
        if (orderBean.getScPosJiazhOrdersDetailList() != null && orderBean.getScPosJiazhOrdersDetailList().size() > 0) {
            HousekeepingOrderBean.Item item = orderBean.getScPosJiazhOrdersDetailList().get(0);

            // Rounds the image corners with a radius of 10 and falls back to the default
            // housekeeping image if loading fails.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            requestOptions.error(R.mipmap.ic_housekeeping_default);

            // The image address is the app's image base URL with the item's image path appended to
            // it.
            Glide.with(this)
                    .load(MyApplication.getInstance().getImgUrl() + item.getGimg())
                    .apply(requestOptions)
                    .into(binding.imgGood);
            binding.tvName.setText(item.getViewName());
            binding.tvServiceNum.setText("服务次数: " + item.getOrderFwCount());
            binding.tvPrice.setText("价格: ￥" + item.getOrderPrice());
            binding.tvNums.setText("已服务次数: " + item.getOrderFwLastCount());
            // The validity-time label is written only when the date is non-empty; otherwise it
            // keeps its layout text.
            if (!TextUtils.isEmpty(item.getOrderFwLastDate())) {
                binding.tvServiceTime.setText("服务有效时间：" + item.getOrderFwLastDate());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in onCreate also covers the first display, since onResume
        // follows onCreate, and refreshes the records whenever the user comes back from the
        // comment screen or the dialer.
        getServiceList();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view; ids other than fl_phone and
                // btn_comment do nothing.
                switch (view.getId()) {
                    case R.id.fl_phone:
                        // ACTION_DIAL only opens the dialer with the worker's number filled in;
                        // the user still has to place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + mAdapter.getData().get(position).getFwUserMobile()));
                        startActivity(dialIntent);
                        break;
                    case R.id.btn_comment:
                        String fwStatus = mAdapter.getData().get(position).getFwStatus();
                        // The row's fwStatus picks the action: "1" starts the finish dialog, "4"
                        // opens the comment screen with the record code only, "5" also passes the
                        // stored log message, and any other value does nothing.
                        switch (fwStatus) {
                            case "1":
                                FinishServiceDialog serviceDialog = new FinishServiceDialog();
                                serviceDialog.show(getFragmentManager(), "serviceDialog");
                                serviceDialog.setListener(new FinishServiceDialog.OnSuccessListener() {
                                    @Override
                                    public void onConfirm(int time_type, String time) {
                                        // When time_type is 1 no request is sent; the time chosen
                                        // in SelectTimeDialog is written back into serviceDialog
                                        // through setDate. Any other time_type submits the finish
                                        // request straight away.
                                        if (time_type == 1) {
                                            SelectTimeDialog dialog = new SelectTimeDialog();
                                            dialog.show(getFragmentManager(), "timeDialog");
                                            dialog.setListener(new SelectTimeDialog.OnSuccessListener() {
                                                @Override
                                                public void onSelect(String time) {
                                                    serviceDialog.setDate(time);
                                                }
                                            });
                                        } else {
                                            // The record code is looked up by position at the
                                            // moment of confirmation, from whatever data the
                                            // adapter holds then.
                                            String fwCode = mAdapter.getData().get(position).getFwCode();
                                            // Seconds are appended to the chosen time, so a value
                                            // ending in "14:30" is sent ending in "14:30:00".
                                            finishService(fwCode, time + ":00");
                                        }
                                    }
                                });
                                break;
                            case "4":
                                Intent intent1 = new Intent(HousekeepingWaitserviceDetailActivity.this, HousekeepingCommentActivity.class);
                                intent1.putExtra("code", mAdapter.getData().get(position).getFwCode());
                                startActivity(intent1);
                                break;
                            case "5":
                                Intent intent2 = new Intent(HousekeepingWaitserviceDetailActivity.this, HousekeepingCommentActivity.class);
                                intent2.putExtra("code", mAdapter.getData().get(position).getFwCode());
                                // The existing log message is passed only when the record has a
                                // log object; otherwise the comment screen receives just the code.
                                if (mAdapter.getData().get(position).getScPosJiazhOrdersLog() != null) {
                                    intent2.putExtra("comment", mAdapter.getData().get(position).getScPosJiazhOrdersLog().getLogMsg());
                                }
                                startActivity(intent2);
                                break;
                        }
                        // Ends the outer case so btn_comment handling does not fall through.
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);//创建并设置Adapter
        // The list starts empty and only shows rows after getServiceList succeeds.
        mAdapter = new HousekeepingServiceAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void getServiceList() {
        HousekeepingServiceSubscribe housekeepingServiceSubscribe = new HousekeepingServiceSubscribe(this);
        Map<String, String> stringObjectMap = new HashMap<>();
        // The first detail item's detailCode is the only parameter; with no detail items the
        // request goes out with an empty map.
        if (orderBean.getScPosJiazhOrdersDetailList() != null && orderBean.getScPosJiazhOrdersDetailList().size() > 0) {
            stringObjectMap.put("detailCode", orderBean.getScPosJiazhOrdersDetailList().get(0).getDetailCode());
        }
        // Calls the fwList endpoint under the app's base URL, authenticated with the logged-in
        // user's token.
        housekeepingServiceSubscribe.getServiceList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/fwList", this, stringObjectMap, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<ServicePersonBean>>() {
            @Override
            public void onNetFault(String message, int code) {
                // On a network failure the message is shown and logged, and the list keeps
                // whatever it showed before.
                Toast.makeText(HousekeepingWaitserviceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                // Data failures are handled the same way as network failures.
                Toast.makeText(HousekeepingWaitserviceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(List<ServicePersonBean> data, String msg) {
                Log.i("TAG", GsonUtils.getInstance().gsonToString(data));
                // setNewData replaces the whole list rather than appending, so each resume shows
                // exactly the latest server result.
                mAdapter.setNewData(data);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Serialises the record code and the finish time into a FinishServiceBean JSON body and posts
     * it to finishFw. On success it reloads the list, so the row's status and button reflect the
     * server's new state.
     */
    private void finishService(String fwCode, String fwTime) {
        HousekeepingServiceSubscribe housekeepingServiceSubscribe = new HousekeepingServiceSubscribe(this);
        FinishServiceBean finishServiceBean = new FinishServiceBean();
        finishServiceBean.setFwCode(fwCode);
        finishServiceBean.setFwWtime(fwTime);
        housekeepingServiceSubscribe.finishService(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/finishFw", this, GsonUtils.getInstance().gsonToString(finishServiceBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(HousekeepingWaitserviceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(HousekeepingWaitserviceDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onDataSuccess(Object data, String msg) {
                Toast.makeText(HousekeepingWaitserviceDetailActivity.this, "打卡成功", Toast.LENGTH_SHORT).show();
                // Reloading after success updates the row whose status just changed.
                getServiceList();
            }
        });
    }
}
