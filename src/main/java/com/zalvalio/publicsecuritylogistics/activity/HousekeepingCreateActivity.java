/*
 * Collects order details for one housekeeping service item and submits them as a new order. The
 * item arrives as a serialized extra and fills the read-only header, and the saved user name and
 * phone prefill the contact fields. The count shown in tvNum is the one piece of changing state:
 * the minus, plus and dialog handlers read and rewrite its text, and both the submit handler and
 * the success callback read it back. Pressing next validates the form, builds the request bean and
 * posts it. On success the item, stamped with the chosen count, and the server reply go to the
 * payment-waiting screen.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHousekeepingCreateBinding;
import com.zalvalio.publicsecuritylogistics.dialog.InputNumDialog;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.AddHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingResultBean;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HousekeepingServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建家政订单
 */
public class HousekeepingCreateActivity extends RxActivity {

    ActivityHousekeepingCreateBinding binding;
    /**
     * Item chosen on the previous screen, read in init from the "bean" extra. Every handler below
     * reads it, but only when tapped, which is after init has assigned it.
     */
    private PageHousekeepingBean.Item mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_housekeeping_create);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Listeners are attached before mBean is read. This order works because no handler touches
        // mBean until a click happens.
        initEvent();
        mBean = (PageHousekeepingBean.Item) getIntent().getSerializableExtra("bean");
        // The image gets 10-pixel rounded corners, and the default housekeeping image is shown if
        // the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        Glide.with(this)
                .load(MyApplication.getInstance().getImgUrl() + mBean.getGimg())
                .apply(options)
                .into(binding.img);
        binding.tvName.setText(mBean.getViewName());
        binding.tvPrice.setText("￥" + mBean.getGprice());
        binding.tvDesc.setText(mBean.getGdes());
        binding.tvServiceNum.setText("服务次数: " + mBean.getGfwCounts());
        // Starts the count at the item's minimum when one is given. Otherwise tvNum keeps whatever
        // text the layout defines.
        if (!TextUtils.isEmpty(mBean.getgCountsMin())) {
            binding.tvNum.setText(mBean.getgCountsMin());
        }
        // Prefills contact and phone from the values stored under userName and userPhone, falling
        // back to empty strings.
        binding.etContact.setText(SharedPreferencesUtil.getData("userName", "").toString());

        binding.etPhone.setText(SharedPreferencesUtil.getData("userPhone", "").toString());
    }

    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validateParams passes, and it stops at the first empty
                // field.
                if (validateParams()) {
                    AddHousekeepingBean addHousekeepingBean = new AddHousekeepingBean();
                    addHousekeepingBean.setUserAddr(binding.etAddress.getText().toString());
                    addHousekeepingBean.setUserName2(binding.etContact.getText().toString());
                    addHousekeepingBean.setUserMobile(binding.etPhone.getText().toString());
                    addHousekeepingBean.setRemarks(binding.etRemark.getText().toString());
                    List<AddHousekeepingBean.Item> itemList = new ArrayList<>();
                    // Item is an inner class, so it is created through the outer bean instance.
                    AddHousekeepingBean.Item item = addHousekeepingBean.new Item();
                    item.setGcode(mBean.getGcode());
                    // The count is sent as the displayed text. The area field travels as this
                    // detail line's remarks, separate from the order-level remarks set above.
                    item.setOrderCount(binding.tvNum.getText().toString());
                    item.setRemarks(binding.etArea.getText().toString());
                    itemList.add(item);
                    // Each order built here carries exactly one detail line.
                    addHousekeepingBean.setScPosJiazhOrdersDetailList(itemList);
                    onSubmit(addHousekeepingBean);
                }
            }
        });

        binding.flReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements the count down to a floor. With minimum 3, a count of 5 becomes 4,
                // while a count of 3 shows a toast and stays. With no minimum, 1 is the floor, and
                // a tap at 1 just rewrites 1.
                int num = Integer.parseInt(binding.tvNum.getText().toString());
                if (!TextUtils.isEmpty(mBean.getgCountsMin())) {
                    if (num == Integer.parseInt(mBean.getgCountsMin())) {
                        Toast.makeText(HousekeepingCreateActivity.this, "不能小于起拍数量", Toast.LENGTH_SHORT).show();
                    } else {
                        if (num != 1) {
                            num--;
                        }
                        binding.tvNum.setText(String.valueOf(num));
                    }
                } else {
                    if (num != 1) {
                        num--;
                    }
                    binding.tvNum.setText(String.valueOf(num));
                }
            }
        });

        binding.flAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment has no upper bound.
                int num = Integer.parseInt(binding.tvNum.getText().toString());
                num++;
                binding.tvNum.setText(String.valueOf(num));
            }
        });

        binding.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputNumDialog dialog = new InputNumDialog();
                dialog.setListener(new InputNumDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm(String num) {
                        // Dialog input is accepted when it is at least the minimum. With minimum
                        // 2, entering 1 is refused with a toast and entering 2 is shown.
                        if (!TextUtils.isEmpty(mBean.getgCountsMin())) {
                            if (Integer.parseInt(mBean.getgCountsMin()) > Integer.parseInt(num)) {
                                Toast.makeText(HousekeepingCreateActivity.this, "不能小于起拍数量", Toast.LENGTH_SHORT).show();
                            } else {
                                binding.tvNum.setText(num);
                            }
                        } else {
                            binding.tvNum.setText(num);
                        }
                    }
                });
                dialog.show(getFragmentManager(), "numDialog");
            }
        });
    }

    /**
     * Checks address, phone and contact in that order, toasting about the first empty one and
     * returning false. Only emptiness is checked, not format.
     */
    private boolean validateParams() {
        if (TextUtils.isEmpty(binding.etAddress.getText().toString())) {
            Toast.makeText(this, "请填写地址", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.etPhone.getText().toString())) {
            Toast.makeText(this, "请填写电话号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(binding.etContact.getText().toString())) {
            Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void onSubmit(AddHousekeepingBean bean) {
        HousekeepingServiceSubscribe subscribe = new HousekeepingServiceSubscribe(this);
        // The bean is serialized twice, once for this log line and once as the request body passed
        // below.
        Log.i("TAG", GsonUtils.getInstance().gsonToString(bean));
        // Posts the JSON body to the add-order path under the app's base URL with the current
        // user's token. The listener then receives exactly one of its three callbacks.
        subscribe.createOrder(
                MyApplication.getInstance().getUrl() + "weixin/weixinApp/jiazh/addJiazhOrder",
                this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<HousekeepingResultBean>() {
                    @Override
                    public void onNetFault(String error, int code) {
                        // Network faults and data faults are handled alike: the message is toasted
                        // and logged, and the form stays open so the user can submit again.
                        Toast.makeText(HousekeepingCreateActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int code) {
                        Toast.makeText(HousekeepingCreateActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(HousekeepingResultBean data, String msg) {
                        Toast.makeText(HousekeepingCreateActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(HousekeepingCreateActivity.this, HousekeepingMallWaitPayActivity.class);
                        // Records the count displayed when the reply arrives, so the next screen
                        // shows the same quantity that was posted.
                        mBean.setNum(binding.tvNum.getText().toString());
                        intent.putExtra("bean", mBean);
                        intent.putExtra("order", data);
                        startActivity(intent);
                        // Finishing removes the form from the back stack, so going back from the
                        // payment screen does not return to an order that was already submitted.
                        finish();
                    }
                });
    }
}
