/*
 * Draws the category list for the housekeeping page using the takeout left-menu row layout. Each
 * entry shows its dictionary label, and its checked flag picks either a visible side bar with
 * main-colour text or a hidden bar with black text. The adapter only reads isChecked and never
 * changes it.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;

import java.util.List;

public class HousekeepingMenuAdapter extends BaseQuickAdapter<PageHousekeepingBean.Menu, BaseViewHolder> {

    public HousekeepingMenuAdapter(List<PageHousekeepingBean.Menu> data) {
        super(R.layout.item_takeout_left, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PageHousekeepingBean.Menu item) {
        TextView tv = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, item.getDictLabel());
        // The bar uses INVISIBLE rather than GONE, so the label does not shift when the highlight
        // moves between rows. Both branches set the colour so recycled rows redraw correctly.
        if (item.isChecked()) {
            helper.getView(R.id.bar).setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.getView(R.id.bar).setVisibility(View.INVISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.black));
        }

    }


}
