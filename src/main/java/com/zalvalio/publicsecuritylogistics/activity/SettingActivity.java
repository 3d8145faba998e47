/*
 * Settings screen. It shows the image cache size and clears the cache, opens the password-change
 * and about pages, and logs the user out after a confirm dialog. Logout calls the server with the
 * user's token; only on success does it blank the stored login fields and restart on the login
 * screen with the task cleared. When the password screen returns RESULT_OK, this screen passes
 * RESULT_OK up and closes as well.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivitySettingBinding;
import com.zalvalio.publicsecuritylogistics.dialog.UnRegisterDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GlideCacheUtil;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;

public class SettingActivity extends RxActivity {
    /**
     * Data-binding object for activity_setting, set once in onCreate and used by every click
     * handler.
     */
    ActivitySettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(SettingActivity.this, R.layout.activity_setting);
        ImmersionBar.with(this).init();
        initView();
        initEvent();
        // The cache size is read once when the screen opens and again after each clear; nothing
        // else refreshes it.
        binding.tvSize.setText(GlideCacheUtil.getInstance()
                .getCacheSize(SettingActivity.this));
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears Glide's image cache first, then reads the size again, so the label shows
                // the new value by the time the toast appears.
                GlideCacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                binding.tvSize.setText(GlideCacheUtil.getInstance()
                        .getCacheSize(SettingActivity.this));
                Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
            }
        });
        binding.llUpdatePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, UpdatePwdActivity.class);
                // Request code 101 is set here, but onActivityResult checks only the result code.
                startActivityForResult(intent, 101);
            }
        });
        binding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
            }
        });
        binding.llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关于我们
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        binding.llUnregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销登录
                UnRegisterDialog dialog = new UnRegisterDialog();
                dialog.show(getFragmentManager(), "confirmDialog");
                dialog.setListener(new UnRegisterDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        onLogOut();
                    }
                });
            }
        });
    }

    //退出登录
    private void onLogOut() {
        LogisticsSubscribe logisticsSubscribe = new LogisticsSubscribe(this);
        // The endpoint is the app's base URL plus the path, with the signed-in user's token; the
        // stored credentials stay as they are until the server reports success.
        logisticsSubscribe.doLogOut(MyApplication.getInstance().getUrl() + "weixin/weixinApp/myself", this, MyApplication.getInstance().getUserBean().getToken(),new ResponseListener<Object>() {
            @Override
            public void onDataSuccess(Object data, String message) {
                // The login fields are overwritten with empty strings rather than removed, so
                // later reads of these keys get an empty value.
                SharedPreferencesUtil.putData("username", "");
                SharedPreferencesUtil.putData("userpwd", "");
                SharedPreferencesUtil.putData("userName", "");
                SharedPreferencesUtil.putData("userPhone", "");
                SharedPreferencesUtil.putData("userBeanJsonString", "");
                SharedPreferencesUtil.putData("auth", "");
                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                //清除原activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onDataFault(String message, int code) {
                // On a data or network fault the user stays signed in and only sees the server
                // message.
                Toast.makeText(SettingActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }

            @Override
            public void onNetFault(String message, int code) {
                Toast.makeText(SettingActivity.this, message, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + message);
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown( keyCode, event );
    }

    private void initView() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK triggers this, and the only activity started for a result here
        // is the password change. Passing RESULT_OK up and finishing lets this screen's own caller
        // react in turn.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
