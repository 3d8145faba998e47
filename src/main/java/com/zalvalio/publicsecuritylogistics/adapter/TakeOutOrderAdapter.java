/*
 * Binds each takeout order to a card showing the pickup number, the price, the item count and the
 * order time. The order status picks which of the cancel and pay buttons, the pickup number and
 * the QR image are shown. Cancel, pay and QR taps are registered as child clicks. The listener
 * tells them apart only by view id, so it must also check the status, because the pay button
 * serves as both the pay button and the review button.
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
 * 外卖订单
 */
public class TakeOutOrderAdapter extends BaseQuickAdapter<TakeOutOrderbean.Order, BaseViewHolder> {

    public TakeOutOrderAdapter(List<TakeOutOrderbean.Order> data) {
        super(R.layout.item_takeout_order1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutOrderbean.Order item) {
        helper.setText(R.id.tv_number, "取餐号: " + item.getOrderno2());
        helper.setText(R.id.tv_price, "价格: ￥" + item.getoOrderMoney());
        // The count is the number of detail entries, not the sum of their quantities; a null
        // detail list throws.
        helper.setText(R.id.tv_nums, "件数: 共" + item.getScPosOrdersDetailList().size() + "件商品");
        helper.setText(R.id.tv_time, "下单时间: " + item.getoOrderWdate());

        Button btnCancel = helper.getView(R.id.btn_cancel);
        Button btnPay = helper.getView(R.id.btn_pay);
        ImageView imgQr = helper.getView(R.id.img_qr);

        // The listeners are registered even when the views are hidden. A hidden view takes no
        // taps.
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_pay, R.id.img_qr);

        // A null status throws NullPointerException in the switch. A status not listed changes no
        // visibility.
        String orderStatus = item.getOrderStatus();
        switch (orderStatus) {
            // The cancel button is made INVISIBLE, not GONE, so it still holds its place in the
            // layout.
            case "1"://待支付
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("去支付");
                helper.getView(R.id.tv_number).setVisibility(View.GONE);
                imgQr.setVisibility(View.GONE);
                break;
            // The pay button is hidden, but its text is still set to "去支付".
            case "2"://待取餐
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.GONE);
                btnPay.setText("去支付");
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.VISIBLE);
                break;
            // Unlike "2", the cancel button is GONE here, so it gives up its space; the number and
            // the QR image stay visible.
            case "3":
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.VISIBLE);
                break;
            // The pay button is reused as the review button here; the pickup number stays shown.
            case "7"://待评价
                btnCancel.setVisibility(View.INVISIBLE);
                btnPay.setVisibility(View.VISIBLE);
                btnPay.setText("去评价");
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
            // Every optional view is removed, leaving only the price, the count and the time.
            case "9":
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.GONE);
                imgQr.setVisibility(View.GONE);
                break;
            // These four statuses share one layout: the pickup number only, with no buttons and no
            // QR.
            case "4":
            case "5":
            case "6":
            case "8":
                btnCancel.setVisibility(View.GONE);
                btnPay.setVisibility(View.GONE);
                helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                imgQr.setVisibility(View.GONE);
                break;
        }
    }
}
