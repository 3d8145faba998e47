/*
 * Screen for topping up the meal card and viewing its balance. The amount comes from six
 * selectable tiles or from free text in recharge_tv. The pay button opens a pay-type dialog. The
 * chosen type is sent with the amount to create an order. The order response is then handed to
 * UnifyPayPlugin or UPPayAssistEx according to that type. The external payment outcome returns
 * through onActivityResult, which re-enables the button and finishes the screen on success. The
 * balance is refreshed on every onResume and by the refresh icon. The bill icon opens
 * BillPaymentActivity.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.BaseActivity;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BanalceBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.unionpay.UPPayAssistEx;

/**
 * 卡充值
 */
public class CardRechargeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView recharge50, recharge100, recharge200, recharge500, recharge1000, rechargeCustom;
    private TextView title_name;
    private EditText recharge_tv;
    private Button button;
    private Intent myIntent;

    private TextView tvCardNum;
    private TextView tvCardBalance;
    private FrameLayout flBack;
    //选择的金额
    private int price;
    private TextView tvCardName;
    private FrameLayout flRefresh;
    private FrameLayout flBill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        ImmersionBar.with(this).init();
        initView();
        initEvent();
    }

    private void initView() {
        title_name = findViewById(R.id.second_title_name);
        tvCardNum = findViewById(R.id.card_number_tv);
        tvCardBalance = findViewById(R.id.card_balance_tv);
        tvCardName = findViewById(R.id.card_name);
        flRefresh = findViewById(R.id.fl_refresh);
        flBill = findViewById(R.id.fl_bill);

        flRefresh.setOnClickListener(this);
        flBill.setOnClickListener(this);

        title_name.setText("餐卡充值");
        recharge50 = (ImageView) this.findViewById(R.id.recharge_50);
        recharge50.setOnClickListener(this);
        recharge100 = (ImageView) this.findViewById(R.id.recharge_100);
        recharge100.setOnClickListener(this);
        recharge200 = (ImageView) this.findViewById(R.id.recharge_200);
        recharge200.setOnClickListener(this);
        recharge500 = (ImageView) this.findViewById(R.id.recharge_500);
        recharge500.setOnClickListener(this);
        recharge1000 = (ImageView) this.findViewById(R.id.recharge_1000);
        recharge1000.setOnClickListener(this);
        rechargeCustom = (ImageView) this.findViewById(R.id.recharge_custom);
        rechargeCustom.setOnClickListener(this);
        button = (Button) this.findViewById(R.id.button);
        button.setOnClickListener(this);
        recharge_tv = (EditText) this.findViewById(R.id.recharge_tv);
        flBack = findViewById(R.id.fl_back);
    }

    private void initEvent() {
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Single click handler for every view registered in initView; views are told apart by id,
        // and unregistered ids fall to default and do nothing.
        switch (v.getId()) {
            case R.id.recharge_50:
                selectCard(recharge50);
                // The text shown here, not a separate field, is what the button check and
                // getPayOrder read, with "元" stripped.
                recharge_tv.setText("50元");
                price = 50;
                break;
            case R.id.recharge_100:
                selectCard(recharge100);
                recharge_tv.setText("100元");
                price = 100;
                break;
            case R.id.recharge_200:
                selectCard(recharge200);
                recharge_tv.setText("200元");
                price = 200;
                break;
            case R.id.recharge_500:
                selectCard(recharge500);
                recharge_tv.setText("500元");
                price = 500;
                break;
            case R.id.recharge_1000:
                selectCard(recharge1000);
                recharge_tv.setText("1000元");
                price = 1000;
                break;
            case R.id.recharge_custom:
                selectCard(rechargeCustom);
                // Leaves only the unit, so pressing the button before typing digits strips to an
                // empty string and shows the "请输入金额" toast.
                recharge_tv.setText("元");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Both calls are made to force the soft keyboard up for recharge_tv once the
                // custom tile is chosen.
                imm.showSoftInput(recharge_tv, InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                price = 0;
                break;
            case R.id.button:
                // Removes every "元" before the empty check: "50元" gives "50", while "元" alone
                // gives "" and is rejected.
                if (TextUtils.isEmpty(recharge_tv.getText().toString().replace("元", ""))) {
                    Toast.makeText(this, "请输入金额", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before its listener is set; onSelect receives the pay
                    // type that getPayOrder expects.
                    SelectPayTypeDialog selectPayTypeDialog = new SelectPayTypeDialog();
                    selectPayTypeDialog.show(getFragmentManager(), "dialog");
                    selectPayTypeDialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                        @Override
                        public void onSelect(int pos) {
                            // The button stays disabled from the first pick until onActivityResult
                            // gets a known result or the order request fails. This stops a second
                            // order being placed while one is pending.
                            if (button.isEnabled()) {
                                button.setEnabled(false);
                                button.setBackgroundResource(R.drawable.btn_enable);
                                getPayOrder(pos);
                            }
                        }
                    });
                }
                break;
            case R.id.fl_refresh:
                queryBalance();
                break;
            case R.id.fl_bill:
                Intent intent = new Intent(CardRechargeActivity.this,BillPaymentActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all six tiles to the default image, then marks only the given one, so exactly one
     * tile looks selected after each call.
     */
    private void selectCard(ImageView selectView) {
        recharge50.setImageResource(R.mipmap.cankakuang_default);
        recharge100.setImageResource(R.mipmap.cankakuang_default);
        recharge200.setImageResource(R.mipmap.cankakuang_default);
        recharge500.setImageResource(R.mipmap.cankakuang_default);
        recharge1000.setImageResource(R.mipmap.cankakuang_default);
        rechargeCustom.setImageResource(R.mipmap.cankakuang_default);
        selectView.setImageResource(R.mipmap.cankakuang_select);
    }


    /**
     * Fetches card number, balance and holder name with the user's token; faults only toast and
     * log, leaving the previous values on screen.
     */
    private void queryBalance() {
        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        foodServiceSubscribe.getBalance(MyApplication.getInstance().getUrl() + "weixin/weixinApp/ykt", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<BanalceBean>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CardRechargeActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CardRechargeActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(BanalceBean data, String message) {
                tvCardNum.setText(data.getScPosUserList().getViewCode());
                tvCardBalance.setText(data.getMyYue());
                tvCardName.setText(data.getScPosUserList().getUserName());
            }
        });
    }

    //1=支付宝支付 2=微信支付 3=银联快捷
    private void getPayOrder(int payType) {

        FoodServiceSubscribe foodServiceSubscribe = new FoodServiceSubscribe(this);
        PayOrder payOrder = new PayOrder();
        payOrder.setOrderMoney(recharge_tv.getText().toString().replace("元", ""));
        payOrder.setPayType(payType + "");

        Log.i("TAG", new Gson().toJson(payOrder));

        foodServiceSubscribe.getPayOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/ykt_addOrder", this, new Gson().toJson(payOrder), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(CardRechargeActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(CardRechargeActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult data, String message) {
                //根据支付方式唤起支付
                if (payType == 1) {
                    //取分号后的 Android 部分作为 scheme
                    String scheme = data.getAppPayRequest().getAppScheme();
                    // Keeps the part after the first semicolon and removes "Android:" from it:
                    // "x;Android:y" becomes "y", which is written back before the request is
                    // serialized.
                    String appStr[] = scheme.split(";");
                    String scheme1 = appStr[1].replace("Android:", "");
                    data.getAppPayRequest().setAppScheme(scheme1);
                    Log.i("TAG", new Gson().toJson(data.getAppPayRequest()));
                    //支付宝支付
                    payAliPay(new Gson().toJson(data.getAppPayRequest()));
                } else if (payType == 2) {
                    //微信支付
                    payWX(new Gson().toJson(data.getAppPayRequest()));
                } else if (payType == 3) {
                    //快捷支付
                    payQuickPay(data.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * Wraps the JSON order data in a UnifyPayRequest with channel "04" and hands it to
     * UnifyPayPlugin; payWX differs only in using channel "01".
     */
    private void payAliPay(String payRequest) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "04";
        request.payData = payRequest;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    private void payWX(String payRequest) {
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payRequest;
        UnifyPayPlugin.getInstance(this).sendPayRequest(request);
    }

    /**
     * Starts the UPPayAssistEx flow with the transaction number from the order response and mode
     * "00".
     */
    private void payQuickPay(String tn) {
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }


    /**
     * Called after onCreate and on every return to the screen, so the balance shown is fetched
     * again after a payment flow or after coming back from the bill list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data returns early, so the pay button stays disabled.
        if (data == null) {
            return;
        }

        // The outcome is read from the "pay_result" extra and compared ignoring case. Any value
        // other than success, fail or cancel leaves the button disabled.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.btn_selector);
            // After a successful payment the screen closes.
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(CardRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            // A cancelled payment shows the same "支付失败" toast as a failed one and re-enables the
            // button.
            Toast.makeText(CardRechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.btn_selector);
        }

    }


}
