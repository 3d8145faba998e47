/*
 * Binds the goods of a takeout order into the same row layout as the order-goods list. It adds a
 * star rating, which the constructor's type turns on or off for the whole adapter. Images load the
 * "-min" variant of the name, and quantities are truncated to whole numbers.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;

import java.util.List;

/**
 * 外卖订单商品
 */
public class TakeOutOrderGoodAdapter extends BaseQuickAdapter<TakeOutOrderbean.Order.Good, BaseViewHolder> {

    /**
     * This is fixed at construction; changing which rows show ratings needs a new adapter.
     */
    private int type ; // 为 4 时显示评分

    /**
     * Only type 4 shows ratings; any other value hides them.
     */
    public TakeOutOrderGoodAdapter(List<TakeOutOrderbean.Order.Good> data,int type) {
        super(R.layout.item_shopping_order, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutOrderbean.Order.Good item) {
        ImageView img = helper.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        myOptions.error(R.mipmap.ic_housekeeping_default);
        // The extension's dot gets "-min" before it, so "a.jpg" loads "a-min.jpg". With no name the
        // view is cleared.
        if (!TextUtils.isEmpty(item.getgImg())) {
            String img2 = item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String path = MyApplication.getInstance().getImgUrl() + img2;
            Glide.with(mContext)
                    .load(path)
                    .apply(myOptions)
                    .into(img);
        } else {
            Glide.with(mContext).clear(img);
        }

        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "￥" + item.getgOrderMoney());
        // The count is truncated, so "1.0" shows "x1"; a null or non-numeric count throws.
        helper.setText(R.id.tv_num, "x" + String.valueOf((int) Float.parseFloat(item.getgOrderCount())));

        HrRatingBar ratingbar = helper.getView(R.id.ratingbar);
        // No rating listener is attached here, so stars changed on screen are not written back to
        // the item.
        if (type == 4){
            ratingbar.setVisibility(View.VISIBLE);
            // A score of "4.5" shows 4.5 stars. An empty score resets to 0, so a recycled bar does
            // not show the stars of another item.
            if (!TextUtils.isEmpty(item.getScore())){
                ratingbar.setStarSelectedNum(Float.parseFloat(item.getScore()));
            }else {
                ratingbar.setStarSelectedNum(0.0f);
            }
        }else {
            // GONE frees the bar's space, so rows without ratings are shorter.
            ratingbar.setVisibility(View.GONE);
        }

    }
}
