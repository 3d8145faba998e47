/*
 * Binds the goods of one order on its detail screen: thumbnail, name, quantity, a rule line, and a
 * price with any discount. The order status given to the constructor matters only for goods whose
 * category code is "9", where it decides whether the pickup note is shown.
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
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkOrderBean;

import java.util.List;

public class DrinkOrderDetailGoodAdapter extends BaseQuickAdapter<DrinkOrderBean.Item.Order, BaseViewHolder> {

    /**
     * Order status fixed at construction; it must be non-null whenever any goods entry has
     * category "9".
     */
    private String status;


    public DrinkOrderDetailGoodAdapter(List<DrinkOrderBean.Item.Order> data, String status) {
        super(R.layout.item_drink_order_good, data);

        this.status = status;
    }


    @Override
    protected void convert(BaseViewHolder holder, final DrinkOrderBean.Item.Order data) {

        ImageView img = holder.getView(R.id.img);

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        requestOptions.error(R.mipmap.ic_housekeeping_default);

        // Only the last dot gets the suffix, so "a/b.c.jpg" becomes "a/b.c-min.jpg", and a path
        // with no dot is left unchanged; gImg must be non-null.
        String imgPath = data.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
        String imgUrl = MyApplication.getInstance().getImgUrl() + imgPath;
        Glide.with(mContext).load(imgUrl).apply(requestOptions).into(img);

        holder.setText(R.id.tv_name, data.getGname());
        // This amount is overwritten below in both discount branches, so the row ends up showing
        // the goods price, not gOrderMoney.
        holder.setText(R.id.tv_price, "￥" + data.getgOrderMoney());
        // gOrderCount may carry decimals and the cast truncates them, so "2.0" shows "x2".
        holder.setText(R.id.tv_num, "x" + String.valueOf((int) Float.parseFloat(data.getgOrderCount())));

        TextView tvRule = holder.getView(R.id.tv_rule);
        tvRule.setVisibility(View.VISIBLE);
        if (data.getScPosGoods().getCateCode().equals("9")) {
            // For category "9", status "1" shows the pickup note in the highlight color, and any
            // other status hides it while keeping its space.
            if (status.equals("1")) {
                tvRule.setText("明天10点后取餐");
                tvRule.setTextColor(mContext.getResources().getColor(R.color.chakanxiangqing));
            } else {
                tvRule.setVisibility(View.INVISIBLE);
            }

        } else {
            if (!TextUtils.isEmpty(data.getDetailGuige())) {
                tvRule.setText(data.getDetailGuige());
            } else {
                tvRule.setText("");
            }
            tvRule.setTextColor(mContext.getResources().getColor(R.color.login_txt));
        }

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

        TextView tvOldPrice = (TextView) holder.getView(R.id.tv_oldprice);
        tvOldPrice.getPaint().setAntiAlias(true);
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

    }


}
