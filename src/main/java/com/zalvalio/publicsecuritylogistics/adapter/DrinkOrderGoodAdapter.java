/*
 * Binds cart entries into the goods rows of an order being placed, reusing the order-goods layout:
 * thumbnail, name, quantity, a rule line, and a price with any discount, both taken from the
 * linked goods.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkCartBean;

import java.util.List;

public class DrinkOrderGoodAdapter extends BaseQuickAdapter<DrinkCartBean.Item, BaseViewHolder> {

    public DrinkOrderGoodAdapter(List<DrinkCartBean.Item> data) {
        super(R.layout.item_drink_order_good, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, final DrinkCartBean.Item data) {

        ImageView img = holder.getView(R.id.img);

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.error(R.mipmap.ic_housekeeping_default);

        // The thumbnail name comes from inserting "-min" at the last dot, e.g. "x/y.png" to
        // "x/y-min.png"; gImg must be non-null and an empty path has no fallback image.
        String imgPath = data.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
        String imgUrl = MyApplication.getInstance().getImgUrl() + imgPath;
        Glide.with(mContext).load(imgUrl).apply(requestOptions).into(img);

        holder.setText(R.id.tv_name, data.getGname());
        // The count is truncated to a whole number; tv_price is filled only from the goods price
        // below, never from the cart entry itself.
        holder.setText(R.id.tv_num, "x" + String.valueOf((int) Float.parseFloat(data.getgOrderCount())));

        TextView tvRule = holder.getView(R.id.tv_rule);

        //优惠
        if (Float.parseFloat(data.getScPosGoods().getgDiscount()) < 1) {
            holder.getView(R.id.tv_oldprice).setVisibility(View.VISIBLE);
            //折扣价格
            float yufukuan = Float.parseFloat(data.getScPosGoods().getGoutPrice()) * Float.parseFloat(data.getScPosGoods().getgDiscount());
            holder.setText(R.id.tv_oldprice, "￥" + data.getScPosGoods().getGoutPrice());
            holder.setText(R.id.tv_price, "￥" + yufukuan);

            holder.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_zhekou, (Float.parseFloat(data.getScPosGoods().getgDiscount()) * 10) + "折");
        } else {
            holder.getView(R.id.tv_oldprice).setVisibility(View.GONE);
            holder.setText(R.id.tv_price, "￥" + data.getScPosGoods().getGoutPrice());
            holder.getView(R.id.tv_zhekou).setVisibility(View.INVISIBLE);
        }

        // Category "9" always shows the pickup note in the highlight color; other goods show their
        // spec text, reset to empty when it is missing, so a recycled row drops the last item's
        // text.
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

        // setFlags replaces all of the paint's flags, so any other flag on this TextView's paint
        // is cleared on each bind.
        TextView tvOldPrice = (TextView) holder.getView(R.id.tv_oldprice);
        tvOldPrice.getPaint().setAntiAlias(true);
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
