/*
 * Collects a recipient's name, phone, area and detailed address, and either creates a new delivery
 * address or updates an existing one on the server. The screen switches to edit mode when the
 * launching intent carries an AddressBean under "bean": init() pre-fills the fields from it, and
 * the submit button then calls updateAddress() instead of saveAddress(). The check field is shared
 * by the default-address toggle, the pre-fill and both requests, which send it as "0" or "1". On a
 * successful response the activity finishes, so the caller's screen resumes.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAddAddressBinding;
import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddAddressBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

/**
 * 新增收货地址
 */

public class AddAddressActivity extends RxActivity {

    private int check = 1;//是否设置为默认地址 0是，1否

    ActivityAddAddressBinding binding;

    /**
     * Null means add mode; a non-null bean changes the title, the submit branch and the endpoint
     * to the update one.
     */
    private AddressBean addressBean;//传递对象,修改地址时用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be created first, because initEvent() and init() both dereference it
        // immediately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        ImmersionBar.with(this).init();
        initView();
        initEvent();
        // init() runs after the listeners are attached. This order is harmless because the click
        // handlers read check and addressBean only when clicked, and by then the pre-fill is done.
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Returns null when the screen is opened to add an address, as from the list's add button,
        // so the form stays empty and the default title stays.
        addressBean = (AddressBean) getIntent().getSerializableExtra("bean");
        if (addressBean != null) {
            binding.etName.setText(addressBean.getUserName());
            binding.etPhone.setText(addressBean.getUserMobile());
            binding.etArea.setText(addressBean.getAreaCode());
            binding.etAddress1.setText(addressBean.getAddrAddr());
            // Only the exact string "0" counts as default. Any other value leaves the box unticked
            // with check = 1, so re-saving an untouched form keeps the same flag.
            if (addressBean.getIsDefault().equals("0")) {
                binding.imgCb.setImageResource(R.mipmap.ic_selected);
                check = 0;
            } else {
                binding.imgCb.setImageResource(R.mipmap.ic_unselected);
                check = 1;
            }
            binding.tvTitle.setText("修改地址");
        }
    }


    /**
     * 初始化事件
     */
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //提交
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent unless every field is non-empty. The branch on addressBean then
                // chooses between update and create.
                if (validateParams()) {
                    if (addressBean != null) {
                        updateAddress();
                    } else {
                        saveAddress();
                    }
                }

            }
        });
        //是否设为默认地址
        binding.flCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between 1 and 0 and keeps the icon in step. For example, a fresh form
                // starts at 1 (unticked), one tap gives 0 with ic_selected, and a second tap
                // returns to 1.
                if (check == 1) {
                    check = 0;
                    binding.imgCb.setImageResource(R.mipmap.ic_selected);
                } else {
                    check = 1;
                    binding.imgCb.setImageResource(R.mipmap.ic_unselected);
                }
            }
        });
    }

    /**
     * 参数校验
     *
     * @return boolean
     */
    private boolean validateParams() {
        // Fields are checked top to bottom, and only the first empty one is reported.
        // TextUtils.isEmpty tests for length zero, so text made only of spaces passes.
        if (TextUtils.isEmpty(binding.etName.getText().toString())) {
            Toast.makeText(AddAddressActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            Toast.makeText(AddAddressActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etArea.getText().toString())) {
            Toast.makeText(AddAddressActivity.this, "请输入区域", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(binding.etAddress1.getText().toString())) {
            Toast.makeText(AddAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    private void initView() {

    }

    /**
     * 新增地址
     */
    private void saveAddress() {

        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        AddAddressBean addAddressBean = new AddAddressBean();
        addAddressBean.setUserName(binding.etName.getText().toString());
        addAddressBean.setUserMobile(binding.etPhone.getText().toString());
        addAddressBean.setAreaCode(binding.etArea.getText().toString());
        addAddressBean.setAddrAddr(binding.etAddress1.getText().toString());
        // Concatenating with an empty string turns check into "0" or "1", the same string form
        // that init() reads back from getIsDefault().
        addAddressBean.setIsDefault("" + check);

        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/addr/saveAddr";

        // The bean is sent as a JSON string together with the logged-in user's token, so
        // MyApplication must already hold a user bean when this runs.
        subscribe.saveAddress(url, this, GsonUtils.getInstance().gsonToString(addAddressBean),
                MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // Both failure callbacks only toast and log, so the form stays open with
                        // its input and the user can retry.
                        Toast.makeText(AddAddressActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(AddAddressActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object o, String msg) {

                        Toast.makeText(AddAddressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // Finishing returns to the previous screen. AddressListActivity reloads
                        // its list in onResume, which is how the new entry appears there.
                        finish();
                    }
                });
    }

    /**
     * 更新地址
     */
    private void updateAddress() {

        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        // The bean received from the intent is edited in place and sent whole, so any fields it
        // held besides these five travel with the update unchanged.
        addressBean.setUserName(binding.etName.getText().toString());
        addressBean.setUserMobile(binding.etPhone.getText().toString());
        addressBean.setAreaCode(binding.etArea.getText().toString());
        addressBean.setAddrAddr(binding.etAddress1.getText().toString());
        addressBean.setIsDefault("" + check);


        String url = MyApplication.getInstance().getUrl() + "weixin/weixinApp/addr/updateAddr";

        subscribe.updateAddress(url, this, GsonUtils.getInstance().gsonToString(addressBean), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(AddAddressActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(AddAddressActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object o, String msg) {

                Toast.makeText(AddAddressActivity.this, "更新成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
