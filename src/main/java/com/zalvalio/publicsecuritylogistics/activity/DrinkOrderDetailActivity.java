/*
 * Shows one drink order, passed in as the "bean" extra, together with a list type in the "type"
 * extra, and offers pay, cancel or review actions depending on the order status. onCreate inflates
 * the binding, then init reads the extras, builds the goods list adapter, fills the address,
 * price, time and pickup rows, and switches buttons on type and status. A pay click opens the pay
 * type dialog, getPayOrder fetches pay data, and one of three pay helpers hands off to a payment
 * SDK. Cancel clicks confirm through a dialog before cancelOrder posts the request.
 * onActivityResult reads the "pay_result" string and re-enables the pay button that onSelect
 * disabled.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderDetailGoodAdapter;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderDetailGoodCommentAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.dialog.ConfirmDialog;
import com.zalvalio.publicsecuritylogistics.dialog.SelectPayTypeDialog;
import com.zalvalio.publicsecuritylogistics.entiy.PayInfoResult;
import com.zalvalio.publicsecuritylogistics.entiy.PayOrder;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 饮品订单详情
 */

public class DrinkOrderDetailActivity extends RxActivity {

    /**
     * Set in onCreate before init runs, because every view access below goes through it.
     */
    ActivityDrinkOrderDetailBinding binding;
    /**
     * List type from the intent. It defaults to 0, which no switch case matches, so the buttons
     * then keep their layout visibility.
     */
    private int type = 0;
    /**
     * The order shown. It is read without a null check, so the "bean" extra must be present.
     */
    private DrinkOrderBean.Item orderBean;
    /**
     * Only one of the two adapters is created, chosen by type in initRecyclerView; the other stays
     * null.
     */
    private DrinkOrderDetailGoodAdapter mAdapter;
    private DrinkOrderDetailGoodCommentAdapter mCommentAdapter;
    /**
     * Delivery mode string, "0" for self pickup and "1" for delivery, read once and used for the
     * address and pickup rows.
     */
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout through data binding so the generated fields exist before init uses
        // them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drink_order_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        //列表类型, 1待支付、3已取消、4已完成
        type = getIntent().getIntExtra("type", 0);
        // Every later line dereferences this bean, so a missing extra fails here on first use.
        orderBean = (DrinkOrderBean.Item) getIntent().getSerializableExtra("bean");
        // Must run after type is read and before the data is set below, since it decides which
        // adapter exists.
        initRecyclerView();
        initEvent();

        // A null detail list leaves the adapter with the empty list it was built with.
        if (orderBean.getScPosOrdersDetailList() != null) {
            // Must mirror the test in initRecyclerView; for type 4 only mCommentAdapter is
            // non-null, so the other branch would dereference null.
            if (type == 4) {//待评价
                mCommentAdapter.setNewData(orderBean.getScPosOrdersDetailList());
                mCommentAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
                mAdapter.notifyDataSetChanged();
            }
        }

        // Status is compared with equals on the getter result, so the order status must be
        // non-null here and in the switch.
        if (orderBean.getOrderStatus().equals("1")) {
            binding.tvPayTitle.setText("需付款");
        }

        //订单方式0自取，1外卖
        orderType = orderBean.getOrderType2();
        // A mode other than "0" or "1" leaves the address row as the layout declares it.
        if (orderType.equals("0")) {//自取
            binding.llAddress.setVisibility(View.GONE);//地址
        } else if (orderType.equals("1")) {//外卖
            binding.llAddress.setVisibility(View.VISIBLE);//地址
            // With no address object the row stays visible but keeps its layout text.
            if (orderBean.getScFrameUserAddr() != null) {
                binding.tvName.setText(orderBean.getScFrameUserAddr().getUserName());
                binding.tvPhone.setText(orderBean.getScFrameUserAddr().getUserMobile());
                binding.tvAddress.setText(orderBean.getScFrameUserAddr().getAddrAddr());
            }
        }

        // Amounts are shown as received, prefixed with the yuan sign, for example "12.50" becomes
        // "￥12.50".
        binding.tvTotalprice.setText("￥" + orderBean.getoOrderMoney());//商品总计
        binding.tvShifu.setText("￥" + orderBean.getoOrderMoneyShifu());//实付
        binding.tvOrderno.setText(orderBean.getOrderno());//订单号
        binding.tvTime.setText(orderBean.getoOrderWdate());//下单时间

