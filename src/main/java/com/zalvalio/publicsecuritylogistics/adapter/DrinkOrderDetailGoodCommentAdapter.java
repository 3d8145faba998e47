/*
 * Binds ordered goods into the rows of an evaluation view: thumbnail, name, paid amount, quantity,
 * the goods' star rating and a rule line. The stars come from the goods' logStar and no rating
 * listener is set, so nothing is written back to the items.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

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

public class DrinkOrderDetailGoodCommentAdapter extends BaseQuickAdapter<DrinkOrderBean.Item.Order, BaseViewHolder> {

    public DrinkOrderDetailGoodCommentAdapter(List<DrinkOrderBean.Item.Order> data) {
        super(R.layout.item_drink_order_comment_good, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, final DrinkOrderBean.Item.Order data) {

        ImageView img = holder.getView(R.id.img);

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.error(R.mipmap.ic_housekeeping_default);

        // The extension's dot gets "-min" before it. gImg must be non-null, and there is no fallback for an
        // empty path.
        String imgPath = data.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
        String imgUrl = MyApplication.getInstance().getImgUrl() + imgPath;
        Glide.with(mContext).load(imgUrl).apply(requestOptions).into(img);

        holder.setText(R.id.tv_name, data.getGname());
        holder.setText(R.id.tv_price, "￥" + data.getgOrderMoney());
        // The cast drops any fraction of the count, so "3.0" shows "x3".
        holder.setText(R.id.tv_num, "x" + String.valueOf((int) Float.parseFloat(data.getgOrderCount())));

        HrRatingBar ratingBar = holder.getView(R.id.ratingbar);
        // scPosGoods must be non-null; an empty logStar shows zero stars, otherwise "4" sets 4.0.
        if (!TextUtils.isEmpty(data.getScPosGoods().getLogStar())) {
            ratingBar.setStarSelectedNum(Float.parseFloat(data.getScPosGoods().getLogStar()));
        } else {
            ratingBar.setStarSelectedNum(0);
        }

        TextView tvRule = holder.getView(R.id.tv_rule);

        // Category "9" always gets the pickup note here, with no status check; other goods show
        // their spec text, or an empty line when it is missing.
        if (data.getScPosGoods().getCateCode().equals("9")) {
            tvRule.setText("明天10点后取餐");
            tvRule.setTextColor(mContext.getResources().getColor(R.color.chakanxiangqing));
        } else {
            if (!TextUtils.isEmpty(data.getDetailGuige())) {
                tvRule.setText(data.getDetailGuige());
            } else {
                tvRule.setText("");
            }
            tvRule.setTextColor(mContext.getResources().getColor(R.color.login_txt));
        }

    }

}
