/*
 * Binds takeout goods to item_takeout_right rows. Each row shows name, price, stock and a
 * thumbnail, and the buy button is enabled or disabled from stock. The thumbnail URL is the image
 * base URL plus the image path with "-min" put before its extension. Cart, buy and image taps go
 * to the adapter's item-child click listener. Each sold-out view is set in both branches so reused
 * holders carry no old state.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;

import java.util.List;

/**
 * 外卖右边
 */
public class CuiShanTakeOutRightAdapter extends BaseQuickAdapter<TakeOutBean.Good, BaseViewHolder> {
    public CuiShanTakeOutRightAdapter(List<TakeOutBean.Good> list) {
        super(R.layout.item_takeout_right, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakeOutBean.Good item) {
        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "惠警价:￥" + item.getgOutPrice());
        // The stock string is parsed as a float and truncated to int, so "12.0" shows as 12 and
        // "0.9" as 0. A null or non-numeric value throws.
        helper.setText(R.id.tv_store, "库存:" + (int) Float.parseFloat(item.getgCoutsLast()));

        // 图片圆角
        ImageView imageView = helper.getView(R.id.img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        // If the load fails, the default housekeeping image is shown instead.
        options.error(R.mipmap.ic_housekeeping_default);
        if (!TextUtils.isEmpty(item.getgImg())) {
            // Only the extension's dot is replaced. "a/b.jpg" becomes "a/b-min.jpg", and "a.b.jpg"
            // becomes "a.b-min.jpg".
            String head=item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String imgUrl = MyApplication.getInstance().getImgUrl() + head;
            Glide.with(mContext).load(imgUrl).apply(options).into(imageView);
        } else {
            // Starting a new request on the view cancels any request a reused holder still had
            // running on it.
            Glide.with(mContext).load("").apply(options).into(imageView);
        }


        // The host tells the cart, buy and image taps apart by view id in its item-child listener.
        helper.addOnClickListener(R.id.btn_cart, R.id.btn_buy, R.id.img);

        ImageView imgNo = helper.getView(R.id.img_no);
        ImageView imgDask = helper.getView(R.id.img_dask);
        Button btnBuy = helper.getView(R.id.btn_buy);

        // Uses the same truncation as the stock label, so a fractional stock below 1 counts as
        // sold out. The overlay appears and the buy button is disabled with the disabled
        // background.
        if ((int) Float.parseFloat(item.getgCoutsLast()) == 0) {
            imgNo.setVisibility(View.VISIBLE);
            imgDask.setVisibility(View.VISIBLE);
            btnBuy.setEnabled(false);
            btnBuy.setBackgroundResource(R.drawable.btn_enable);
        } else {
            imgNo.setVisibility(View.GONE);
            imgDask.setVisibility(View.GONE);
            btnBuy.setEnabled(true);
            btnBuy.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
