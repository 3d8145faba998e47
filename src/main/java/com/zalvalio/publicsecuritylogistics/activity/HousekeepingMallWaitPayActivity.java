/*
 * Shows one housekeeping item with its pending order and takes the user through payment. init
 * reads two Serializable extras, "bean" for the item and "order" for the order, and fills the
 * bound views from them. Tapping pay opens a pay-type dialog, and the chosen type goes to
 * getPayOrder. getPayOrder posts the order code and type to the jiazhPayOrder endpoint and passes
 * the returned request to UnifyPayPlugin or UPPayAssistEx. The pay button's enabled state acts as
 * the shared guard: it is turned off while a request is running and turned back on after a failed
 * request or a result in onActivityResult.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingWaitpayBinding;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingResultBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

/**
 * 家政服务-商城-详情-确认并支付
 */
public class HousekeepingMallWaitPayActivity extends RxActivity {

    /**
     * Assigned in onCreate before init runs. Every view access in this class goes through it, so
     * init must not be called ahead of setContentView.
     */
    ActivityHousekeepingWaitpayBinding binding;
    /**
     * Item from the "bean" extra. It is only read to fill the top section in init.
     */
    private PageHousekeepingBean.Item mBean;
    /**
     * Order from the "order" extra. getPayOrder sends its orderCode; every other field is only
     * displayed.
     */
    private HousekeepingResultBean orderBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_waitpay);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        initEvent();
        // Both extras are required. init dereferences mBean and orderBean with no null check, so a
        // caller that leaves either one out crashes here.
        mBean = (PageHousekeepingBean.Item) getIntent().getSerializableExtra("bean");
        orderBean = (HousekeepingResultBean) getIntent().getSerializableExtra("order");
        // Rounds the image corners by 10 pixels as a bitmap transform, and shows
        // ic_housekeeping_default if the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        // The item's image path is relative, so the application's image base URL is put in front
        // of it.
        Glide.with(this)
                .load(MyApplication.getInstance().getImgUrl() + mBean.getGimg())
                .apply(options)
                .into(binding.img);
        binding.tvName.setText(mBean.getViewName());
        binding.tvPrice.setText("￥" + mBean.getGprice());
        binding.tvDesc.setText(mBean.getGdes());
        binding.tvServiceNum.setText("服务次数: " + mBean.getGfwCounts());
        binding.tvNum.setText("x" + mBean.getNum());

        // Total and paid amounts are read from the order as they are; nothing here multiplies the
        // item price by its count.
        binding.tvTotalprice.setText("￥" + orderBean.getOrderMoney());
        binding.tvShifu.setText("￥" + orderBean.getOrderMoneyShifu());

        binding.tvAddress.setText(orderBean.getUserAddr());
        binding.tvContact.setText(orderBean.getUserName2());
        binding.tvPhone.setText(orderBean.getUserMobile());
        binding.tvRemark.setText(orderBean.getRemarks());
        binding.tvOrderno.setText(orderBean.getOrderno());
        binding.tvTime.setText(orderBean.getOrderWdate());
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each tap builds a new dialog. The enabled check inside onSelect stops repeated
        // selections from starting a second request.
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int type) {
                        // Only the first selection starts a request. The button stays disabled and
                        // grey until the request fails or onActivityResult turns it back on.
                        if (binding.btnPay.isEnabled()) {
                            binding.btnPay.setEnabled(false);
                            binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(type);
                        }
                    }
                });
            }
        });
    }

    /**
     * Wraps the order code and the chosen type, as a string, in a PayOrder. For example, type 2
     * becomes payType "2". The PayOrder is posted as JSON together with the user's token.
     */
    private void getPayOrder(final int type) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        PayOrder payOrder = new PayOrder();
        payOrder.setOrderCode(orderBean.getOrderCode());
        payOrder.setPayType(type + "");
        Log.i("TAG", new Gson().toJson(payOrder));
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/jiazhPayOrder", this, new Gson().toJson(payOrder), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingMallWaitPayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingMallWaitPayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult response, String msg) {
                // For type 1, the server's appScheme must contain at least one ';'. The second
                // ';'-separated part is kept and its "Android:" text removed, so "x;Android:y"
                // becomes "y". The request is then serialized again with that scheme and sent.
                if (type == 1) {
                    String url = response.getAppPayRequest().getAppScheme().split(";")[1];
                    url = url.replace("Android:", "");
                    response.getAppPayRequest().setAppScheme(url);
                    Log.i("TAG", new Gson().toJson(response.getAppPayRequest()));
                    payAliPay(new Gson().toJson(response.getAppPayRequest()));
                    // Types 1 and 2 finish right after handing off to the plugin, so for them this
                    // page never gets a result back. Type 3 keeps the page open so
                    // onActivityResult can react to the outcome.
                    finish();
                } else if (type == 2) {
                    //微信
                    payWX(new Gson().toJson(response.getAppPayRequest()));
                    finish();
                } else if (type == 3) {
                    //云闪付
                    payQuickPay(response.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Sends the serialized request through the UnifyPayPlugin singleton with payChannel "04".
     */
    private void payAliPay(String str) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = str;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);

    }

    /**
     * 调用微信支付
     *
     * @param str
     */
    private void payWX(String str) {
        // Same hand-off as payAliPay, except that payChannel is "01".
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = str;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payQuickPay(String tnStr) {
        // Starts UPPayAssistEx with the transaction number from the server. The two nulls and "00"
        // are passed through unchanged.
        UPPayAssistEx.startPay(this, null, null, tnStr, "00");
    }

    /**
     * Posts a PayBean as JSON to the canka/xiaofei endpoint. On success it returns RESULT_OK to
     * the caller and closes; on failure it only toasts and logs.
     */
    private void onNetPay(PayBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei", this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingMallWaitPayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataFault(String errorMsg, int code) {
                Toast.makeText(HousekeepingMallWaitPayActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }

            @Override
            public void onDataSuccess(Object response, String msg) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent returns early without touching the button, so the button stays disabled.
        if (data == null) {
            return;
        }

        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel
         *      分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Matching ignores case. Only "success" closes the page. "fail" and "cancel" re-enable the
        // button and keep the page open for another try, and any other value leaves the button
        // disabled.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功";
            Toast.makeText(HousekeepingMallWaitPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败";
            Toast.makeText(HousekeepingMallWaitPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "支付失败";
            Toast.makeText(HousekeepingMallWaitPayActivity.this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }

}
