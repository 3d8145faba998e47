/*
 * Binds drink orders for the seller's working list with the same fields as the seller's own-order
 * rows. It adds a confirm button whose label and visibility follow the order status. The button is
 * registered through addOnClickListener, so the hosting screen handles the action in the adapter's
 * child-click callback and uses the row position to find the order.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import java.util.List;

public class DrinkSellerOrderAdapter extends BaseQuickAdapter<DrinkOrderBean.Item, BaseViewHolder> {

    public DrinkSellerOrderAdapter(List<DrinkOrderBean.Item> data) {
        super(R.layout.item_drink_seller_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkOrderBean.Item item) {
        helper.setText(R.id.tv_no, "订单编号: " + item.getOrderno());

        // A missing user address object gives a placeholder line rather than reading fields from
        // it.
        if (item.getScFrameUserAddr() != null) {
            String address =
                    item.getScFrameUserAddr().getAddrAddr() + " " + item.getScFrameUserAddr().getUserName()+ item.getScFrameUserAddr().getUserMobile();
            helper.setText(R.id.tv_address, "配送信息: " + address);
        } else {
            helper.setText(R.id.tv_address, "配送信息: " + "暂无配送信息");
        }

        // The item count is the number of detail entries; for example, 2 entries with money 18
        // read "共2件商品、价格￥18".
        helper.setText(R.id.tv_orderinfo, "订单信息: " + "共" + item.getScPosOrdersDetailList().size() + "件商品、价格￥" + item.getoOrderMoney());
        helper.setText(R.id.tv_ordertime, "下单时间: " + item.getoOrderWdate());


        // Type "0" (self-pickup) replaces the address line written above with the pickup code and
        // contact, so this block must stay after the address block.
        if (item.getOrderType2().equals("0")) {
            helper.setText(R.id.tv_type, "配送方式: " + "用户自提");
            String address = "取货码" + item.getOrderno2() + " " + item.getUserName2() + " " + item.getUserMobile();
            helper.setText(R.id.tv_address, "取货信息: " + address);
            helper.setText(R.id.tv_time, "取货时间: " + item.getHuoType());
        } else {
            helper.setText(R.id.tv_type, "配送方式: " + "商家配送");
            helper.setText(R.id.tv_time, "配送时间: " + item.getHuoType());

        }

        // The click is registered on every bind, even when the switch below hides the button, so a
        // shown label always reaches the host's child-click handler.
        Button btnConfirm = helper.getView(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_confirm);

        // The confirm button's label depends on the order status; other statuses hide it
        switch (item.getOrderStatus()) {
            // The status is compared as a string: "2" offers pickup done, "3" offers delivery done
            // and "10" offers taking the order.
            case "2":
                btnConfirm.setText("取货完成");

                btnConfirm.setVisibility(View.VISIBLE);

                break;
            case "3":
                btnConfirm.setText("配送完成");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            case "10":
                btnConfirm.setText("接单");
                btnConfirm.setVisibility(View.VISIBLE);
                break;
            // Every branch sets visibility explicitly because row views are recycled; for example,
            // a row reused from a status "10" order for a status "5" order falls here and loses
            // the stale "接单" button.
            default:
                btnConfirm.setVisibility(View.GONE);
                break;
        }

    }

}
