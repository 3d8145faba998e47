/*
 * Shows one laundry order passed in through the intent extra "bean", and lets the user cancel,
 * confirm or pay for it depending on its status. onCreate binds the layout, fills the text fields
 * and the item list from the bean, and starts the banner image load. Two notice requests run in
 * sequence into the shared imgList before the banner is built. Paying first posts a pay order,
 * then hands the returned request to UnifyPayPlugin or UPPayAssistEx. The pay button is disabled
 * while a pay order is in flight. It is enabled again on request failure or in onActivityResult.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.BannerLaundryAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.LaundryOrderDetailListAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PayBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 洗衣
 */
public class LaundryOrderDetailActivity extends RxActivity {

    /**
     * Generated view binding. Every view access in this class goes through it, so it must be set
     * before init runs.
     */
    ActivityLaundryOrderDetailBinding binding;
    /**
     * Banner image URLs from both notice requests, in order: getImg2's entries first, then
     * getImg1's. init creates it before any request starts.
     */
    private ArrayList<String> imgList;

    /**
     * The order being shown, read once from the intent. confirmOrder changes its status in place,
     * and the click listeners read it at click time.
     */
    LaundryOrderBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before init, because init and the listeners it registers reach
        // every view through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laundry_order_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Listeners are registered before mBean is read. They only dereference mBean when clicked,
        // so this order is harmless.
        initEvent();

        // The layout manager is set before the adapter is attached further down.
        initRecyclerView();

        // Later code calls getOrderStatus, getOrderCode and the other getters without null checks,
        // so the extra must hold a LaundryOrderBean.
        mBean = (LaundryOrderBean) getIntent().getSerializableExtra("bean");
        imgList = new ArrayList<>();
        binding.tvNo.setText("订单编号: " + mBean.getOrderno());
        binding.tvTime.setText("预约时间: " + mBean.getOrderWdate());
        binding.tvAddress.setText("取衣地址: " + mBean.getHuoAddr());
        binding.tvQuyitime.setText("取衣时间: " + mBean.getHuoDate());
        binding.tvName.setText("姓名: " + mBean.getUserName());
        binding.tvPhone.setText("电话: " + mBean.getUserMobile());
        binding.tvPrice.setText("价格: " + mBean.getOrderMoney());

        // The cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.banner.getLayoutParams();
        layoutParams.width = RxScreenTool.getDisplayMetrics(this).widthPixels;
        // The height is the screen width times a fixed factor, truncated to int. For example, a
        // 1080 px wide screen gives 1080 × 1.0521… = 1136.3, so 1136 px.
        layoutParams.height = (int) (RxScreenTool.getDisplayMetrics(this).widthPixels * 1.0521262002743483);
        binding.banner.setLayoutParams(layoutParams);


