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
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutOrderbean;

import java.util.List;

/**
 * 外卖评论
 */
public class TakeOutCommentAdapter extends BaseQuickAdapter<TakeOutOrderbean.Order.Good, BaseViewHolder> {

    public TakeOutCommentAdapter(List<TakeOutOrderbean.Order.Good> data) {
        super(R.layout.item_takeout_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutOrderbean.Order.Good item) {
        ImageView img = helper.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        myOptions.error(R.mipmap.ic_housekeeping_default);
        // With no image name any pending request is cleared and the default image is shown, so a
        // reused row does not keep what it showed before.
        if (!TextUtils.isEmpty(item.getgImg())) {
            String img2 = item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String path = MyApplication.getInstance().getImgUrl() + img2;
            Glide.with(mContext)
                    .load(path)
                    .apply(myOptions)
                    .into(img);
        } else {
            Glide.with(mContext).clear(img);
            img.setImageResource(R.mipmap.ic_housekeeping_default);
        }
        helper.setText(R.id.tv_name, item.getGname());
        HrRatingBar ratingbar = helper.getView(R.id.ratingbar);
        // The stars and the listener are set on every bind so a recycled bar shows and writes the
        // rating of the item now shown, not of an earlier one; an unrated item shows none.
        ratingbar.setStarSelectedNum(TextUtils.isEmpty(item.getScore()) ? 0 : Float.parseFloat(item.getScore()));
        ratingbar.setRatingChangeListener(new HrRatingBar.OnRatingChangListener() {
            @Override
            public void onRatingChange(float ratingSelectedNum) {
                // The score is kept as the float's text, so 3 stars become "3.0", which
                // Float.parseFloat reads back.
                item.setScore(ratingSelectedNum + "");
            }
        });
    }
}
