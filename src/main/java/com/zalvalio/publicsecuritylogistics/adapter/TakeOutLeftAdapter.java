/*
 * Binds each takeout category to a title row. Each item's checked flag decides whether the row is
 * highlighted, so the caller marks one category and refreshes the list.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;

import java.util.List;

/**
 * 外卖分类
 */
public class TakeOutLeftAdapter extends BaseQuickAdapter<TakeOutBean.Category, BaseViewHolder> {

    public TakeOutLeftAdapter(List<TakeOutBean.Category> data) {
        super(R.layout.item_takeout_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutBean.Category item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getDictLabel());
        // Both states set the bar and the colour, so recycled rows reset. INVISIBLE rather than
        // GONE keeps the bar's space, so titles do not shift when the selection moves.
        if (item.isChecked()) {//选中
            helper.getView(R.id.bar).setVisibility(View.VISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.getView(R.id.bar).setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
