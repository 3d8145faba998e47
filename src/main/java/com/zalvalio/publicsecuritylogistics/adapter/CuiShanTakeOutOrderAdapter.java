/*
 * Binds takeout orders to item_takeout_order1 rows. Each row shows a pickup number, price, item
 * count and order time, then sets the cancel button, pay button, pickup number and QR image from
 * the order status. Order types "7" and "8" add a delivery tag, which goes on the pickup-number
 * line by default. It moves to the price line for statuses that hide that number. Taps on the
 * buttons and QR image go to the adapter's item-child click listener. Holders are reused, so each
 * status branch resets the views it depends on.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;

import java.util.List;

/**
 * 订单
 */
public class CuiShanTakeOutOrderAdapter extends BaseQuickAdapter<TakeOutOrderbean.Order, BaseViewHolder> {

    public CuiShanTakeOutOrderAdapter(List<TakeOutOrderbean.Order> list) {
        super(R.layout.item_takeout_order1, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakeOutOrderbean.Order item) {
        Button btnCancel;//取消订单
        Button btnPay;//去支付
        ImageView imgQr;//点击取餐

        //orderno2
        if ("7".equals(item.getOrderType())) {
            // Order types "7" and "8" add a delivery tag after the pickup number. Any other type
            // shows the bare number.
            helper.setText(R.id.tv_number, "取餐号: " + item.getOrderno2() + "   [翠山配送]");
        } else if ("8".equals(item.getOrderType())) {
            helper.setText(R.id.tv_number, "取餐号: " + item.getOrderno2() + "   [凯莱配送]");
        } else {
            helper.setText(R.id.tv_number, "取餐号: " + item.getOrderno2());
        }

        //oOrderMoney
        helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney());
        //件数取自订单明细条数
        helper.setText(R.id.tv_nums, "件数: " + "共" + item.getScPosOrdersDetailList().size() + "件商品");
        //oOrderWdate
        helper.setText(R.id.tv_time, "下单时间: " + item.getoOrderWdate());
        // These three views are looked up once per bind so the status switch below can set their
        // visibility and text.
        btnCancel = helper.getView(R.id.btn_cancel);
        btnPay = helper.getView(R.id.btn_pay);
        imgQr = helper.getView(R.id.img_qr);

        // All three are registered on every row, but a view left INVISIBLE or GONE by the switch
        // gets no taps.
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_pay, R.id.img_qr);

        //"1".未付款，"2".已支付，"3".已完成 "4".已取消 "5".未全额退款 "6",全额退款 "7",待评价 "8",骑手自用 9:不送货
        String type = item.getOrderStatus();
        // A null status throws NullPointerException in the switch. Any unlisted value falls to
        // default and sets no visibility, so those views keep the state the reused holder
        // already had.
        switch (type) {
            // Unpaid orders hide the pickup number, so the delivery tag shown with it moves to the
            // price line. This replaces the untagged price set before the switch.
            case "1"://未付款
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("去支付");
                helper.getView(R.id.tv_number).setVisibility(View.GONE);

                if ("7".equals(item.getOrderType())) {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney() + "   [翠山配送]");
                } else if ("8".equals(item.getOrderType())) {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney() + "   [凯莱配送]");
                } else {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney());
                }

                imgQr.setVisibility(View.GONE);
                break;
            // The pay text is reset to "去支付" even while hidden, because a reused holder may still
            // hold "去评价" from a "7" row.
            case "2"://已支付
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("去支付");
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.VISIBLE);
                break;
            case "3"://已完成
                // Finished orders keep the QR image and pickup number but drop both buttons.
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.VISIBLE);
                break;
            // "4" and "5" share one branch. Both hide the buttons and QR image and keep the pickup
            // number.
            case "4"://已取消
            case "5":
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
            case "6"://全额退款
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
            // The pay button gets "去评价" here but stays INVISIBLE, so it keeps its space in the
            // layout without being shown.
            case "7"://待评价
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.INVISIBLE);
                btnPay.setText("去评价");
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
            case "8"://骑手自用
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
            // Status "9" hides the number as unpaid orders do, so the delivery tag is likewise
            // moved onto the price.
            case "9":
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.GONE);
                imgQr.setVisibility(View.GONE);

                if ("7".equals(item.getOrderType())) {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney() + "   [翠山配送]");
                } else if ("8".equals(item.getOrderType())) {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney() + "   [凯莱配送]");
                } else {
                    helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney());
                }
                break;
            // Any other status leaves the visibility a reused holder already had, though the texts
            // set before the switch are still refreshed.
            default:
                break;
        }
    }

}
