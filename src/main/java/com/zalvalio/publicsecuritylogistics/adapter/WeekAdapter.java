/*
 * Binds the weekday tabs used to filter the weekly menu. Each day's checked flag shows or hides
 * the bar and picks the title colour, so the caller changes the flags and refreshes to move the
 * selection.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.WeekMenuListBean;

import java.util.List;

/**
 * 每周食谱的星期筛选标签
 */
public class WeekAdapter extends BaseQuickAdapter<WeekMenuListBean.Week, BaseViewHolder> {

    public WeekAdapter(List<WeekMenuListBean.Week> data) {
        super(R.layout.item_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekMenuListBean.Week item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getWeekDayStr());
        // Both branches reset the bar and the colour for recycled rows. INVISIBLE keeps the bar's
        // space, so the tab text does not jump.
        if (item.isChecked()) {//选中
            helper.getView(R.id.bar).setVisibility(View.VISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.getView(R.id.bar).setVisibility(View.INVISIBLE);
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
