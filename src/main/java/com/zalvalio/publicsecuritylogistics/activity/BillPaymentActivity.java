/*
 * Shows the user's card transaction list for one month, filtered by kind. onCreate builds the
 * current month as a "year-MM" string and loads it through getOrderList. The filter dialog hands
 * back a date and a type. These are stored in currentDate and currentType before the list is
 * requested again. The type filter is applied only when the response arrives, using whatever
 * currentType holds at that moment. Each result replaces what the adapter shows through refresh.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BillPayMentAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.ShowFilterDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BillPayListBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账单流水
 */
public class BillPaymentActivity extends RxActivity {
    private TextView title_name;
    private BillPayMentAdapter billPayMentAdapter;
    private RecyclerView billRecyclerView;
    /**
     * Created in initView and handed to the adapter once; later results reach the adapter through
     * billPayMentAdapter.refresh, not by editing this list.
     */
    private List<BillPayListBean.Item> billPayMentList;
    private Intent myIntent;
    private FrameLayout flBack;
    private FrameLayout flFilter;
    /**
     * Starts at 0, which keeps every item, so the first load is unfiltered; 1 keeps entries whose
     * acDes contains "充值" and 2 keeps those containing "消费".
     */
    private int currentType;
    /**
     * Stays null until the filter dialog reports a selection, because the month loaded in onCreate
     * is never stored here.
     */
    private String currentDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        ImmersionBar.with(this).init();
        initView();
        initEvent();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added: index 2 becomes month 3.
        int month = calendar.get(Calendar.MONTH) + 1;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year + "-");
        // Pads single-digit months, so month 3 is sent as "03" while month 11 stays "11".
        if (month < 10) {
            stringBuilder.append("0" + month);
        } else {
            stringBuilder.append("" + month);
        }

        getOrderList(stringBuilder.toString());

    }

    private void initView() {
        flBack = findViewById(R.id.fl_back);
        flFilter = findViewById(R.id.fl_filter);
        title_name = findViewById(R.id.second_title_name);
        title_name.setText("账单流水");

        billRecyclerView = (RecyclerView) findViewById(R.id.bill_recyclerView);
        billRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        billPayMentList = new ArrayList<>();

        // The cast holds because billPayMentList was created as an ArrayList just above.
        billPayMentAdapter = new BillPayMentAdapter(this, (ArrayList<BillPayListBean.Item>) billPayMentList);
        billRecyclerView.setAdapter(billPayMentAdapter);
    }

    private void initEvent() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        flFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFilterDialog showFilterDialog = new ShowFilterDialog();
                showFilterDialog.show(getFragmentManager(), "dialog");
                // Passes the last chosen type and date to the dialog under the keys "type" and
                // "date"; on the first open the date is null.
                Bundle bundle = new Bundle();
                bundle.putInt("type", currentType);
                bundle.putString("date", currentDate);
                showFilterDialog.setArguments(bundle);
                showFilterDialog.setListener(new ShowFilterDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(String data, int type) {
                        // Both fields are set before the request so that onDataSuccess filters
                        // with the newly chosen type.
                        currentDate = data;
                        currentType = type;
                        getOrderList(data);
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Posts {"date": date} with the user's token to the order-list endpoint. On a network or data
     * fault it only shows a toast and logs, so the list on screen is left as it was.
     */
    private void getOrderList(String date) {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        Log.i("TAG", GsonUtils.getInstance().gsonToString(map));
        foodServiceSubscribe.getOrderList(MyApplication.getInstance().getUrl() + "weixin/weixinApp/ykt_order_list", this,
                map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<BillPayListBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(BillPaymentActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(BillPaymentActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(BillPayListBean data, String message) {
                        // Builds a fresh list from getScPosAccount; a currentType other than 0, 1
                        // or 2 matches nothing, so the result is empty.
                        List<BillPayListBean.Item> list = new ArrayList<>();
                        for (BillPayListBean.Item item :data.getScPosAccount()){
                            if(currentType==0){
                                list.add(item);
                            }else if(currentType==1){
                                if(item.getAcDes().contains("充值")){
                                    list.add(item);
                                }
                            }else if(currentType==2){
                                if(item.getAcDes().contains("消费")){
                                    list.add(item);
                                }
                            }
                        }

                        // Replaces the displayed rows with the filtered result, even when it is
                        // empty.
                        billPayMentAdapter.refresh(list);
                    }
                });
    }
}
