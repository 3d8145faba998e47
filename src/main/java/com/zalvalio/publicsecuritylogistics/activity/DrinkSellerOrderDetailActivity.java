/*
 * Shows a seller's view of one drink order and lets the seller move it to its next step. The order
 * arrives in the launching Intent. init fills in the goods list, prices, pickup or delivery
 * details and times, and picks the action button's label from the order status. The click handler
 * in initEvent switches on the same status to call acceptOrder or finishOrder. Both calls post the
 * order code with the user's token and close the screen on success; on failure they only show a
 * toast, so the seller can tap again.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.DrinkOrderDetailGoodAdapter;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityDrinkSellerOrderDetailBinding;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.CancelBean;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.DrinkServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;

public class DrinkSellerOrderDetailActivity extends RxActivity {

    /**
     * Generated from the layout and assigned in onCreate before init runs, because every other
     * method reads its views.
     */
    ActivityDrinkSellerOrderDetailBinding binding;
    private DrinkOrderDetailGoodAdapter mAdapter;
    /**
     * The order read once in init; the click handlers read it later, at tap time, to get the
     * current status, phone number and order code.
     */
    private DrinkOrderBean.Item orderBean;
    /**
     * Only the values "0" and "1" are checked. Any other value leaves the address row visibility
     * and the pickup-time title as the layout set them.
     */
    private String orderType;
    /**
     * Gates both the button setup in init and the click handler: with any value other than 1 the
     * button is hidden and taps do nothing.
     */
    private int operType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, since initEvent and initRecyclerView attach
        // listeners and an adapter to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drink_seller_order_detail);
        ImmersionBar.with(this).init();
        init();
    }

    private void init() {
        // Listeners are attached before orderBean is read; this works because they only read
        // orderBean when tapped, after init has finished.
        initEvent();

        // The order must come as a Serializable extra named "bean". initRecyclerView passes its
        // status to the adapter, so this assignment has to come before that call.
        orderBean = (DrinkOrderBean.Item) getIntent().getSerializableExtra("bean");
        initRecyclerView();
        operType = getIntent().getIntExtra("operType",0);
        operType = 1;
        // A null detail list leaves the adapter holding the empty list it was built with, so the
        // goods section shows nothing.
        if (orderBean.getScPosOrdersDetailList() != null) {
            mAdapter.setNewData(orderBean.getScPosOrdersDetailList());
            mAdapter.notifyDataSetChanged();
        }

        if(operType == 1){
            // The status string chooses the button label: "2" and "3" get a completion label, "10"
            // an accept label, and any other status hides the button. These cases must stay in
            // step with the switch in the click handler in initEvent.
            switch (orderBean.getOrderStatus()){
                case "2"://待取货
                    binding.btnPay.setText("取货完成");
                    binding.btnPay.setVisibility(View.VISIBLE);
                    break;
                case "3"://配送订单
                    binding.btnPay.setText("配送完成");
                    binding.btnPay.setVisibility(View.VISIBLE);
                    break;
                case "10":
                    binding.btnPay.setText("接单");
                    binding.btnPay.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.btnPay.setVisibility(View.GONE);
                    break;
            }
            // Status "9" falls into the default case above, so the button is hidden. Here the
            // cancel row is shown with the order's update time as the cancel time.
            if(orderBean.getOrderStatus().equals("9")){
                binding.llCancel.setVisibility(View.VISIBLE);
                binding.tvCanceltime.setText(orderBean.getUpdateTime());
            }
        }else {
            binding.btnPay.setVisibility(View.GONE);
        }
        binding.tvTotalprice.setText("￥"+orderBean.getoOrderMoney());
        binding.tvShifu.setText("￥"+orderBean.getoOrderMoneyShifu());
        orderType = orderBean.getOrderType2();
        // "0" hides the address block entirely; "1" shows it.
        if(orderType.equals("0")){//自取单
            binding.llAddress.setVisibility(View.GONE);
        }else if(orderType.equals("1")) {//配送订单
            binding.llAddress.setVisibility(View.VISIBLE);
            // For delivery the address row is shown even when no address object exists; in that
            // case its fields keep the layout's default text.
            if(orderBean.getScFrameUserAddr() != null){
                binding.tvName.setText(orderBean.getScFrameUserAddr().getUserName());
                binding.tvPhone.setText(orderBean.getScFrameUserAddr().getUserMobile());
                binding.tvAddress.setText(orderBean.getScFrameUserAddr().getAddrAddr());
            }

        }
        binding.tvOrderno.setText(orderBean.getOrderno());
        binding.tvTime.setText(orderBean.getoOrderWdate());
        binding.tvOrderno.setText(orderBean.getOrderno());
        binding.tvTime.setText(orderBean.getoOrderWdate());
        binding.tvRemark.setText(orderBean.getRemarks());

        // TextUtils.isEmpty treats both null and "" as empty, so the pay-time row appears only
        // when a real value is present.
        if (!TextUtils.isEmpty(orderBean.getoPayWdate())) {
            binding.llPaytime.setVisibility(View.VISIBLE);
            binding.tvPaytime.setText(orderBean.getoPayWdate());
        }else {
            binding.llPaytime.setVisibility(View.GONE);
        }
        // Both branches put huoType in the same field; only the title in front of it differs
        // between pickup and delivery.
        if (orderType.equals("0")) {
            binding.tvQutitle.setText("取货时间: ");
            binding.tvQutime.setText(orderBean.getHuoType());
        }else if(orderType.equals("1")){
            binding.tvQutitle.setText("配送时间: ");
            binding.tvQutime.setText(orderBean.getHuoType());
        }

        // Pickup orders show the pickup number, name and phone rows. The name falls back to
        // userName2 when userName is null or empty. The else branch hides only the number row; the
        // name and phone rows keep whatever visibility the layout gives them.
        if(orderBean.getOrderType2().equals("0")) {//0-自取货单
            binding.llQuhuono.setVisibility(View.VISIBLE);
            binding.tvQuhuono.setText(orderBean.getOrderno2());

            binding.llQuhuoname.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(orderBean.getUserName())){
                binding.tvQuhuoname.setText(orderBean.getUserName());
            }else {
                binding.tvQuhuoname.setText(orderBean.getUserName2());
            }


            binding.llQuhuophone.setVisibility(View.VISIBLE);
            binding.tvQuhuophone.setText(orderBean.getUserMobile());
        }else {
            binding.llQuhuono.setVisibility(View.GONE);
        }
    }

    private void initEvent() {

        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again at tap time. "2" and "3" both go to finishOrder, "10"
                // goes to acceptOrder, and any other status hides the button.
                if (operType == 1) {
                    switch (orderBean.getOrderStatus()) {
                        case "2"://待取货

                            finishOrder(orderBean.getOrderCode());
                            break;
                        case "3"://待配送

                            finishOrder(orderBean.getOrderCode());
                            break;
                        case "10":

                            acceptOrder(orderBean.getOrderCode());
                            break;
                        default:
                            binding.btnPay.setVisibility(View.GONE);
                            break;
                    }

                }
            }
        });

        //配送电话
        binding.flPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getUserMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //取货电话
        binding.flPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderBean.getUserMobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list and receives the order's status; init swaps in the
        // real goods with setNewData.
        mAdapter = new DrinkOrderDetailGoodAdapter(new ArrayList<>(),orderBean.getOrderStatus());
        mAdapter.openLoadAnimation();
        mAdapter.notifyDataSetChanged();
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 接单
     */
    private void acceptOrder(String orderCode) {
        // Sends a CancelBean holding only the order code, serialized to JSON, to the base URL plus
        // the accept path, with the logged-in user's token. Passing the RxActivity as the second
        // argument ties the request to this screen's lifecycle. Success closes the screen; both
        // failure callbacks toast and log, and leave the screen open.
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        CancelBean bean = new CancelBean();
        bean.setOrderCode(orderCode);
        subscribe.acceptOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/acceptOrder", this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errNo) {
                        Toast.makeText(DrinkSellerOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int errNo) {
                        Toast.makeText(DrinkSellerOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        finish();
                    }
                });
    }

    //完成
    private void finishOrder(String orderCode) {
        // Same request shape as acceptOrder but a different path. It serves both the status "2"
        // pickup step and the status "3" delivery step.
        DrinkServiceSubscribe subscribe = new DrinkServiceSubscribe(this);
        CancelBean bean = new CancelBean();
        bean.setOrderCode(orderCode);
        subscribe.finishOrder(MyApplication.getInstance().getUrl() + "weixin/weixinApp/bake/finishOrder", this,
                GsonUtils.getInstance().gsonToString(bean),
                MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
                    @Override
                    public void onNetFault(String error, int errNo) {
                        Toast.makeText(DrinkSellerOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataFault(String error, int errNo) {
                        Toast.makeText(DrinkSellerOrderDetailActivity.this, error, Toast.LENGTH_SHORT).show();
                        LogUtils.getInstance().log("error=" + error);
                    }

                    @Override
                    public void onDataSuccess(Object data, String msg) {
                        finish();
                    }
                });
    }
}
