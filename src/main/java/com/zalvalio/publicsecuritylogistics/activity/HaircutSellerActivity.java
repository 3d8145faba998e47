/*
 * Lets the barber view and change the shop's business state. On creation, back and the three state
 * buttons are routed to one onClick, and getInfo fetches the seller record. Its success handler
 * enables all buttons, then greys out and disables the one matching the current state, so only
 * moves to another state can be tapped. Each state button calls updateStatus with the code "1",
 * "2" or "3", and a successful update calls getInfo again, so the screen follows the server's
 * answer rather than the tap.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutSellerBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.HaicutCenterBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HaircutSellerActivity extends RxActivity implements View.OnClickListener {
    
    ActivityHairCutSellerBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_seller);
        ImmersionBar.with(this).init();
        init();
    }
    
    private void init() {
        initEvent();
        getInfo();
    }
    
    private void initEvent() {
        binding.flBack.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
        binding.btnStart.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
    }
    
    
    /**
     * One listener serves all four views, dispatched by view id; the state codes sent here are the
     * same ones getInfo switches on, so changing one side requires changing the other.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_stop:
                //暂停营业
                updateStatus("2");
                break;
            case R.id.btn_start:
                updateStatus("1");
                //开始营业
                break;
            case R.id.btn_reset:
                updateStatus("3");
                //打烊
                break;
        }
    }
    
    /**
     * Requests hair/viewHairUser under the application's base URL with the signed-in user's token;
     * both failure callbacks only toast and log the message, leaving the buttons as they were.
     */
    private void getInfo() {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        
        subscribe.getSellerInfo(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/viewHairUser", this, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<List<HaicutCenterBean>>() {
            @Override
            public void onNetFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataSuccess(List<HaicutCenterBean> data, String message) {
                // Every button is reset to the enabled style first, so the button disabled for a
                // previous state is released before the new state is applied.
                binding.btnStart.setBackgroundResource(R.drawable.btn_selector);
                binding.btnStop.setBackgroundResource(R.drawable.btn_selector);
                binding.btnReset.setBackgroundResource(R.drawable.btn_selector);
                binding.btnStart.setEnabled(true);
                binding.btnStop.setEnabled(true);
                binding.btnReset.setEnabled(true);
                // Only the first record's status is read. An empty or null list, or a status other
                // than 1 to 3, leaves all three buttons enabled and the status text unchanged.
                if (data != null && data.size() > 0) {
                    switch (data.get(0).getHmStatus()) {
                        case "1":
                            binding.tvStatus.setText("小店开始营业喽！");
                            binding.btnStart.setBackgroundResource(R.drawable.btn_enable);
                            binding.btnStart.setEnabled(false);
                            break;
                        case "2":
                            binding.tvStatus.setText("小店暂停营业喽！");
                            binding.btnStop.setBackgroundResource(R.drawable.btn_enable);
                            binding.btnStop.setEnabled(false);
                            break;
                        case "3":
                            binding.tvStatus.setText("小店打烊喽！");
                            binding.btnReset.setBackgroundResource(R.drawable.btn_enable);
                            binding.btnReset.setEnabled(false);
                            break;
                    }
                }
            }
        });
    }
    
    /**
     * Sends the requested state as the field "type" to hair/myStatus. For example, tapping the
     * stop button sends type=2; on success getInfo reloads, and the stop button ends up disabled
     * beside the paused-business text.
     */
    private void updateStatus(String type) {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(this);
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        subscribe.updateStatus(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/myStatus", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataFault(String errorMsg, int errorCode) {
                Toast.makeText(HaircutSellerActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + errorMsg);
            }
            
            @Override
            public void onDataSuccess(Object data, String message) {
                // Refreshing from the server instead of setting the buttons locally keeps them in
                // step with whatever state the server actually stored.
                getInfo();
            }
        });
    }
    
}
