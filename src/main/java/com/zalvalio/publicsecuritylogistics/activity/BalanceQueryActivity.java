/*
 * Fetches the user's card details from the server once, when the screen opens, and shows the card
 * number, balance and card holder name. The title and back control are found by id in the layout,
 * while the three result fields are written through the binding.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityBalanceQueryBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.BanalceBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.FoodServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 余额查询
 *
 */

public class BalanceQueryActivity extends RxActivity {
    private FrameLayout backImg;
    ActivityBalanceQueryBinding binding;

    private Intent myIntent;
    private TextView title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_query);
        ImmersionBar.with(this).init();

        initView();
        initEvent();
        // queryBalance() runs last, so the binding and views exist when its callback writes to
        // them. The values load once per creation, not on every resume.
        queryBalance();
    }

    /**
     * Must run before initEvent, which attaches a listener to backImg.
     */
    private void initView() {
        title_name = (TextView) findViewById(R.id.second_title_name);
        title_name.setText("余额查询");
        backImg = (FrameLayout) findViewById(R.id.back_img);
    }

    private void initEvent() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    private void queryBalance() {

        FoodServiceSubscribe subscribe = new FoodServiceSubscribe(this);
        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/ykt";
        subscribe.getBalance(url, this,
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<BanalceBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // On either failure, the three fields keep whatever text the layout gives
                        // them.
                        Toast.makeText(BalanceQueryActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(BalanceQueryActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(BanalceBean banalceBean, String msg)  {
                        // Both the number and the name come from the nested object returned by
                        // getScPosUserList(), so the response must include that object for these
                        // lines to run.
                        binding.cardNumberTv.setText(banalceBean.getScPosUserList().getViewCode());
                        binding.cardBalanceTv.setText(banalceBean.getMyYue());
                        binding.cardName.setText(banalceBean.getScPosUserList().getUserName());
                    }

                });
    }

}
