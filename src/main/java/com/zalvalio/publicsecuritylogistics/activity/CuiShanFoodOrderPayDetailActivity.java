/*
 * Shows a takeaway order passed in the "order" intent extra, lists its detail lines with totals,
 * order number and times, and lets the user pay it. The pay button opens SelectPayTypeDialog, and
 * the chosen type goes with the order code to the server's payOrder endpoint. The reply's
 * appPayRequest is handed to UnifyPayPlugin for types 1 and 2, and its tn goes to UPPayAssistEx
 * for type 3. The pay button's enabled state is shared by onSelect, the request callbacks and
 * onActivityResult: it is switched off when a payment starts and back on when a failure or payment
 * result arrives.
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

public class CuiShanFoodOrderPayDetailActivity extends RxActivity {

    ActivityTakeOutOrderpayDetailBinding binding;
    /**
     * Set once in init from the intent; getPayOrder later reads the order code from it, so it must
     * be set before the pay button can be used.
     */
    private TakeOutResultBean orderBean;
    private ShoppingOrderAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil sets the content view and returns the binding in one call; init depends
        // on it for every view it touches.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_orderpay_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        initRecyclerView();
        initEvent();
        // The next lines call getNewOrder on this value with no check, so the caller has to put a
        // TakeOutResultBean under "order".
        orderBean = (TakeOutResultBean) getIntent().getSerializableExtra("order");
        Log.i("TAG", FJsonUtils.toJson(orderBean.getNewOrder()));
        // Replaces the empty list that initRecyclerView gave the adapter.
        mAdapter.setNewData(orderBean.getPosOrdersDetailList());
        mAdapter.notifyDataSetChanged();
        // Amounts are shown as the getter's string form with a yuan sign in front and no extra
        // formatting.
        binding.tvTotalprice.setText("￥" + orderBean.getNewOrder().getoOrderMoney());
        binding.tvShifu.setText("￥" + orderBean.getNewOrder().getoOrderMoneyShifu());
        binding.tvOrderno.setText(orderBean.getNewOrder().getOrderno());
        binding.tvTime.setText(orderBean.getNewOrder().getoOrderWdate());
        binding.tvQutime.setText(orderBean.getNewOrder().getoHuoDate());
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int type) {
                        // The button is disabled before the request so another selection can't
                        // start a second payment. onActivityResult or a failed request turns it back on.
                        if (binding.button.isEnabled()) {
                            binding.button.setEnabled(false);
                            binding.button.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(type);
                        }
                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShoppingOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void getPayOrder(int type) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        PayOrder order = new PayOrder();
        order.setOrderCode(orderBean.getNewOrder().getOrderCode());
        // The int type is sent as its decimal text, so type 2 becomes "2".
        order.setPayType(type + "");
        Log.i("TAG", new Gson().toJson(order));
        // The URL is the application's base URL plus the pay path; the body is the PayOrder JSON
        // and the user's token is passed along.
        subscribe.onPay1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/payOrder", this, new Gson().toJson(order), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onDataSuccess(PayInfoResult result, String msg) {
                // The same type value decides both the payType sent to the server and which client
                // SDK gets the reply.
                if (type == 1) {
                    // appScheme is split on ";", the second piece is kept and "Android:" is
                    // removed from it; for "x;Android:abc" the result is "abc". The scheme needs
                    // at least one ";" for index 1 to exist.
                    String s = result.getAppPayRequest().getAppScheme().split(";")[1].replace("Android:", "");
                    // The trimmed scheme is written back before serializing, so payData carries
                    // the trimmed value instead of the original.
                    result.getAppPayRequest().setAppScheme(s);
                    Log.i("TAG", new Gson().toJson(result.getAppPayRequest()));
                    payAliPay(new Gson().toJson(result.getAppPayRequest()));
                    // The screen closes as soon as the request is handed to the plugin.
                    finish();
                } else if (type == 2) {
                    payWX(new Gson().toJson(result.getAppPayRequest()));
                    finish();
                } else if (type == 3) {
                    // Only the tn from the reply is used here, and the activity stays open so the
                    // UPPayAssistEx result can arrive in onActivityResult.
                    payQuickPay(result.getAppPayRequest().getTn());
                }
            }

            @Override
            public void onDataFault(String error, int code) {
                // Errors toast and log, and the button is enabled again.
                Toast.makeText(CuiShanFoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.button.setEnabled(true);
                // btn_selector restores the normal background that onSelect swapped for
                // btn_enable.
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onNetFault(String error, int code) {
                // Network faults are handled exactly like data faults.
                Toast.makeText(CuiShanFoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.button.setEnabled(true);
                binding.button.setBackgroundResource(R.drawable.btn_selector);
            }
        });
    }

    private void payAliPay(String body) {
        UnifyPayRequest msg = new UnifyPayRequest();
        // The channel code and the JSON body go to UnifyPayPlugin unchanged; the plugin performs
        // the actual payment.
        msg.payChannel = "04";
        msg.payData = body;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payWX(String body) {
        // 微信支付
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = body;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payQuickPay(String body) {
        // The server's tn is the only value that changes between calls; the two nulls and the
        // final string are passed to the SDK as they stand.
        UPPayAssistEx.startPay(this, null, null, body, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent the method returns and the button keeps its current state.
        if (data == null) {
            return;
        }
        // pay_result is compared case-insensitively; any value other than the three below leaves
        // the button as it is.
        String msg = data.getExtras().getString("pay_result");
        if (msg.equalsIgnoreCase("success")) {// 成功
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
            // Only a successful payment closes the screen; failure and cancel keep it open so the
            // user can try again.
            finish();

        } else if (msg.equalsIgnoreCase("fail")) {// 失败
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);

        } else if (msg.equalsIgnoreCase("cancel")) {// 取消
            // A cancel shows the same message as a failure and also re-enables the button.
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
