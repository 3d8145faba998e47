/*
 * Binds one goods entry of a drink catalogue into a list row: thumbnail, name, monthly sales, star
 * rating, stock state and price. The binding runs again for every row the list shows, and each
 * branch sets both outcomes of the views it touches, so a recycled row drops the previous item's
 * look. Taps on the select button and the add area are registered here and handled by whoever
 * listens for child clicks on this adapter.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;

import java.util.List;

public class DrinkGoodAdapter extends BaseQuickAdapter<DrinkGoodBean.Item, BaseViewHolder> {

    public DrinkGoodAdapter(List<DrinkGoodBean.Item> data) {
        super(R.layout.item_drink_good, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final DrinkGoodBean.Item data) {

        ImageView img = holder.getView(R.id.img);
        Button btnSelect = holder.getView(R.id.btn_select);
        ImageView imgAdd = holder.getView(R.id.img_add);

        if (!TextUtils.isEmpty(data.getgImg())) {
            // The thumbnail is requested by putting "-min" before the extension's dot, so
            // "g/tea.png" becomes "g/tea-min.png". An empty path shows the background color instead.
            String imgPath = data.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            // The relative path is appended to the image base URL held by the application object
            // with no separator added, so the base or the path must carry the slash.
            String imgUrl = MyApplication.getInstance().getImgUrl() + imgPath;

            Glide.with(mContext).load(imgUrl).into(img);
        } else {
            img.setImageResource(R.color.bg_main);
        }

        holder.setText(R.id.tv_name, data.getGname());
        holder.setText(R.id.tv_salenum, "月销" + data.getgMonthCounts());

        HrRatingBar ratingBar = holder.getView(R.id.ratingbar);
        // logStar arrives as text; "4" passes 4.0 to the bar, while null or empty gives zero stars
        // instead of going to the parser.
        if (!TextUtils.isEmpty(data.getLogStar())) {
            ratingBar.setStarSelectedNum(Float.parseFloat(data.getLogStar()));
        } else {
            ratingBar.setStarSelectedNum(0);
        }

        // Exactly one of the two controls is visible: goods with at least one attribute get the
        // select button, and a null or empty attribute list gets the add area.
        if (data.getGoodsAttrList() != null && data.getGoodsAttrList().size() > 0) {
            holder.getView(R.id.btn_select).setVisibility(View.VISIBLE);
            holder.getView(R.id.fl_add).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.btn_select).setVisibility(View.GONE);
            holder.getView(R.id.fl_add).setVisibility(View.VISIBLE);
        }

        // gCounts must parse as a number; "0" or "0.0" switches to the inactive drawables and
        // shows the sold-out layer, and any other value, negatives included, restores the active
        // look.
        if (Float.parseFloat(data.getgCounts()) == 0) {
            btnSelect.setBackgroundResource(R.drawable.btn_enable);
            imgAdd.setImageResource(R.mipmap.ic_add_nor);
            holder.getView(R.id.ll_saleout).setVisibility(View.VISIBLE);
        } else {
            btnSelect.setBackgroundResource(R.drawable.btn_selector);
            imgAdd.setImageResource(R.mipmap.ic_add);
            holder.getView(R.id.ll_saleout).setVisibility(View.GONE);
        }

        // Both ids are registered on every bind, sold-out rows included, because the controls are
        // restyled but not disabled; the adapter's child-click listener decides what a tap does.
        holder.addOnClickListener(R.id.btn_select);
        holder.addOnClickListener(R.id.fl_add);


        // Only a value below 1 counts as a discount, e.g. "0.5"; an empty value or one of 1 or
        // more shows the plain price.
        if (TextUtils.isEmpty(data.getgDiscount()) || !(Float.parseFloat(data.getgDiscount()) < 1)) {
            //不打折
            holder.getView(R.id.tv_oldprice).setVisibility(View.GONE);
            holder.setText(R.id.tv_price, "￥" + data.getgOutPrice());
            holder.getView(R.id.tv_zhekou).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_zhekou_down).setVisibility(View.INVISIBLE);
            // cateCode must be non-null; for "9" the tip line takes the place of the discount
            // tags.
            if (data.getCateCode().equals("9")) {
                holder.getView(R.id.tv_zhekou).setVisibility(View.GONE);
                holder.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_zhekou_down).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_zhekou).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_tip).setVisibility(View.GONE);
                holder.getView(R.id.tv_zhekou_down).setVisibility(View.GONE);
            }

        } else {
            //打折
            holder.getView(R.id.tv_oldprice).setVisibility(View.VISIBLE);
            //折扣价格
            float yufukuan = Float.parseFloat(data.getgOutPrice()) * Float.parseFloat(data.getgDiscount());
            holder.setText(R.id.tv_oldprice, "￥" + data.getgOutPrice());
            // The shown price is the outside price times the discount in float arithmetic, e.g.
            // "20" and "0.5" give "￥10.0"; the float's default string form is used, so some
            // results show several decimals.
            holder.setText(R.id.tv_price, "￥" + yufukuan);
            holder.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
            // The tag is the discount times ten, so "0.5" becomes "5.0折".
            holder.setText(R.id.tv_zhekou, (Float.parseFloat(data.getgDiscount()) * 10) + "折");
            holder.setText(R.id.tv_zhekou_down, (Float.parseFloat(data.getgDiscount()) * 10) + "折");

            // For "9" the upper tag gives way to the tip and the lower tag carries the discount
            // text instead.
            if (data.getCateCode().equals("9")) {
                holder.getView(R.id.tv_zhekou).setVisibility(View.GONE);
                holder.getView(R.id.tv_tip).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_zhekou_down).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_zhekou).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_tip).setVisibility(View.GONE);
                holder.getView(R.id.tv_zhekou_down).setVisibility(View.GONE);
            }

        }
        // The strike-through is applied on every bind whether or not the old price is visible, and
        // setFlags replaces the paint's flags with just anti-aliasing and strike-through.
        TextView tvOldPrice = (TextView) holder.getView(R.id.tv_oldprice);
        tvOldPrice.getPaint().setAntiAlias(true);
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }


}
