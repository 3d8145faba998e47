/*
 * Shows a food order passed in as "order" and takes payment for it. init fills the item list and
 * the amount and time labels from the order's newOrder part. The pay button opens
 * SelectPayTypeDialog, and a selection disables the button and calls getPayOrder. getPayOrder
 * posts the order code and pay type to payOrder, then hands the returned request to UnifyPayPlugin
 * for types 1 and 2, or to UPPayAssistEx for type 3. The button is re-enabled when the request
 * fails or when onActivityResult reports fail, cancel or success.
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
import com.zalvalio.publicsecuritylogistics.adapter.ShoppingOrderAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityTakeOutOrderpayDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;

public class KaiLaiFoodOrderPayDetailActivity extends RxActivity {

    ActivityTakeOutOrderpayDetailBinding binding;

    /**
     * Order from the "order" extra; its newOrder part supplies the labels and the order code sent
     * for payment, and its detail list fills the adapter.
     */
    private TakeOutResultBean orderBean;
    private ShoppingOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_orderpay_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // initRecyclerView runs first because init then fills mAdapter, which it creates.
        initRecyclerView();
        initEvent();
        orderBean = (TakeOutResultBean) getIntent().getSerializableExtra("order");
        Log.i("TAG", FJsonUtils.toJson(orderBean.getNewOrder()));
        // The adapter shows the order's detail list exactly as passed in; the list is not loaded
        // from the server.
        mAdapter.setNewData(orderBean.getPosOrdersDetailList());
        mAdapter.notifyDataSetChanged();
        binding.tvTotalprice.setText("￥" + orderBean.getNewOrder().getoOrderMoney());
        binding.tvShifu.setText("￥" + orderBean.getNewOrder().getoOrderMoneyShifu());

        binding.tvOrderno.setText(orderBean.getNewOrder().getOrderno());
        binding.tvTime.setText(orderBean.getNewOrder().getoOrderWdate());
        binding.tvQutime.setText(orderBean.getNewOrder().getoHuoDate());
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int payType) {
                        // Only a selection made while the button is enabled starts a request.
                        // Disabling the button and greying its background blocks a second payment
                        // request until a failure or a payment result turns it back on.
                        if (binding.button.isEnabled()) {
                            binding.button.setEnabled(false);
                            binding.button.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(payType);
                        }
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);//创建并设置Adapter
        mAdapter = new ShoppingOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void getPayOrder(int payType) {
        HousekeepingServiceSubscribe housekeepingServiceSubscribe = new HousekeepingServiceSubscribe(this);
        PayOrder bean = new PayOrder();
        bean.setOrderCode(orderBean.getNewOrder().getOrderCode());
        // The pay type is sent as a string, so 2 becomes "2".
        bean.setPayType(payType + "");
        Log.i("TAG", new Gson().toJson(bean));
        housekeepingServiceSubscribe.onPay3(MyApplication.getInstance().getUrl() + "weixin/weixinApp/kl/payOrder", this, new Gson().toJson(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(KaiLaiFoodOrderPayDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
                // Re-enabling the button here lets the user pick a pay type again after a failed
                // request.
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String message, int code) {
                Toast.makeText(KaiLaiFoodOrderPayDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult data, String msg) {
                // The selected pay type chooses how the server's pay request is launched; any
                // other value does nothing with the response.
                if (payType == 1) {
                    // Keeps the second ";"-separated part of the app scheme with "Android:"
                    // removed, so "x;Android:y" becomes "y". It is stored back before serialising,
                    // so the plugin receives the trimmed scheme.
                    String ali_app = data.getAppPayRequest().getAppScheme().split(";")[1].replace("Android:", "");
                    data.getAppPayRequest().setAppScheme(ali_app);
                    Log.i("TAG", new Gson().toJson(data.getAppPayRequest()));
                    payAliPay(new Gson().toJson(data.getAppPayRequest()));
                    // For types 1 and 2 the activity closes right after handing off the request,
                    // without waiting for a payment result on this screen.
                    finish();
                } else if (payType == 2) {
                    payWX(new Gson().toJson(data.getAppPayRequest()));
                    finish();
                } else if (payType == 3) {
                    // Type 3 uses only the tn field and leaves the activity open, so its outcome
                    // can arrive in onActivityResult.
                    payQuickPay(data.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Sends the JSON pay data through UnifyPayPlugin on channel "04"; payWX differs only in using
     * "01".
     */
    private void payAliPay(String payData) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payWX(String payData) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payQuickPay(String tn) {
        // The transaction number from the server is the only order data passed to startPay.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty result leaves the button in whatever state it is in.
        if (null == data) {
            return;
        }
        // The "pay_result" string is matched without regard to case. "success" re-enables the
        // button and closes the screen. "fail" and "cancel" show the same failure message and
        // re-enable the button for a retry. Any other value changes nothing.
        String msg = data.getExtras().getString("pay_result");
        if (msg.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (msg.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
        } else if (msg.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
