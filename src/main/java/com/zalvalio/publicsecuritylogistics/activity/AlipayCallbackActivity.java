/*
 * Shows the outcome of an Alipay payment when the screen is opened with a callback URI. showMsg()
 * reads the intent's data URI, shows success in blue for errCode "0000" and failure in red for any
 * other code, and falls back to an empty-content message when the URI or the code cannot be read.
 * The back control leads to HomeActivity rather than to the screen below in the back stack.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAlipayCallbackBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BanalceBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 支付宝支付回调
 */

public class AlipayCallbackActivity extends RxActivity {
    /**
     * Looked up by id in initView instead of through the binding. initEvent needs it set, so
     * initView must run first.
     */
    private FrameLayout backImg;
    ActivityAlipayCallbackBinding binding;

    private Intent myIntent;
    private TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alipay_callback);
        ImmersionBar.with(this).init();
        initView();
        initEvent();
        // Runs after setContentView, so the result text view exists before showMsg writes to it.
        showMsg();
    }

    private void showMsg() {
        if (getIntent() != null) {
            // If the intent has no data URI or the URI has no errCode, the exception is caught
            // here, logged, and an empty-content message is shown.
            try{
                Uri uri = getIntent().getData();
                String code = uri.toString();
                String errCode = uri.getQueryParameter("errCode");//errCode=0000 支付成功
                String errStr = uri.getQueryParameter("errStr");

                // The code is compared as a string, so "0000" succeeds, while a value such as "0"
                // or "1234" falls into the failure branch.
                if (errCode.equals("0000")){
                    binding.tvResult.setText("支付成功");
                    binding.tvResult.setTextColor(getResources().getColor(R.color.blue));
                }else {
                    binding.tvResult.setText("支付失败");
                    binding.tvResult.setTextColor(getResources().getColor(R.color.red));
                }
            }catch(Exception e){
                e.getStackTrace();
                LogUtils.getInstance().log("error=" + e);
                binding.tvResult.setText("内容为空的");
            }
        } else {
            binding.tvResult.setText("内容为空的");
        }
    }


    private void initView() {
        backImg = (FrameLayout) findViewById(R.id.back_img);
    }

    private void initEvent() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts HomeActivity and then finishes, so leaving through this control always
                // lands on the home screen rather than on whatever screen was underneath.
                myIntent = new Intent(AlipayCallbackActivity.this, HomeActivity.class);
                startActivity(myIntent);
                finish();
            }
        });
    }

    private void queryBalance() {

        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/ykt";
        subscribe.getBalance(url, this,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<BanalceBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        Toast.makeText(AlipayCallbackActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(AlipayCallbackActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(BanalceBean banalceBean, String msg) {
                    }

                });
    }

}