        binding.tvRemark.setText(orderBean.getRemarks());//备注

        // The pay time row appears only when the pay date string is non-empty.
        if (!TextUtils.isEmpty(orderBean.getoPayWdate())) {
            binding.llPaytime.setVisibility(View.VISIBLE);//支付时间
            binding.tvPaytime.setText(orderBean.getoPayWdate());
        } else {
            binding.llPaytime.setVisibility(View.GONE);//支付时间
        }

        // Both modes show the same huoType value; only the label differs, and only self pickup
        // forces the pickup row visible.
        if (orderType.equals("0")) {//自取
            binding.tvQutitle.setText("取货时间: ");
            binding.tvQutime.setText(orderBean.getHuoType());
            binding.llQuhuo.setVisibility(View.VISIBLE);
        } else if (orderType.equals("1")) {//外卖
            binding.tvQutitle.setText("配送时间: ");
            binding.tvQutime.setText(orderBean.getHuoType());
        }

        // The pickup number row appears only for self pickup with a non-empty second order number;
        // delivery orders always hide it.
        if (orderBean.getOrderType2().equals("0") && !TextUtils.isEmpty(orderBean.getOrderno2())) {
            binding.llQuhuono.setVisibility(View.VISIBLE);
            binding.tvQuhuono.setText(orderBean.getOrderno2());
        } else {
            binding.llQuhuono.setVisibility(View.GONE);
        }

        boolean isDrinkOrder = false;
        // Only the first detail item is checked. If its goods category code is "9" the flag stays
        // false; an empty or null list also leaves it false.
        if (orderBean.getScPosOrdersDetailList() != null && orderBean.getScPosOrdersDetailList().size() > 0 && !orderBean.getScPosOrdersDetailList().get(0).getScPosGoods().getCateCode().equals("9")) {
            isDrinkOrder = true;
        }

