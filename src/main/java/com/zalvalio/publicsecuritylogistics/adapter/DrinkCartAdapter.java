/*
 * Binds drink cart items to item_drink_cart rows showing thumbnail, name, order amount, discount,
 * quantity, spec line and a check mark. The thumbnail uses the "-min" variant of the image path.
 * The original price and discount label show only for a discount below 1. Check, minus, plus and
 * delete taps go to the adapter's item-child click listener, while the check mark only mirrors
 * item.isChecked(). Every bind sets each conditional view, so reused holders carry nothing over.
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

/**
 * Each item must have a non-null getScPosGoods(), since the discount and category checks read it
 * unguarded.
 */
public class DrinkCartAdapter extends BaseQuickAdapter<DrinkCartBean.Item, BaseViewHolder> {

    public DrinkCartAdapter(List<DrinkCartBean.Item> list) {
        super(R.layout.item_drink_cart, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkCartBean.Item item) {
        ImageView imgCheck = helper.getView(R.id.img_check);
        ImageView img = helper.getView(R.id.img);

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        if (!TextUtils.isEmpty(item.getgImg())) {
            // "-min" goes before the last dot only, so "x/tea.png" loads "x/tea-min.png".
            String head=item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String imgUrl = MyApplication.getInstance().getImgUrl() + head;
            Glide.with(mContext).load(imgUrl).apply(options).into(img);
        } else {
            // Clearing cancels any running load and blanks the image, so a reused holder does not
            // keep the previous item's picture.
            Glide.with(mContext).clear(img);
        }

        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "￥" + item.getgOrderMoney());

        //折扣
        if (!TextUtils.isEmpty(item.getScPosGoods().getgDiscount())) {
            // A discount is a fraction, and only values below 1 count. For "0.8", 0.8 × 10 gives
            // the label "8.0折", and the struck-through original price is shown. A value of 1 or
            // above hides both views but keeps their space.
            if(Float.parseFloat(item.getScPosGoods().getgDiscount())<1){
                helper.setText(R.id.tv_oldprice, "￥" + item.getScPosGoods().getGoutPrice());
                helper.setText(R.id.tv_zhekou, Float.parseFloat(item.getScPosGoods().getgDiscount()) * 10 + "折");
                helper.getView(R.id.tv_oldprice).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.tv_oldprice).setVisibility(View.INVISIBLE);
                helper.getView(R.id.tv_zhekou).setVisibility(View.INVISIBLE);
            }
        } else {
            helper.getView(R.id.tv_oldprice).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_zhekou).setVisibility(View.INVISIBLE);
        }
        // The count string is parsed as a float and truncated, so "2.0" shows as "2".
        int number= (int) Float.parseFloat(item.getgOrderCount());
        helper.setText(R.id.tv_num, String.valueOf(number));

        //规格
        helper.setText(R.id.tv_rule, item.getDetailGuige());

        helper.addOnClickListener(R.id.fl_check, R.id.fl_reduce, R.id.fl_add, R.id.btnDelete);

        // The spec text set just above is overwritten by the branch below, so that branch decides
        // what tv_rule shows.
        TextView tvRule=helper.getView(R.id.tv_rule);
        // Category "9" shows a fixed pickup notice in a highlight color instead of the spec. A
        // null category code throws here.
        if(item.getScPosGoods().getCateCode().equals("9")){
            tvRule.setText("明天10点后取餐");
            tvRule.setTextColor(mContext.getResources().getColor(R.color.chakanxiangqing));
        }else{
            if(!TextUtils.isEmpty(item.getDetailGuige())){
                tvRule.setText(item.getDetailGuige());
            }else{
                tvRule.setText("");
            }
            tvRule.setTextColor(mContext.getResources().getColor(R.color.login_txt));
        }

        // The check icon is redrawn from item.isChecked() on each bind, so the host must change
        // that flag and refresh the row for a tap to show.
        if (item.isChecked()) {
            imgCheck.setImageResource(R.mipmap.ic_selected);
        } else {
            imgCheck.setImageResource(R.mipmap.ic_unselected);
        }
        TextView tvOldprice =helper.getView(R.id.tv_oldprice);
        tvOldprice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces all the paint's flags, leaving strike-through and anti-aliasing, which
        // marks tv_oldprice as the price before discount.
        tvOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
