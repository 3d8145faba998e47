/*
 * A laundry service application form. Name and phone are prefilled from saved preferences, and the
 * agreement is loaded into a WebView. A six-second countdown started in init must finish before
 * the agreement row reacts to taps, and the submit button is enabled only while the agreement is
 * checked. Submitting checks the fields, posts name and phone as JSON with the user token, then
 * closes the screen on success. onDestroy cancels the countdown so its callbacks stop writing to
 * the views.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityLaundryApplyBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.RequestLaundryAppointmentBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LaundryServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * Description:<LaundryApplyActivity><br>
 */
public class LaundryApplyActivity extends RxActivity implements View.OnClickListener {
    ActivityLaundryApplyBinding binding;

    private boolean isTimeFinish; //倒计时是否结束
    private boolean isCheck;//是否勾选服务协议

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_laundry_apply);
        ImmersionBar.with(this).init();
        init();
    }

    @Override
    protected void onDestroy() {
        // The timer is a field built when the activity is constructed, so it is never null here.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void init() {
        initEvent();
        // Stored values come back as Object and are turned into text. Both default to an empty
        // string when nothing is saved.
        binding.etName.setText(SharedPreferencesUtil.getData("userName", "").toString());
        binding.etPhone.setText(SharedPreferencesUtil.getData("userPhone", "").toString());
        // Setting any WebViewClient makes links tapped in the agreement load inside this WebView.
        // The overrides in WebClient only call super, so default loading is kept.
        binding.webView.setWebViewClient(new WebClient());
        binding.webView.loadUrl(MyApplication.getInstance().getUrl() + "api/cms/text2.html?id=29426baa96a011ebb759fa163eb5ffd9");
        countDownTimer.start();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during the countdown are ignored entirely. Once it ends, each tap flips
                // isCheck and sets the submit button's enabled state, background and tick image to
                // match.
                if (isTimeFinish) {
                    //勾选服务协议
                    if (isCheck) {
                        isCheck = false;
                        binding.btnSubmit.setEnabled(false);
                        binding.btnSubmit.setBackgroundResource(R.drawable.btn_enable);
                        binding.imgCheck.setImageResource(R.mipmap.ic_unselected);
                    } else {
                        isCheck = true;
                        binding.btnSubmit.setEnabled(true);
                        binding.btnSubmit.setBackgroundResource(R.drawable.btn_selector);
                        binding.imgCheck.setImageResource(R.mipmap.ic_selected);
                    }
                }
            }
        });
    }

    /**
     * The checks run in order (name, then phone, then agreement). The first failure shows its
     * toast and stops the rest. Only emptiness is checked, not the phone format.
     */
    private boolean validatePrams() {
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            Toast.makeText(this, "请输入名字", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isCheck) {
            Toast.makeText(this, "请认真阅读并且同意协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_submit://提交申请
                if (validatePrams()) {
                    onAppointment();
                }
                break;
        }
    }

    /**
     * Counts down 6 seconds with a one-second tick. The label shows whole seconds truncated, so
     * 4300 ms left shows "(4秒)". onFinish writes "(0秒)" itself, then unlocks the agreement row.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(6 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            binding.tvTime.setText("(" + String.valueOf((int) (millisUntilFinished / 1000)) + "秒)");
        }

        @Override
        public void onFinish() {
            binding.tvTime.setText("(0秒)");
            isTimeFinish = true;
        }
    };

    //提交申请
    private void onAppointment() {
        LaundryServiceSubscribe service = new LaundryServiceSubscribe(this);
        RequestLaundryAppointmentBean bean = new RequestLaundryAppointmentBean();
        // Only name and phone are filled in. The bean is serialized to JSON by GsonUtils before
        // sending.
        bean.setUserName2(binding.etName.getText().toString());
        bean.setUserMobile(binding.etPhone.getText().toString());
        service.onAppointment(MyApplication.getInstance().getUrl() + "weixin/weixinApp/xiyi/add",
                this, GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(LaundryApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(LaundryApplyActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object o, String msg) {
                // On success a confirmation toast shows and the form closes. Failures keep the
                // form open with the server message in a toast.
                Toast.makeText(LaundryApplyActivity.this, "申请成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    //自定义客户端需要给WebView提供
    private class WebClient extends WebViewClient {
        // 页面开始加载调用
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //页面加载结束调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