        // Types 1 to 4 each have a case. Within types 1 and 2, statuses not named in a branch
        // change nothing.
        switch (type) {
            case 1://1待支付、
                if (orderBean.getOrderStatus().equals("1")) {
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.btnCancel.setVisibility(View.VISIBLE);
                    binding.btnPay.setText("去支付");
                    binding.btnCancel.setText("取消");
                } else if (orderBean.getOrderStatus().equals("10")) {
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.btnCancel.setVisibility(View.GONE);
                    binding.btnPay.setText("取消");
                    binding.space.setVisibility(View.GONE);
                }
                break;

            case 2://2待取货、3取货中
                if (orderBean.getOrderStatus().equals("2")) {
                    binding.btnPay.setVisibility(View.GONE);
                    // For statuses "2" and "3" the cancel button shows only when the first item's
                    // category is "9".
                    if (isDrinkOrder) {
                        binding.btnCancel.setVisibility(View.GONE);
                    } else {
                        binding.btnCancel.setVisibility(View.VISIBLE);
                    }
                    binding.btnCancel.setText("取消");
                    binding.space.setVisibility(View.GONE);
                } else if (orderBean.getOrderStatus().equals("3")) {
                    binding.btnPay.setVisibility(View.GONE);
                    if (isDrinkOrder) {
                        binding.btnCancel.setVisibility(View.GONE);
                    } else {
                        binding.btnCancel.setVisibility(View.VISIBLE);
                    }
                    binding.btnCancel.setText("取消");
                    binding.space.setVisibility(View.GONE);
                } else if (orderBean.getOrderStatus().equals("7")) {//7待评价
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.btnCancel.setVisibility(View.GONE);
                    binding.btnPay.setText("去评价");

                    binding.tvQuhuono.setVisibility(View.GONE);
                    binding.tvQutime.setVisibility(View.GONE);
                    binding.space.setVisibility(View.GONE);
                    binding.llQu.setVisibility(View.GONE);
                    binding.llQuhuono.setVisibility(View.GONE);
                }
                break;

            // Cancelled orders hide both buttons and pickup rows and reuse the finish row to show
            // the update time as the cancel time.
            case 3://已取消
                binding.btnPay.setVisibility(View.GONE);
                binding.btnCancel.setVisibility(View.GONE);

                binding.llQuhuo.setVisibility(View.GONE);
                binding.llQuhuono.setVisibility(View.GONE);
                binding.llQu.setVisibility(View.GONE);

                binding.llFinish.setVisibility(View.VISIBLE);
                binding.tvFinishtitle.setText("取消时间: ");
                binding.tvFinishtime.setText(orderBean.getUpdateTime());
                break;

            // Finished orders show the update time in the finish row under the title the layout
            // provides, and hide the address and pickup number.
            case 4://已完成
                binding.btnPay.setVisibility(View.GONE);
                binding.btnCancel.setVisibility(View.GONE);

                binding.llFinish.setVisibility(View.VISIBLE);
                binding.tvFinishtime.setText(orderBean.getUpdateTime());

                binding.tvQuhuono.setVisibility(View.GONE);
                binding.llAddress.setVisibility(View.GONE);
                break;
        }
    }

    private void initEvent() {
        // The back area simply closes the screen.
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //去支付
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "1" opens the pay dialog and "7" (去评价) the review. Any other status, such as
                // "10" where this button is labelled 取消, takes the cancel confirmation path instead.
                if (orderBean.getOrderStatus().equals("1")) {//待支付
                    final SelectPayTypeDialog payDialog = new SelectPayTypeDialog();
                    // The listener is attached after show; it is read only when the user picks a
                    // pay type.
                    payDialog.show(getFragmentManager(), "dialog");
                    payDialog.setListener(new SelectPayTypeDialog.OnSuccessListener() {
                        @Override
                        public void onSelect(int type) {
                            // The pay button is disabled before the request so a second selection
                            // cannot send a second pay order. A failed pay order request, or the
                            // "success", "fail" and "cancel" results in onActivityResult, enable it again.
                            if (binding.btnPay.isEnabled()) {
                                binding.btnPay.setEnabled(false);
                                binding.btnPay.setBackgroundResource(R.drawable.btn_enable);
                                // The dialog's selected type, 1, 2 or 3, is forwarded and picks
                                // the pay branch in onDataSuccess.
                                getPayOrder(type, orderBean.getOrderCode());
                            }
                        }
                    });
                } else if (orderBean.getOrderStatus().equals("7")) {//去评价
                    // Opens the review screen with the same bean and closes this one, so returning
                    // does not land on a stale detail.
                    Intent intent = new Intent(DrinkOrderDetailActivity.this, DrinkOrderCommentActivity.class);
                    intent.putExtra("bean", orderBean);
                    startActivity(intent);
                    finish();
                } else {//取消
                    final ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.show(getFragmentManager(), "confirmDialog");
                    confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                        @Override
                        public void onConfirm() {
                            cancelOrder(orderBean.getOrderCode());
                        }
                    });
                }
            }
        });

        //取消
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button always asks for confirmation and cancels only on confirm.
                final ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.show(getFragmentManager(), "confirmDialog");
                confirmDialog.setListener(new ConfirmDialog.OnSuccessListener() {
                    @Override
                    public void onConfirm() {
                        cancelOrder(orderBean.getOrderCode());
                    }
                });
            }
        });
    }


    private void initRecyclerView() {
        // Vertical list for the goods of the order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Type 4 gets the comment adapter; all other types get the plain adapter, which also
        // receives the order status.
        if (type == 4) {//待评价
            mCommentAdapter = new DrinkOrderDetailGoodCommentAdapter(new ArrayList<DrinkOrderBean.Item.Order>());
            mCommentAdapter.openLoadAnimation();
            mCommentAdapter.notifyDataSetChanged();
            binding.recyclerView.setAdapter(mCommentAdapter);
        } else {
            mAdapter = new DrinkOrderDetailGoodAdapter(new ArrayList<DrinkOrderBean.Item.Order>(), orderBean.getOrderStatus());
            mAdapter.openLoadAnimation();
            mAdapter.notifyDataSetChanged();
            binding.recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 确认支付
     *
     * @param type
     * @param orderCode
     */
    private void getPayOrder(final int type, String orderCode) {
        // Sends the PayOrder as JSON with the user's token, and the callbacks below either restore
        // the button or start payment.
        DrinkServiceSubscribe requestSubscribe = new DrinkServiceSubscribe(this);
        PayOrder order = new PayOrder();
        // Type is sent as a string, for example 2 becomes "2".
        order.setPayType(type + "");
        order.setOrderCode(orderCode);
        requestSubscribe.getPayOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/bakePayOrder", this, GsonUtils.getInstance().gsonToString(order), MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<PayInfoResult>() {
            @Override
            public void onNetFault(String error, int code) {
                // Both failure callbacks toast and log the message, then undo the disabling done
                // in onSelect so the user can try again.
                Toast.makeText(DrinkOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
                binding.btnPay.setEnabled(true);
                binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            }

            @Override
            public void onDataSuccess(PayInfoResult bean, String message) {
                if (type == 1) {//支付宝支付
                    // The scheme is split on ";" and its second part, with the "Android:" prefix
                    // removed, replaces it. For "a;Android:xyz" the stored scheme becomes "xyz".
                    // The scheme must hold at least two parts.
                    String payOrder = bean.getAppPayRequest().getAppScheme().split(";")[1].replace("Android:", "");
                    bean.getAppPayRequest().setAppScheme(payOrder);
                    Log.i("TAG", new Gson().toJson(bean.getAppPayRequest()));
                    payAliPay(new Gson().toJson(bean.getAppPayRequest()));
                    // Types 1 and 2 close this screen right after handing the request to the
                    // plugin.
                    finish();
                } else if (type == 2) {//微信支付
                    payWX(new Gson().toJson(bean.getAppPayRequest()));
                    finish();
                } else if (type == 3) {//快捷支付
                    // Type 3 keeps the screen open, so the pay result arrives in onActivityResult.
                    payQuickPay(bean.getAppPayRequest().getTn());
                }
            }
        });
    }

    /**
     * 支付宝支付
     *
     * @param orderData
     */
    private void payAliPay(String orderData) {
        // Wraps the JSON pay data in a request with channel "04" and sends it through the plugin
        // instance bound to this activity.
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "04";
        payRequest.payData = orderData;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 微信支付
     *
     * @param orderInfo
     */
    private void payWX(String orderInfo) {
        // Same hand-off as payAliPay, but with channel "01".
        UnifyPayRequest payRequest = new UnifyPayRequest();
        payRequest.payChannel = "01";
        payRequest.payData = orderInfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(payRequest);
    }

    /**
     * 银联支付
     *
     * @param tn
     */
    private void payQuickPay(String tn) {
        // Starts the UnionPay SDK with the transaction number from the server; its result returns
        // through onActivityResult.
        UPPayAssistEx.startPay(this, null, null, tn, "00");//调用银联支付
    }

    /**
     * 取消或者作废
     *
     * @param orderCode
     */
    private void cancelOrder(String orderCode) {
        // Posts the order code as a map with the user's token. Success closes the screen; failures
        // only toast and log, leaving it open for a retry.
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        // Raw map holding the single "orderCode" entry.
        Map map = new HashMap<>();
        map.put("orderCode", orderCode);
        Log.i("TAG", orderCode);
        subscribe.cancelOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/orderCancel", this, map, MyApplication.getInstance().getUserBean().getToken(), new ResponseListener<Object>() {
            @Override
            public void onNetFault(String error, int code) {
                Toast.makeText(DrinkOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataFault(String error, int code) {
                Toast.makeText(DrinkOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                LogUtils.getInstance().log("error=" + error);
            }

            @Override
            public void onDataSuccess(Object bean, String message) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored.
        if (data == null) {
            return;
        }
        // Assumes the extras carry "pay_result"; matching is case-insensitive, and any other value
        // does nothing.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
            // After success the button is restored and the screen closes.
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        } else if (str.equalsIgnoreCase("cancel")) {
            // A cancelled payment shows the same failure text and also re-enables the pay button.
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            binding.btnPay.setEnabled(true);
            binding.btnPay.setBackgroundResource(R.drawable.btn_selector);
        }
    }

}
