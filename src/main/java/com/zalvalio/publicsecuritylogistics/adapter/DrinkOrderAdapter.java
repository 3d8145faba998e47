/*
 * Binds order summaries into list rows: number, order time, amount, goods count, pickup code, and
 * which of the status text and two buttons are shown. The type given to the constructor fixes, for
 * the adapter's whole life, which set of status rules applies. Within rule set 2, a per-row kind
 * taken from the first goods entry's category code picks between two button layouts. Cancel and
 * confirm taps are registered for the child-click listener on this adapter, which receives them
 * whatever labels the buttons carry.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import java.util.List;

public class DrinkOrderAdapter extends BaseQuickAdapter<DrinkOrderBean.Item, BaseViewHolder> {

    /**
     * Rule set chosen by the caller: 1 and 2 vary the row by order status, 3 and 4 hide both
     * buttons, the status text and the pickup code, and any other value changes none of them here.
     */
    private int type;

    public DrinkOrderAdapter(List<DrinkOrderBean.Item> data, int type) {
        super(R.layout.item_drink_order, data);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final DrinkOrderBean.Item data) {
        holder.setText(R.id.tv_no, "订单编号: " + data.getOrderno());
        holder.setText(R.id.tv_time, "下单时间: " + data.getoOrderWdate());
        holder.setText(R.id.tv_shifu, "价格: ￥" + data.getoOrderMoney());
        // A null detail list counts as zero goods, and the count is the number of detail entries,
        // not their summed quantities.
        holder.setText(R.id.tv_odernum, "共" + (data.getScPosOrdersDetailList() == null ? 0 : data.getScPosOrdersDetailList().size()) + "件商品");

        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvQuhuoNo = holder.getView(R.id.tv_quhuono);
        Button btnCancel = holder.getView(R.id.btn_cancel);
        Button btnConfirm = holder.getView(R.id.btn_confirm);
        holder.addOnClickListener(R.id.btn_cancel);
        holder.addOnClickListener(R.id.btn_confirm);


        // orderType2 must be non-null; the pickup code shows only when it is "0" and orderno2 has
        // text.
        if (data.getOrderType2().equals("0") && !TextUtils.isEmpty(data.getOrderno2())) {
            tvQuhuoNo.setVisibility(View.VISIBLE);
            tvQuhuoNo.setText("取货码: " + data.getOrderno2());
        } else {
            tvQuhuoNo.setVisibility(View.GONE);
        }

        // 0: first goods has cateCode "9" (or no goods), 1: any other category
        int type = 0;
        // The first detail entry alone decides the row kind and the reservation badge, and its
        // goods and cateCode must be non-null.
        if (data.getScPosOrdersDetailList() != null && data.getScPosOrdersDetailList().size() > 0) {
            if (data.getScPosOrdersDetailList().get(0).getScPosGoods().getCateCode().equals("9")) {
                holder.getView(R.id.img_yuyue).setVisibility(View.VISIBLE);
                type = 0;
            } else {
                holder.getView(R.id.img_yuyue).setVisibility(View.GONE);
                type = 1;
            }
        }

        // The switch reads the field, not the local of the same name; the local is consulted only
        // in case 2.
        switch (this.type) {
            case 1:
                // orderStatus must be non-null. Status "1" shows both buttons and no status text,
                // and "10" shows cancel beside the label 待接单.
                if (data.getOrderStatus().equals("1")) {
                    tvStatus.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                } else if (data.getOrderStatus().equals("10")) {
                    //待接单
                    btnCancel.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("待接单");

                }
                break;
            case 2:
                // For kind 0, statuses "2" and "3" keep a cancel button labelled 取消 beside the
                // status text, whereas kind 1 hides both buttons for those statuses.
                if (type == 0) {

                    //待取货
                    if (data.getOrderStatus().equals("2")) {
                        btnCancel.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待取货");
                        btnCancel.setText("取消");
                    } else if (data.getOrderStatus().equals("3")) {
                        //待配送
                        btnCancel.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待配送");
                        btnCancel.setText("取消");
                    } else if (data.getOrderStatus().equals("7")) {
                        //去评价
                        btnCancel.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        // Status "7" relabels the cancel button 去评价 while its view id stays the
                        // same, so a click listener has to tell the two meanings apart by the
                        // order's status.
                        btnCancel.setText("去评价");
                        tvStatus.setVisibility(View.GONE);
                        // This runs after the pickup-code step above, so it hides a code that step
                        // may have just shown.
                        tvQuhuoNo.setVisibility(View.GONE);
                    }

                } else {
                    if (data.getOrderStatus().equals("2")) {
                        btnCancel.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待取货");
                        // The label is reset even though the button is hidden, so this view does
                        // not keep 去评价 from an earlier status-7 bind.
                        btnCancel.setText("取消");
                    } else if (data.getOrderStatus().equals("3")) {
                        btnCancel.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText("待配送");
                        btnCancel.setText("取消");
                    } else if (data.getOrderStatus().equals("7")) {
                        //去评价
                        btnCancel.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.GONE);
                        btnCancel.setText("去评价");
                        tvStatus.setVisibility(View.GONE);
                        tvQuhuoNo.setVisibility(View.GONE);

                    }
                }

                break;
            case 3:
                // Cases 3 and 4 do the same thing: the row shows only the order summary.
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvQuhuoNo.setVisibility(View.GONE);

                break;
            case 4:
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                tvStatus.setVisibility(View.GONE);
                tvQuhuoNo.setVisibility(View.GONE);

                break;
        }


    }


}
