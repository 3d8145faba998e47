/*
 * Shows one take-out order received through the Intent extra "bean" and lets the user cancel it or
 * pay for it. onCreate binds the layout and calls init. init reads "type", builds the goods list,
 * wires the click handlers, copies comment stars onto the goods, and fills in the price, number
 * and time fields. Pay opens a pay-type dialog; the chosen index drives getPayOrder, which fetches
 * pay data from the server and hands it to a payment SDK for that type. The enabled state of the
 * pay button is shared by the request callbacks and onActivityResult, and it blocks a second
 * payment while one is under way.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.TakeOutOrderGoodAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.TakeOutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 外卖订单详情
 */
public class TakeOutOrderDetailActivity extends RxActivity {

    /**
     * Binding for activity_take_out_order_detail. It is set in onCreate before init runs, so every
     * handler below can reach the views through it.
     */
    ActivityTakeOutOrderDetailBinding binding;

    /**
     * The order shown on this screen, taken from the "bean" extra in init. init uses it without a
     * null check, so the extra is required. Its order code feeds both the cancel request and the
     * pay request.
     */
    private TakeOutOrderbean.Order orderBean;
    /**
     * Created empty in initRecyclerView and filled with the order's goods in init.
     */
    private TakeOutOrderGoodAdapter mAdapter;
    /**
     * Read from the "type" extra, which is 0 when absent. It must be read before initRecyclerView,
     * because the adapter receives it when constructed.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and returns the binding in one step. Everything
        // after this line needs that binding, so this call must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_order_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        type = getIntent().getIntExtra("type", 0);
        // The adapter has to exist before setNewData is called below, so the list is set up before
        // the order is read.
        initRecyclerView();
        initEvent();
        orderBean= (TakeOutOrderbean.Order) getIntent().getSerializableExtra("bean");
        // When the detail list is null, the adapter keeps the empty list from initRecyclerView and
        // the screen still shows the order's totals and times.
        if(orderBean.getScPosOrdersDetailList()!=null){
            // attach each comment's star rating to the matching good
            for (TakeOutOrderbean.Order.Good good :orderBean.getScPosOrdersDetailList()){
                if (orderBean.getScPosOrdersLogList() != null) {
                    for (TakeOutOrderbean.Order.Comment comment : orderBean.getScPosOrdersLogList()) {
                        if (comment != null && comment.getGcode() != null) {
                            // Goods are matched by the comment's gcode against the good's gCode.
                            // If several comments match, the good ends up with the star of the
                            // last one. A good with no match keeps its existing score.
                            if (comment.getGcode().equals(good.getgCode())) {
                                good.setScore(comment.getLogStar() + "");
                            }
                        }
                    }
                }
            }
            mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
        }
        mAdapter.notifyDataSetChanged();
        // Amounts are shown exactly as returned, with the yuan sign in front. Concatenating a null
        // amount would show "￥null".
        binding.tvTotalprice.setText("￥" + orderBean.getoOrderMoney());
        binding.tvShifu.setText("￥" + orderBean.getoOrderMoneyShifu());
        binding.tvOrderno.setText(orderBean.getOrderno());
        binding.tvTime.setText(orderBean.getoOrderWdate());
        binding.tvQutime.setText(orderBean.getoHuoDate());
        // Only status "1" keeps Cancel and Pay visible; any other status hides both. A null status
        // makes this call throw.
        if(!orderBean.getOrderStatus().equals("1")){
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new SelectPayTypeDialog. The index it reports becomes the
                // payType passed to getPayOrder.
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int index) {
                        // Pay is disabled before the request is sent, so repeated taps cannot
                        // start a second payment. It is re-enabled when the pay-order request
                        // fails, or in onActivityResult when the result is "success", "fail" or
                        // "cancel".
                        if (binding.btnPay.isEnabled()) {
                            binding.btnPay.setEnabled(false);
                            binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(index);
                        }

                    }
                });
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel request is sent only after the user confirms in this dialog, and it
                // uses the code of the order shown.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.show(getFragmentManager(), "confirmDialog");
                dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        onCancel(orderBean.getOrderCode());
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list so it can be attached now and filled once the
        // order has been read.
        mAdapter = new TakeOutOrderGoodAdapter(new ArrayList<>(),type);
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts the PayBean as JSON, with the user's token, to the xiaofei endpoint. On success it
     * returns RESULT_OK to the caller and closes; on either fault it only shows and logs the
     * message.
     */
    private void onNetPay(PayBean payBean) {
        LaundryServiceSubscribe mSubscribe = new LaundryServiceSubscribe(this);
        mSubscribe.onPay(MyApplication.getInstance().getUrl()  + "weixin/weixinApp/canka/xiaofei", this, GsonUtils.getInstance().gsonToString(payBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {

                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object mBean, String msg) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * Sends {"orderCode": code} with the user's token to the food orderCancel endpoint. Success
     * shows a toast, sets RESULT_OK and closes this screen. A fault leaves the screen open and
     * shows the message.
     */
    private void onCancel(String orderCode){
        TakeOutServiceSubscribe mSubscribe=new TakeOutServiceSubscribe(TakeOutOrderDetailActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("orderCode",orderCode);
        Log.i("TAG",GsonUtils.getInstance().gsonToString(map));
        mSubscribe.onCancel(MyApplication.getInstance().getUrl()  + "weixin/weixinApp/food/orderCancel", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {

                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object mBean, String msg) {
                Toast.makeText(TakeOutOrderDetailActivity.this,"取消成功",Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * Builds a PayOrder from this order's code and the chosen index as a string (index 2 becomes
     * "2"). It posts the PayOrder with the token to the food payOrder endpoint, then routes the
     * returned AppPayRequest by payType.
     */
    private void getPayOrder(int payType) {
        HousekeepingServiceSubscribe mSubscribe=new HousekeepingServiceSubscribe(TakeOutOrderDetailActivity.this);
        PayOrder payOrder=new PayOrder();
        payOrder.setOrderCode(orderBean.getOrderCode());
        payOrder.setPayType(payType+"");
        Log.i("TAG",new Gson().toJson(payOrder));
        mSubscribe.onPay2(MyApplication.getInstance().getUrl()  + "weixin/weixinApp/food/payOrder", this, new Gson().toJson(payOrder), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                // Both fault callbacks re-enable Pay and restore its normal background so the user
                // can try again.
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {

                Toast.makeText(TakeOutOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult result, String msg) {

                // For type 1 the appScheme is rewritten first: it is split on ";" and the second
                // piece, with "Android:" removed, replaces it. For example, "a;Android:b" becomes
                // "b". The scheme must contain at least one ";".
                if (payType == 1) {
                    String aliPayInfo = result.getAppPayRequest().getAppScheme();
                    String[] arr = aliPayInfo.split(";");
                    String newScheme = arr[1].replace("Android:", "");
                    result.getAppPayRequest().setAppScheme(newScheme);
                    Log.i("TAG",new Gson().toJson(result.getAppPayRequest()));
                    payAliPay(new Gson().toJson(result.getAppPayRequest()));
                    // Types 1 and 2 close the screen right after sending the request. Type 3 keeps
                    // the screen open, so onActivityResult can receive its pay_result.
                    finish();
                } else if (payType == 2) {
                    payWX(new Gson().toJson(result.getAppPayRequest()));
                    finish();
                } else if (payType == 3) {
                    // Type 3 passes only the tn field of the returned request.
                    payQuickPay(result.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Wraps the JSON in a UnifyPayRequest with channel "04" and sends it through UnifyPayPlugin.
     * payWX does the same with channel "01".
     */
    private void payAliPay(String data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payWX(String data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payQuickPay(String data) {
        // Starts the UPPayAssistEx payment with the tn, passing the mode argument "00" unchanged.
        UPPayAssistEx.startPay(this, null, null, data, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no result, so the method returns and leaves the button as it is.
        if (data == null) {
            return;
        }

        Bundle bundle = data.getExtras();
        // pay_result is compared case-insensitively. Any value other than the three below leaves
        // Pay disabled.
        String pay_result = bundle.getString("pay_result");

        // Success re-enables Pay and closes the screen. Fail and cancel re-enable it, keep the
        // screen open, and show the same failure toast.
        if (pay_result.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (pay_result.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (pay_result.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }

}
