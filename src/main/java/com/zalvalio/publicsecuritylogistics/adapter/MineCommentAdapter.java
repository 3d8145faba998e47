/*
 * Lists the user's comments in item_my_comment rows, each with a rounded image that falls back to
 * a default drawable, a name, the date part of the creation time, and a star rating.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.CommentBean;

import java.util.List;

public class MineCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    public MineCommentAdapter(List<CommentBean> data) {
        super(R.layout.item_my_comment, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView img = helper.getView(R.id.img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        Glide.with(mContext).load(MyApplication.getInstance().getImgUrl() + item.getGimg()).apply(options).into(img);

        helper.setText(R.id.tv_name, item.getGname());
        // Keeps only the text before the first space, so "day time" becomes "day". A value without
        // a space is shown whole, and a null value throws NullPointerException.
        helper.setText(R.id.tv_date, item.getCreateTime().split(" ")[0]);

        HrRatingBar ratingbar = helper.getView(R.id.ratingbar);

        // The number of highlighted stars comes directly from logStar.
        ratingbar.setStarSelectedNum(item.getLogStar());
    }
}
