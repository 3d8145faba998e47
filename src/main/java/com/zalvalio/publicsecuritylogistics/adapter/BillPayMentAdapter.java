/*
 * Binds each BillPayListBean.Item to an item_bill_payment row, showing its description, creation
 * time and amount. The base adapter calls getItemLayoutId for the row layout and bindData for each
 * item's holder.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.BaseRecyclerAdapter;
import com.zalvalio.publicsecuritylogistics.net.bean.BillPayListBean;

import java.util.List;

/**
 * 账单
 */
public class BillPayMentAdapter extends BaseRecyclerAdapter<BillPayListBean.Item> {

    /**
     * Kept from the constructor but not read in the binding code shown.
     */
    private Context mContext;

    public BillPayMentAdapter(Context context, List<BillPayListBean.Item> datas) {
        super(context, datas);
        this.mContext=context;
    }

    @Override
    public void bindData(BaseViewHolder holder, BillPayListBean.Item item) {
        TextView tvName=(TextView)holder.getView(R.id.bill_name);
        TextView tvTime=(TextView)holder.getView(R.id.bill_time);
        TextView tvPrice=(TextView)holder.getView(R.id.bill_price);
        tvName.setText(item.getAcDes());
        tvTime.setText(item.getCreateTime());
        // The amount string is shown as it arrives, after the ￥ sign, with no number formatting.
        tvPrice.setText("￥"+item.getAcMoney());
    }

    @Override
    public int getItemLayoutId() {
        // Row layout whose bill_name, bill_time and bill_price views bindData fills.
        return R.layout.item_bill_payment;
    }
}
