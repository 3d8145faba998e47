/*
 * Shows a food order and starts payment for it. The order arrives in the launching Intent. The pay
 * button opens a dialog for choosing a pay type. getPayOrder sends that number with the order code
 * to the server, which returns the request data for the chosen channel. Types 1 and 2 pass the
 * serialized request to the unified pay plugin with channel codes "04" and "01" and close the
 * screen. Type 3 starts UnionPay with the returned transaction number and waits for
 * onActivityResult. The button stays disabled from the request until a request failure or a
 * returned payment result re-enables it.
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
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;

public class FoodOrderPayDetailActivity extends RxActivity {

    ActivityTakeOutOrderpayDetailBinding binding;
    private ShoppingOrderAdapter mAdapter;
    /**
     * Read once in init. Its newOrder supplies the amounts, order number and times shown, and the
     * order code that getPayOrder sends.
     */
    private TakeOutResultBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_orderpay_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // The adapter must exist before init calls setNewData on it, so the RecyclerView is set up
        // first.
        initRecyclerView();
        initEvent();

        // The order must be a Serializable TakeOutResultBean passed under the "order" key.
        orderBean = (TakeOutResultBean) getIntent().getSerializableExtra("order");
        mAdapter.setNewData(orderBean.getPosOrdersDetailList());
        mAdapter.notifyDataSetChanged();


        binding.tvTotalprice.setText("￥"+orderBean.getNewOrder().getoOrderMoney());
        binding.tvShifu.setText("￥"+orderBean.getNewOrder().getoOrderMoneyShifu());
        binding.tvOrderno.setText(orderBean.getNewOrder().getOrderno());
        binding.tvTime.setText(orderBean.getNewOrder().getoOrderWdate());
        // The pickup-time field shows the order's huoDate value.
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
                // A new dialog is built on each tap. Its listener fires onSelect with the chosen
                // pay type number.
                SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
                selectPayTypeDialog.show(getFragmentManager(), "dialog");
                selectPayTypeDialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int n) {

                        // Guards against starting a second payment. The button is disabled and
                        // greyed before the request; a failed request or onActivityResult turns it back on.
                        if (binding.button.isEnabled()) {
                            binding.button.setEnabled(false);
                            binding.button.setBackgroundResource(R.drawable.btn_enable);
                            // The dialog's number is passed through unchanged; onDataSuccess acts
                            // on 1, 2 and 3.
                            getPayOrder(n);
                        }

                    }
                });
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        mAdapter = new ShoppingOrderAdapter(new ArrayList<>());
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a PayOrder from the order code and the pay type as a string (for example 2 becomes
     * "2"). It is posted as JSON to the food pay path with the user's token.
     */
    private void getPayOrder(int payType) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        PayOrder payOrder = new PayOrder();
        payOrder.setOrderCode(orderBean.getNewOrder().getOrderCode());
        payOrder.setPayType(payType + "");
        Log.i("TAG", new Gson().toJson(payOrder));
        subscribe.onPay2(MyApplication.getInstance().getUrl() + "weixin/weixinApp/food/payOrder", this,
                new Gson().toJson(payOrder),
                MyApplication.getInstance().getUserBean().getToken(),


                new ResponseListener<PayInfoResult>() {
                    @Override
                    public void onNetFault(String error, int errNo) {
                        Toast.makeText(FoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                        // Restoring the enabled state and the selector background lets the user
                        // choose a pay type and try again after a failed request.
                        binding.button.setEnabled(true);
                        binding.button.setBackgroundResource(R.drawable.btn_selector);
                    }

                    @Override
                    public void onDataFault(String error, int errNo) {
                        Toast.makeText(FoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                        binding.button.setEnabled(true);
                        binding.button.setBackgroundResource(R.drawable.btn_selector);
                    }

                    @Override
                    public void onDataSuccess(PayInfoResult data, String msg) {
                        if (payType == 1) {
                            // Keeps the second ";"-separated segment of the scheme and strips its
                            // "Android:" prefix; for example "x;Android:y" becomes "y". The value
                            // needs at least one ";", or index 1 is out of range and throws. The
                            // cleaned value is written back so the JSON sent to the plugin carries
                            // it.
                            String scheme = data.getAppPayRequest().getAppScheme().split(";")[1];
                            scheme = scheme.replace("Android:", "");
                            data.getAppPayRequest().setAppScheme(scheme);
                            Log.i("TAG", new Gson().toJson(data.getAppPayRequest()));
                            payAliPay(new Gson().toJson(data.getAppPayRequest()));
                            finish();
                        } else if (payType == 2) {
                            // The whole app pay request object is serialized and handed over as
                            // the plugin's payData.
                            payWX(new Gson().toJson(data.getAppPayRequest()));
                            finish();
                        } else if (payType == 3) {
                            // Only this branch keeps the screen open, so the UnionPay outcome can
                            // arrive in onActivityResult.
                            payQuickPay(data.getAppPayRequest().getTn());
                        }
                    }
                });
    }

    private void onNetPay(PayBean payBean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei", this,
                GsonUtils.getInstance().gsonToString(payBean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errNo) {
                        Toast.makeText(FoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int errNo) {
                        Toast.makeText(FoodOrderPayDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {

                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void payAliPay(String data) {
        UnifyPayRequest request = new UnifyPayRequest();
        // 渠道号参数填 04, 表示支付宝支付
        request.payChannel = "04";
        // 把从商户服务器端获取的orderInfo信息赋给payData参数
        request.payData = data;
        // 调起银商提供的统一支付控件
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 微信支付
     */
    private void payWX(String data) {
        UnifyPayRequest request = new UnifyPayRequest();
        // 渠道号参数填 01, 表示微信支付
        request.payChannel = "01";
        // 把从商户服务器端获取的orderInfo信息赋给payData参数
        request.payData = data;
        // 调起银商提供的统一支付控件
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * 银联支付
     */
    private void payQuickPay(String tn) {
        // Starts UnionPay with the server's transaction number. onActivityResult reads the outcome
        // from the "pay_result" extra.
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent returns here without touching the button.
        if (data == null) {
            return;
        }
        // The result is compared ignoring case. "success" re-enables the button and closes the
        // screen. "fail" and "cancel" both show the same failure toast and re-enable the button.
        // Any other value changes nothing.
        String retMsg = data.getExtras().getString("pay_result");
        if (retMsg.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (retMsg.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
        } else if (retMsg.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.button.setEnabled(true);
            binding.button.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
