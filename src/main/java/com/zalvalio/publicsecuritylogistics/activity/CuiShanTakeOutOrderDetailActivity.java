/*
 * Shows one take-out order passed in through the Intent and lets the user cancel it or pay for it.
 * onCreate binds the layout and calls init, which reads the "type" extra before building the goods
 * adapter and wires the buttons. It then copies each matching review star onto its good and fills
 * the price, time and merchant fields. Paying runs from the pay button through SelectPayTypeDialog
 * to getPayOrder, which asks the server for payment data and hands it to one of three payment
 * launchers chosen by payType. A confirmed cancel or a "success" pay result sets RESULT_OK and
 * closes the page.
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

public class CuiShanTakeOutOrderDetailActivity extends RxActivity {
    /**
     * Generated binding for activity_take_out_order_detail; every view access here goes through
     * it, so onCreate must set it before init runs.
     */
    ActivityTakeOutOrderDetailBinding binding;
    /**
     * The order passed as the Serializable "bean" extra; init reads it, and the cancel and pay
     * requests take its order code from it.
     */
    private TakeOutOrderbean.Order orderBean;
    private TakeOutOrderGoodAdapter mAdapter;
    /**
     * Value of the "type" extra, 0 when absent; init reads it before initRecyclerView because the
     * adapter is built with it.
     */
    private  int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_take_out_order_detail);
        ImmersionBar.with(this)
                .init();
        init();
    }

    private void init(){
        // Must come before initRecyclerView, which passes type to the adapter constructor.
        type=getIntent().getIntExtra("type",0);
        initRecyclerView();
        initEvent();
        // Assigned after initEvent; the listeners only dereference orderBean when clicked, and by
        // then init has finished.
        orderBean= (TakeOutOrderbean.Order) getIntent().getSerializableExtra("bean");
        // For each good, every log entry is scanned, and the star rating of each entry whose gcode
        // equals the good's gCode is copied into the good's score as text. A later match
        // overwrites an earlier one: logs with gcode "A" at 3 then 5 stars leave good "A" with
        // score "5". When the detail list is null, the adapter keeps the empty list from
        // initRecyclerView.
        if(orderBean.getScPosOrdersDetailList()!=null) {
            for (TakeOutOrderbean.Order.Good good : orderBean.getScPosOrdersDetailList()){
                if(orderBean.getScPosOrdersLogList()!=null) {
                    for (TakeOutOrderbean.Order.Comment comment : orderBean.getScPosOrdersLogList()) {
                        if (comment != null) {
                            if (comment.getGcode() != null && comment.getGcode().equals(good.getgCode())) {
                                good.setScore("" + comment.getLogStar());
                            }
                        }
                    }
                }
            }
            mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
        }
        mAdapter.notifyDataSetChanged();


        // Prices are shown as the stored values prefixed with the yuan sign, with no number
        // formatting.
        binding.tvTotalprice.setText("￥"+ orderBean.getoOrderMoney());
        binding.tvShifu.setText("￥"+ orderBean.getoOrderMoneyShifu());
        binding.tvOrderno.setText(orderBean.getOrderno());
        binding.tvTime.setText(orderBean.getoOrderWdate());
        binding. tvQutime.setText( orderBean.getoHuoDate());

        // Order types "7" and "8" reveal the divider and the merchant row and set a fixed merchant
        // label; any other type leaves those views as the layout defines them.
        if("7".equals(orderBean.getOrderType())) {
            binding.line.setVisibility(View.VISIBLE);
            binding.llGhsj.setVisibility(View.VISIBLE);
            binding.tvShangjia.setText("翠山配送");

        }else  if("8".equals(orderBean.getOrderType())){
            binding.line.setVisibility(View.VISIBLE);
            binding.llGhsj.setVisibility(View.VISIBLE);
            binding.tvShangjia.setText("凯莱配送");

        }


        if (!orderBean.getOrderStatus().equals("1")){ //只有状态为1的订单才显示取消和支付按钮
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
        }

    }

    private void initEvent(){

        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The pay type comes from the dialog. The enabled check lets only one payment request
        // start per press. After that the button stays disabled until onActivityResult or a failed
        // pay-order request re-enables it.
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SelectPayTypeDialog dialog=new SelectPayTypeDialog();
                dialog.show(getFragmentManager(),"dialog");
                dialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                    @Override
                    public void onSelect(int type) {
                        if (binding.btnPay.isEnabled()){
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
            public void onClick(View v) {
                // Cancelling needs confirmation; onCancel runs only from the dialog's confirm
                // callback.
                final ConfirmDialog dialog=new ConfirmDialog();
                dialog.show(getFragmentManager(),"confirmDialog");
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
        // Starts with an empty list so the RecyclerView has an adapter before init fills it with
        // setNewData.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        //设置adapter
        mAdapter = new TakeOutOrderGoodAdapter(new ArrayList<TakeOutOrderbean.Order.Good>(),type);
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Posts the serialized PayBean with the user token. On success it reports RESULT_OK and
     * closes; on either fault it shows and logs the error and the page stays open.
     */
    private void onNetPay(PayBean bean) {
        LaundryServiceSubscribe subscribe = new LaundryServiceSubscribe(this);
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/canka/xiaofei", this, GsonUtils.getInstance().gsonToString(bean),MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object bean, String message) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Sends the order code as a map to the cancel endpoint with the user token. Success shows a
     * toast, returns RESULT_OK to the caller and closes; network and data faults show and log the
     * error and leave the page open.
     */
    private void onCancel(String ordercode) {
        TakeOutServiceSubscribe subscribe = new TakeOutServiceSubscribe(this);
        Map map=new HashMap();
        map.put("orderCode",ordercode);
        Log.i("TAG",GsonUtils.getInstance().gsonToString(map));
        subscribe.onCancel1(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/orderCancel", this,map, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object bean, String message) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        });
    }
    /**
     * Asks the server for payment data for this order, sending the order code and payType as a
     * string, so 3 becomes "3". Both fault callbacks re-enable the pay button and restore its
     * selector background, undoing what the dialog listener did.
     */
    private void getPayOrder(int payType){
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        PayOrder bean = new PayOrder();
        bean.setOrderCode(orderBean.getOrderCode());
        bean.setPayType(payType+"");
        Log.i("TAG",new Gson().toJson(bean));
        subscribe.onPay(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hjf/payOrder", this, new Gson().toJson(bean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult bean, String message) {
                // For type 1, appScheme must contain a semicolon, since split[1] is read. Only the
                // part after the first semicolon is kept, with its "Android:" prefix removed, so
                // "x;Android:y" becomes "y". The patched request is then sent as JSON to
                // payAliPay.
                if (payType==1){
                    String appScheme = bean.getAppPayRequest().getAppScheme();
                    String[] split = appScheme.split(";");
                    String replace = split[1].replace("Android:", "");
                    bean.getAppPayRequest().setAppScheme(replace);
                    Log.i("TAG",new Gson().toJson(bean.getAppPayRequest()));
                    payAliPay(new Gson().toJson(bean.getAppPayRequest()));
                    // Types 1 and 2 close the page right after the handoff, without re-enabling
                    // the button or setting a result for the caller.
                    finish();
                }else if (payType==2){
                    payWX(new Gson().toJson(bean.getAppPayRequest()));
                    finish();
                }else if (payType==3){
                    // Type 3 keeps the page open, and the payment plugin's outcome comes back
                    // through onActivityResult. Any other type does nothing and leaves the button
                    // disabled.
                    payQuickPay(bean.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Wraps the JSON request for the unified payment plugin with channel "04"; payWX differs only
     * in using channel "01".
     */
    private void payAliPay(String data) {
        UnifyPayRequest req = new UnifyPayRequest();
        req.payChannel = "04"; // 支付宝支付渠道
        req.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(req);

    }

    private void payWX(String data) {
        UnifyPayRequest req = new UnifyPayRequest();
        req.payChannel = "01"; // 微信支付渠道
        req.payData = data;
        UnifyPayPlugin.getInstance(this).sendPayRequest(req);
    }

    private void payQuickPay(String tn) {
        String mode = "00";              // 银联支付环境模式

        // 通过银联工具类启动支付插件
        UPPayAssistEx.startPay(this, null, null, tn, mode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null Intent carries no pay result, so the method returns before reading extras, and
        // the pay button stays disabled.
        if (null == intent) {
            return;
        }

        /*
         * 支付控件返回字符串:success、fail、cancel
         *      分别代表支付成功，支付失败，支付取消
         */
        String str = intent.getExtras().getString("pay_result");
        // Only "success", compared without regard to case, sets RESULT_OK and closes. "fail" and
        // "cancel" show the same failure toast and re-enable the button so the user can retry; any
        // other string changes nothing.
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            setResult(RESULT_OK);
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            Toast.makeText(CuiShanTakeOutOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
