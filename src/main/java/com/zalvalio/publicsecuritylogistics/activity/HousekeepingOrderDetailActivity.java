/*
 * Shows one housekeeping order passed in through the intent and lets the user pay for it or cancel
 * it. init fills the bound views from the order bean and picks which action buttons stay visible
 * from the order status, while initEvent wires the buttons to dialogs. Paying posts the order code
 * and the chosen pay type to the server, then hands the returned request to one of three pay SDK
 * calls; only the type 3 path keeps the screen open for onActivityResult. Cancelling posts the
 * order code, plus a reason for status "2", and closes with RESULT_OK on success. The pay button's
 * enabled state is shared by the dialog callback, the request callbacks and onActivityResult.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.CancelConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

public class HousekeepingOrderDetailActivity extends RxActivity {
    ActivityHousekeepingOrderDetailBinding binding;
    /**
     * Order read from the "bean" intent extra in init; every method below reads it, so the
     * launching code must supply it.
     */
    private HousekeepingOrderBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_order_detail);

        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Listeners are attached before mBean is assigned, but they only read it when clicked,
        // which happens after init has finished.
        initEvent();
        mBean = (HousekeepingOrderBean) getIntent().getSerializableExtra("bean");
        // Rounded-corner transform, with the default housekeeping image shown if the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        // Only the first detail item is shown; with a null or empty list the whole goods block is
        // hidden instead.
        if (mBean.getScPosJiazhOrdersDetailList() != null && mBean.getScPosJiazhOrdersDetailList().size() > 0) {
            HousekeepingOrderBean.Item item = mBean.getScPosJiazhOrdersDetailList().get(0);
            // The item's image path is appended to the app's image base URL.
            Glide.with(this)
                    .load(MyApplication.getInstance().getImgUrl() + item.getGimg())
                    .apply(options)
                    .into(binding.img);
            binding.tvName.setText(item.getViewName());
            binding.tvPrice.setText("￥" + item.getOrderPrice());
            binding.tvServiceNum.setText("服务次数: " + item.getOrderFwCount());
            binding.tvNum.setText("x" + item.getOrderCount());
            // The last service date row is made visible only when a date is present; otherwise it
            // keeps the layout's visibility.
            if (!TextUtils.isEmpty(item.getOrderFwLastDate())) {
                binding.llServicetime.setVisibility(View.VISIBLE);
                binding.tvServiceTime.setText(item.getOrderFwLastDate());
            }
        } else {
            binding.llGood.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mBean.getPayWdate())) {
            binding.llPaytime.setVisibility(View.VISIBLE);
            binding.tvPayTime.setText(mBean.getPayWdate());
        }
        binding.tvTotalprice.setText("￥" + mBean.getOrderMoney());
        binding.tvShifu.setText("￥" + mBean.getOrderMoneyShifu());
        binding.tvAddress.setText(mBean.getUserAddr());
        binding.tvContact.setText(mBean.getUserName2());
        binding.tvPhone.setText(mBean.getUserMobile());
        binding.tvRemark.setText(mBean.getRemarks());
        binding.tvOrderno.setText(mBean.getOrderno());
        binding.tvTime.setText(mBean.getOrderWdate());
        // Status "1" leaves both buttons as the layout defines them; "2" keeps only cancel; any
        // other status, null included, hides both. Example: status "3" fails both equals checks,
        // so pay and cancel are hidden.
        if (!"1".equals(mBean.getOrderStatus())) {
            if ("2".equals(mBean.getOrderStatus())) {
                binding.btnCancel.setVisibility(View.VISIBLE);
            } else {
                binding.btnCancel.setVisibility(View.GONE);
            }
            binding.btnPay.setVisibility(View.GONE);

        }
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping pay only opens the pay type dialog; the button is disabled once a type is
        // chosen, not here.
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int type) {
                        // The enabled flag guards against repeat selections sending several pay
                        // requests. It is set back to enabled in onActivityResult or when the
                        // pay-order request fails.
                        if (binding.btnPay.isEnabled()) {
                            binding.btnPay.setEnabled(false);
                            binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(type);
                        }
                    }
                });
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only statuses "1" and "2" can reach this, since init hides the button for every
                // other status. Status "1" asks for a plain confirmation, while status "2" asks
                // for a reason that is sent along with the order code.
                if (mBean.getOrderStatus().equals("1")) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.show(getFragmentManager(), "confirmDialog");
                    dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            CancelBean bean = new CancelBean();
                            bean.setOrderCode(mBean.getOrderCode());
                            onCancel(bean);
                        }
                    });
                } else {
                    if (mBean.getOrderStatus().equals("2")) {
                        CancelConfirmDialog dialog = new CancelConfirmDialog();
                        dialog.show(getFragmentManager(), "confirmDialog");
                        dialog.setListener(new CancelConfirmDialog.OnSuccessListener() {
                            @Override
                            public void onConfirm(String reason) {
                                CancelBean bean = new CancelBean();
                                bean.setOrderCode(mBean.getOrderCode());
                                bean.setCancelReason(reason);
                                onCancel(bean);
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Sends the order code and the pay type as text, so type 2 is sent as "2", and branches on the
     * same type when the server answers.
     */
    private void getPayOrder(final int type) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        PayOrder order = new PayOrder();
        order.setOrderCode(mBean.getOrderCode());
        order.setPayType(type + "");
        Log.i("TAG", new Gson().toJson(order));
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/jiazhPayOrder",
                this,
                new Gson().toJson(order),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<PayInfoResult>() {
                    // Both failure callbacks turn the pay button back on and restore its normal
                    // background, so the user can choose a pay type again.
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                        binding.btnPay.setEnabled(true);
                        binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                        binding.btnPay.setEnabled(true);
                        binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
                    }

                    @Override
                    public void onDataSuccess(PayInfoResult bean, String msg) {
                        // For type 1 the app scheme holds parts separated by ";"; the second part,
                        // with its "Android:" prefix removed, replaces the scheme before the
                        // request is serialised. Example: "a;Android:b" splits into "a" and
                        // "Android:b", which becomes "b".
                        if (type == 1) {
                            String payInfo = bean.getAppPayRequest().getAppScheme();
                            String[] data = payInfo.split(";");
                            String str = data[1].replace("Android:", "");
                            bean.getAppPayRequest().setAppScheme(str);
                            Log.i("TAG", new Gson().toJson(bean.getAppPayRequest()));
                            payAliPay(new Gson().toJson(bean.getAppPayRequest()));
                            // Types 1 and 2 close this screen right after handing off the request,
                            // so this screen does not wait for their outcome.
                            finish();
                        } else if (type == 2) {
                            payWX(new Gson().toJson(bean.getAppPayRequest()));
                            finish();
                        } else if (type == 3) {

                            // Type 3 keeps the screen open; its outcome is read in
                            // onActivityResult from the "pay_result" extra.
                            payQuickPay(bean.getAppPayRequest().getTn());
                        }
                    }
                });
    }

    /**
     * Wraps the JSON pay data in a unified pay request on channel "04" and sends it through the
     * plugin; payWX differs only in using channel "01".
     */
    private void payAliPay(String payData) {//支付宝
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "04";
        request.payData = payData;

        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    private void payWX(String payData) {//微信支付
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payData;

        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * Starts the UPPayAssistEx pay flow with the transaction number taken from the server's pay
     * request.
     */
    private void payQuickPay(String s) {
        //银联支付
        UPPayAssistEx.startPay(this, null, null, s, "00");
    }

    /**
     * Shared by both cancel dialogs: the bean carries the order code and, for status "2", the
     * reason. Failures only show and log the error and leave the screen open.
     */
    private void onCancel(CancelBean bean) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        subscribe.onCancel(MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/cancel",
                this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object bean, String msg) {
                        // Reports RESULT_OK to the launching activity before closing.
                        HousekeepingOrderDetailActivity.this.setResult(RESULT_OK);
                        finish();

                    }
                });
    }

    /**
     * Posts a consumption request through the laundry subscriber; as in onCancel, success sets
     * RESULT_OK and closes, and failure only shows and logs the error.
     */
    private void onNetPay(PayBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei",
                this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object bean, String msg) {
                        HousekeepingOrderDetailActivity.this.setResult(RESULT_OK);
                        finish();

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns without any change when no result intent came back.
        if (data == null) {
            return;
        }
        String msg = "";
        // The "pay_result" extra, compared ignoring case, picks the outcome: "success" re-enables
        // the button and closes the screen, "fail" and "cancel" both show the same failure message
        // and re-enable pay so it can be tried again, and any other value changes nothing.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "支付失败";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
