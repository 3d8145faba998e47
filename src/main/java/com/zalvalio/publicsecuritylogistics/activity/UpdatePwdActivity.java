/*
 * Lets the signed-in user change their password. The form's three fields are checked locally, then
 * sent as an UpdatePwdBean with the user's token to the modpsw endpoint. initEvent wires Back to
 * finish and the submit button to validateParams and then updatePassword, so no request goes out
 * unless validation passes.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityUpdatePasswordBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.UpdatePwdBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.LogisticsSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends RxActivity {

    /**
     * Binding for activity_update_password. It is set in onCreate before init wires up its views.
     */
    ActivityUpdatePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_password);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        initEvent();
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read again after validation, so the request carries exactly the
                // values that were checked. The confirmation is sent alongside the new password
                // even though the two are already known to match.
                if (validateParams()) {
                    UpdatePwdBean updatePwdBean = new UpdatePwdBean();
                    updatePwdBean.setOldPsw(binding.etOldPwd.getText().toString());
                    updatePwdBean.setNewPsw(binding.etNewPwd.getText().toString());
                    updatePwdBean.setNewPsw1(binding.etNewPwd1.getText().toString());
                    updatePassword(updatePwdBean);
                }
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure, each with its own toast: old password
     * empty, then new password empty, then the two new entries differ. An empty confirmation is
     * not tested on its own, but it differs from a non-empty new password, so it fails the third
     * check.
     */
    private boolean validateParams() {
        if (TextUtils.isEmpty(binding.etOldPwd.getText().toString())) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etNewPwd.getText().toString())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!binding.etNewPwd.getText().toString().equals(binding.etNewPwd1.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return false;
        } else return true;
    }


    /**
     * Network and data faults show and log the message and keep the screen open for another try.
     * Only success finishes the activity.
     */
    private void updatePassword(UpdatePwdBean updatePwdBean) {
        LogisticsSubscribe mSubscribe = new LogisticsSubscribe(this);
        mSubscribe.updatePwd(MyApplication.getInstance().getUrl() + "weixin/weixinApp/modpsw", this, GsonUtils.getInstance().gsonToString(updatePwdBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                Toast.makeText(UpdatePwdActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                Toast.makeText(UpdatePwdActivity.this, msg, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + msg);
            }

            @Override
            public void onDataSuccess(Object mBean, String msg) {
                // RESULT_OK goes back through Settings to the My tab, which opens the login screen,
                // so the user signs in again with the new password.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
