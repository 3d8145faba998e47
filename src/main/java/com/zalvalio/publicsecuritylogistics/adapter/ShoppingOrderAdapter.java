/*
 * Binds each item of an order to a row with a rounded image, the name, the price and an "x"
 * quantity; there are no click targets and no state beyond the list.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutResultBean;

import java.util.List;

/**
 * 下单商品
 */
public class ShoppingOrderAdapter extends BaseQuickAdapter<TakeOutResultBean.Good, BaseViewHolder> {

    public ShoppingOrderAdapter(List<TakeOutResultBean.Good> data) {
        super(R.layout.item_shopping_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutResultBean.Good item) {
        ImageView img = helper.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        myOptions.error(R.mipmap.ic_housekeeping_default);

        // This loads the full image name, not the "-min" variant used elsewhere; a null name is
        // appended as the text "null".
        String path = MyApplication.getInstance().getImgUrl() + item.getgImg();
        Glide.with(mContext)
                .load(path)
                .apply(myOptions)
                .into(img);

        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "￥" + item.getgOrderMoney());
        // The count is truncated to an int, so "2.0" shows "x2"; a null or non-numeric count
        // throws.
        helper.setText(R.id.tv_num, "x" + String.valueOf((int) Float.parseFloat(item.getgOrderCount())));
    }
}
