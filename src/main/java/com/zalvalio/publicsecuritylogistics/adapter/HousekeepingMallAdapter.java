/*
 * Binds housekeeping mall goods into cards with name, description, a price prefixed by "￥" and a
 * rounded thumbnail. When the thumbnail fails to load, a housekeeping placeholder is shown
 * instead.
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
import com.zalvalio.publicsecuritylogistics.net.bean.PageHousekeepingBean;

import java.util.List;

public class HousekeepingMallAdapter extends BaseQuickAdapter<PageHousekeepingBean.Item, BaseViewHolder> {

    public HousekeepingMallAdapter(List<PageHousekeepingBean.Item> data) {
        super(R.layout.item_housekeeping_mall, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PageHousekeepingBean.Item item) {
        ImageView img = helper.getView(R.id.img);
        helper.setText(R.id.tv_title, item.getViewName());
        helper.setText(R.id.tv_desc, item.getGdes());
        helper.setText(R.id.tv_price, "￥" + item.getGprice());

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);

        // Load the thumbnail version of the image
        String gimg = item.getGimg().replaceFirst("\\.(?=[^.]*$)", "-min.");
        // The regex above matches only the last dot, so "g/a.b.jpg" becomes "g/a.b-min.jpg". A
        // path with no dot is left unchanged and loads the full image name as given.
        String url = MyApplication.getInstance().getImgUrl() + gimg;
        Glide.with(mContext).load(url).apply(options).into(img);
    }


}
