/*
 * Binds each takeout product to a row with the name, the price, the stock, a rounded image and
 * cart and buy buttons. The stock, parsed from a float string, decides the sold-out state: a zero
 * count shows two overlay images and disables the buy button. Cart, buy and image taps are
 * registered as child clicks for the adapter's listener.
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
 * 外卖商品列表
 */
public class TakeOutRightAdapter extends BaseQuickAdapter<TakeOutBean.Good, BaseViewHolder> {

    public TakeOutRightAdapter(List<TakeOutBean.Good> data) {
        super(R.layout.item_takeout_right, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOutBean.Good item) {
        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "价格:￥" + item.getgOutPrice());
        // The stock is truncated, so "12.0" shows "库存:12". A null or non-numeric value throws
        // before the image is set.
        helper.setText(R.id.tv_store, "库存:" + (int) Float.parseFloat(item.getgCoutsLast()));
        ImageView img = helper.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        myOptions.error(R.mipmap.ic_housekeeping_default);

        if (!TextUtils.isEmpty(item.getgImg())) {
            // The dot of the extension gets "-min" before it, so "a.jpg" loads "a-min.jpg".
            String img2 = item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String path = MyApplication.getInstance().getImgUrl() + img2;
            Glide.with(mContext)
                    .load(path)
                    .apply(myOptions)
                    .into(img);
        } else {
            // A request is still made for an empty name. It replaces any earlier request on this
            // reused view, so the image of another product is not shown.
            Glide.with(mContext)
                    .load("")
                    .apply(myOptions)
                    .into(img);
        }

        helper.addOnClickListener(R.id.btn_cart, R.id.btn_buy, R.id.img);

        ImageView imgNo = helper.getView(R.id.img_no);
        ImageView imgDask = helper.getView(R.id.img_dask);
        Button btnBuy = helper.getView(R.id.btn_buy);
        // Truncation makes a stock of "0.5" count as zero, so that product is shown as sold out
        // too.
        if ((int) Float.parseFloat(item.getgCoutsLast()) == 0) {
            imgNo.setVisibility(View.VISIBLE);
            imgDask.setVisibility(View.VISIBLE);
            // A disabled button takes no taps, so a child click for buy does not come from
            // sold-out rows.
            btnBuy.setEnabled(false);
            btnBuy.setBackgroundResource(R.drawable.btn_enable);
        } else {
            imgNo.setVisibility(View.GONE);
            imgDask.setVisibility(View.GONE);
            // Re-enabling here is needed because a recycled row may have been disabled for a
            // sold-out product.
            btnBuy.setEnabled(true);
            btnBuy.setBackgroundResource(R.drawable.btn_selector);
        }
    }
}