        // Status "1" keeps cancel but hides pay, the pickup address, pickup time and price. "2"
        // hides only cancel. "10" shows pay relabelled as a confirm action and hides cancel. Any
        // other status hides both buttons.
        if (mBean.getOrderStatus().equals("1")) {
            binding.btnPay.setVisibility(View.GONE);
            binding.tvAddress.setVisibility(View.GONE);
            binding.tvQuyitime.setVisibility(View.GONE);
            binding.tvPrice.setVisibility(View.GONE);
        } else if (mBean.getOrderStatus().equals("2")) {
            binding.btnCancel.setVisibility(View.GONE);
        } else if (mBean.getOrderStatus().equals("10")) {
            binding.btnPay.setVisibility(View.VISIBLE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnPay.setText("确认订单");
        } else {
            binding.btnPay.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
        }

        // The item table is shown only for a non-null, non-empty detail list. Otherwise the table
        // and list are hidden and the no-data text is shown instead.
        if (mBean.getScPosXiyiOrdersDetailList() != null && mBean.getScPosXiyiOrdersDetailList().size() > 0) {
            List<LaundryOrderBean.Item> scPosXiyiOrdersDetailList = mBean.getScPosXiyiOrdersDetailList();
            LaundryOrderDetailListAdapter adapter = new LaundryOrderDetailListAdapter(scPosXiyiOrdersDetailList);
            binding.recyclerView.setAdapter(adapter);

        } else {
            binding.table.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

        // Starts the banner chain: getImg2, then getImg1, then initBanner.
        getImg2();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set right after show. The dialog is shown through a fragment
                // transaction, so it is in place before the user can press anything.
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.show(getFragmentManager(), "confirmDialog");
                dialog.setListener(new ConfirmDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        CancelBean bean = new CancelBean();
                        // The cancel request body carries only the order code.
                        bean.setOrderCode(mBean.getOrderCode());
                        onCancel(bean);
                    }
                });
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The status is read at click time, so after confirmOrder succeeds and sets it to
                // "2", a later press opens the pay-type dialog instead of confirming again.
                if (mBean.getOrderStatus().equals("10")) {
                    // Confirming reuses CancelBean as the request body, again with only the order
                    // code.
                    CancelBean bean = new CancelBean();
                    bean.setOrderCode(mBean.getOrderCode());
                    confirmOrder(bean);
                } else {
                    SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                    dialog.show(getFragmentManager(), "dialog");
                    dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                        @Override
                        public void onSelect(int payType) {
                            // The pay button doubles as a one-shot latch, so a second pick cannot
                            // place a second pay order. It is re-enabled in onActivityResult or
                            // when the pay-order request fails.
                            if (binding.btnPay.isEnabled()) {
                                binding.btnPay.setEnabled(false);
                                binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                                getPayOrder(payType);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets a circle indicator and an adapter over the accumulated URL list. It is called once,
     * from getImg1's success path.
     */
    private void initBanner(ArrayList<String> list){
        binding.banner.setIndicator(new CircleIndicator(this));
        binding.banner.setAdapter(new BannerLaundryAdapter(this,list));
    }


    /**
     * Posts the order code and the chosen pay type to the laundry pay-order endpoint. The
     * response's appPayRequest is then routed by type.
     */
    private void getPayOrder(int type) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        PayOrder payOrder = new PayOrder();
        payOrder.setOrderCode(mBean.getOrderCode());
        // The type is sent as a string, so 2 becomes "2".
        payOrder.setPayType(type + "");
        Log.i("TAG", new Gson().toJson(payOrder));
        // The body is the JSON of payOrder, and the user's token comes from the application's user
        // bean.
        subscribe.onPayInfo(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/xiyiPayOrder", this, new Gson().toJson(payOrder), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String error, int code) {
                // Both failure paths show the message, log it and re-enable the pay button with
                // its normal background, so the user can pick again.
                Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult bean, String msg) {

                // Types 1 and 2 close this screen right after handing the request to the plugin.
                // Type 3 keeps it open, so onActivityResult can read the UnionPay result.
                if (type == 1) {
                    // Keeps the second ';'-separated part of appScheme and strips "Android:" from
                    // it. For example, "x;Android:y" becomes "y". The rewritten request is then
                    // serialized for the plugin.
                    String appScheme = bean.getAppPayRequest().getAppScheme().split(";")[1].replace("Android:", "");
                    bean.getAppPayRequest().setAppScheme(appScheme);
                    Log.i("TAG", new Gson().toJson(bean.getAppPayRequest()));
                    payAliPay(new Gson().toJson(bean.getAppPayRequest()));
                    finish();
                } else if (type == 2) {
                    payWX(new Gson().toJson(bean.getAppPayRequest()));
                    finish();
                } else if (type == 3) {
                    payQuickPay(bean.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Sends the serialized appPayRequest JSON through UnifyPayPlugin. payWX differs only in the
     * channel code.
     */
    private void payAliPay(String data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04"; //支支付宝支付 payChannel=04
        msg.payData = data;

        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    private void payWX(String data) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01"; //微信支付 payChannel=01
        msg.payData = data;

        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    /**
     * Receives the tn value from the pay-info response and launches the UnionPay payment with it.
     */
    private void payQuickPay(String mode) {
        UPPayAssistEx.startPay(this, null, null, mode, "00");
    }

    /**
     * Posts a PayBean to the consumption endpoint. On success it reports RESULT_OK to the
     * launching activity and closes. Failures only toast and log.
     */
    private void onNetPay(PayBean bean) {
         LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(LaundryOrderDetailActivity.this);
         subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei", LaundryOrderDetailActivity.this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                @Override
                public void onNetFault(String error, int code) {
                        Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error="+error);
               }

                @Override
                public void onDataFault(String msg, int code) {
                       Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                       LogUtils.getInstance().log("error="+msg);
               }

                @Override
                public void onDataSuccess(Object bean, String msg) {
                         setResult(RESULT_OK);
                         finish();
               }
         });
    }

    /**
     * Posts the cancel request. On success it sets RESULT_OK and closes; on failure it toasts,
     * logs and stays open.
     */
    private void onCancel(CancelBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(LaundryOrderDetailActivity.this);
        subscribe.onCancel(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/cancel", LaundryOrderDetailActivity.this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object bean, String msg) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Posts the confirm request. On success it sets the local status to "2" and opens the pay-type
     * dialog straight away, so confirming leads directly into payment.
     */
    private void confirmOrder(CancelBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(LaundryOrderDetailActivity.this);
        subscribe.confirmOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/confirmOrder", LaundryOrderDetailActivity.this, GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object bean, String msg) {
                mBean.setOrderStatus("2");
                SelectPayTypeDialog dialog = new SelectPayTypeDialog();
                dialog.show(getFragmentManager(), "dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int payType) {
                        // The same single-use guard as the pay button's own dialog, so this path
                        // also blocks a second pay order.
                        if (binding.btnPay.isEnabled()) {
                            binding.btnPay.setEnabled(false);
                            binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                            getPayOrder(payType);
                        }
                    }
                });
            }
        });
    }

    /**
     * Second stage of the banner chain. It fetches another notice, appends its images after those
     * from getImg2, then builds the banner.
     */
    private void getImg1() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("tCode", "a517eb20becb11ebb58cfa163e0711f0");
        subscribe.getNotice(MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText", this, param, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(NotifyBean bean, String msg) {
                // tImg holds ';'-separated URLs. For example, "a.jpg;b.jpg;" adds two entries,
                // because split drops trailing empty strings.
                String urls = bean.gettImg();
                if (!TextUtils.isEmpty(urls)){
                    String[] strings = urls.split(";");
                    for (int i = 0; i < strings.length; i++) {
                        imgList.add(strings[i]);
                    }
                }
                // Runs even when tImg is empty, so the banner shows whatever getImg2 added. If
                // this request fails, the banner is never built.
                initBanner(imgList);
            }
        });
    }

    /**
     * First stage of the banner chain. Its failure paths only toast and log, so if it fails,
     * getImg1 and the banner build never run.
     */
    private void getImg2() {
        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        Map<String, String> param = new HashMap<>();
        param.put("tCode", "7cdb9d6fbecb11ebb58cfa163e0711f0");
        subscribe.getNotice(MyApplication.getInstance().getUrl() + "api/cms/cmsText/viewText", this, param, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<NotifyBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryOrderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(NotifyBean bean, String msg) {
                
                if (!TextUtils.isEmpty(bean.gettImg())) {
                    String[] urls = bean.gettImg().split(";");
                    for (int i = 0; i < urls.length; i++) {
                        imgList.add(urls[i]);
                    }
                }
                // getImg1 is called from here, not alongside, so these images are already in
                // imgList before getImg1 appends its own and builds the banner.
                getImg1();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            return;
        }

        // Reads the "pay_result" extra, compared without regard to case. "success" re-enables the
        // button and closes. "fail" and "cancel" show the same failure toast and re-enable it. Any
        // other value changes nothing.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }
    /**
     * Each override only calls super, so pages load with the default WebViewClient behaviour.
     */
    private class WebClient extends WebViewClient {
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
