/*
 * Draws one attribute value as a label chip whose background and text colour follow the bean's
 * select flag. The enclosing GuigeAdapter toggles that flag and refreshes this adapter to move the
 * highlight.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;

import java.util.List;

/**
 * 标签
 */
public class GuigeLabelAdapter extends BaseQuickAdapter<DrinkGoodBean.Item.Attr.AttrValue, BaseViewHolder> {

    public GuigeLabelAdapter(List<DrinkGoodBean.Item.Attr.AttrValue> data) {
        super(R.layout.item_guige_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkGoodBean.Item.Attr.AttrValue data) {

        TextView title = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_title, data.getValName());

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // previous value's highlighted look.
        if (data.isSelect()) {
            title.setBackgroundResource(R.drawable.bg_interest_select);
            title.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            title.setBackgroundResource(R.drawable.bg_interest_nor);
            title.setTextColor(mContext.getResources().getColor(R.color.gray));

        }

    }
}
