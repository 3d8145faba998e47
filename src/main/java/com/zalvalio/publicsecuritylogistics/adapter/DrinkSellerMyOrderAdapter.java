/*
 * Binds each drink order into one row of the seller's own-order list, showing order number,
 * delivery or pickup details, item count and price, order time, delivery method and status text.
 * The library calls convert once per bound row. The adapter keeps no state of its own and
 * registers no click handlers, so the rows are display only.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import java.util.List;

public class DrinkSellerMyOrderAdapter extends BaseQuickAdapter<DrinkOrderBean.Item, BaseViewHolder> {

    public DrinkSellerMyOrderAdapter(List<DrinkOrderBean.Item> data) {
        super(R.layout.item_drink_seller_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkOrderBean.Item item) {
        helper.setText(R.id.tv_no, "订单编号: " + item.getOrderno());

        // When the order has no user address object, a placeholder text is shown instead of
        // reading the address, name and phone from it.
        if (item.getScFrameUserAddr() != null) {
            String address =
                    item.getScFrameUserAddr().getAddrAddr() + " " + item.getScFrameUserAddr().getUserName() + item.getScFrameUserAddr().getUserMobile();
            helper.setText(R.id.tv_address, "配送信息: " + address);
        } else {
            helper.setText(R.id.tv_address, "配送信息: " + "暂无配送信息");
        }

        // The count is the size of the detail list, not a sum of quantities; for example, 3 detail
        // entries with money 25 give "共3件商品、价格￥25".
        helper.setText(R.id.tv_orderinfo,
                "订单信息: " + "共" + item.getScPosOrdersDetailList().size() + "件商品、价格￥" + item.getoOrderMoney());
        helper.setText(R.id.tv_ordertime, "下单时间: " + item.getoOrderWdate());


        // Order type "0" is self-pickup. This branch overwrites the address line set above with
        // the pickup code, name and phone, so it has to run after the address block.
        if (item.getOrderType2().equals("0")) {
            helper.setText(R.id.tv_type, "配送方式: " + "用户自提");
            String address = "取货码" + item.getOrderno2() + " " + item.getUserName2() + " " + item.getUserMobile();
            helper.setText(R.id.tv_address, "取货信息: " + address);
            helper.setText(R.id.tv_time, "取货时间: " + item.getHuoType());
        } else {
            helper.setText(R.id.tv_type, "配送方式: " + "商家配送");
            helper.setText(R.id.tv_time, "配送时间: " + item.getHuoType());

        }

        helper.setText(R.id.tv_status, item.getOrderStatusName());
    }

}
