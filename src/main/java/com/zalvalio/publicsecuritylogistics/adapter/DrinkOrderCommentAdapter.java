/*
 * Binds each ordered goods entry into a rating row and writes the score the user picks back into
 * that entry, so the caller can read the scores from the same list once rating is done.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import java.util.List;

public class DrinkOrderCommentAdapter extends BaseQuickAdapter<DrinkOrderBean.Item.Order, BaseViewHolder> {


    public DrinkOrderCommentAdapter(List<DrinkOrderBean.Item.Order> data) {
        super(R.layout.item_takeout_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final DrinkOrderBean.Item.Order data) {

        ImageView img = holder.getView(R.id.img);

        // Corners are rounded by 10 pixels and a failed load shows a default image; the path is
        // used as given, without the thumbnail suffix the other rows add.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.error(R.mipmap.ic_housekeeping_default);
        Glide.with(mContext).load(MyApplication.getInstance().getImgUrl() + data.getgImg()).apply(requestOptions).into(img);

        holder.setText(R.id.tv_name, data.getGname());
        HrRatingBar ratingBar = holder.getView(R.id.ratingbar);
        // The stars and the listener are set on every bind, so a recycled bar shows and writes the
        // current item's score; an unrated item shows none.
        ratingBar.setStarSelectedNum(TextUtils.isEmpty(data.getScore()) ? 0 : Float.parseFloat(data.getScore()));
        // Four stars stores "4.0".
        ratingBar.setRatingChangeListener(new HrRatingBar.OnRatingChangListener() {
            @Override
            public void onRatingChange(float rating) {
                // The new score lands on the item object held in the adapter's list; nothing is
                // sent anywhere from here.
                data.setScore("" + rating);
            }
        });
    }


}
