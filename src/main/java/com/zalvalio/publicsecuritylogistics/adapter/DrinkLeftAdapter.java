/*
 * Binds category entries for a side list, marking the checked one with a visible bar and the main
 * color while every other entry gets a hidden bar and black text.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCateBean;

import java.util.List;

public class DrinkLeftAdapter extends BaseQuickAdapter<DrinkCateBean, BaseViewHolder> {

    public DrinkLeftAdapter(List<DrinkCateBean> data) {
        super(R.layout.item_takeout_left, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final DrinkCateBean data) {
        TextView textView = holder.getView(R.id.tv_title);

        holder.setText(R.id.tv_title, data.getDictLabel());

        // Both branches set the bar and the color, so a recycled row drops the previous entry's
        // highlight; INVISIBLE keeps the bar's space, so titles stay aligned.
        if (data.isChecked()) {
            holder.getView(R.id.bar).setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            holder.getView(R.id.bar).setVisibility(View.INVISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.black));

        }


    }

}
