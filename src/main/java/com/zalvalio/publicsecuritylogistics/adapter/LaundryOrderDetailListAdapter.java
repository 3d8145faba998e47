/*
 * Shows each LaundryOrderBean.Item as one row of item_laundry_detail_list. It writes the item's
 * description, name, money and count straight into four text views, with no label prefix,
 * formatting or click handling.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;

import java.util.List;

public class LaundryOrderDetailListAdapter extends BaseQuickAdapter<LaundryOrderBean.Item, BaseViewHolder> {
    public LaundryOrderDetailListAdapter(List<LaundryOrderBean.Item> data) {
        super(R.layout.item_laundry_detail_list, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LaundryOrderBean.Item item) {
        helper.setText(R.id.tv_pro, item.getYiDes());
        helper.setText(R.id.tv_name, item.getYiName());
        helper.setText(R.id.tv_price, item.getYiMoney());
        helper.setText(R.id.tv_num, item.getYiCount());
    }
}
