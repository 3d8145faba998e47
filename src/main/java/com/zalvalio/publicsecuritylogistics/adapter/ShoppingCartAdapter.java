/*
 * Binds each cart item to a row showing a rounded thumbnail, the name, the price, a whole-number
 * quantity and a check mark. The row's check, minus, plus, delete and fl_cb views are registered
 * as child clicks, so the adapter's item-child click listener receives them. The check mark comes
 * only from the item's checked flag. A change in selection therefore shows only after the item is
 * updated and the row is rebound.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.CartBean;

import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<CartBean.Item, BaseViewHolder> {

    public ShoppingCartAdapter(List<CartBean.Item> data) {
        super(R.layout.item_shopping_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartBean.Item item) {
        ImageView imgCheck = helper.getView(R.id.img_check);
        ImageView img = helper.getView(R.id.img);
        RequestOptions myOptions = new RequestOptions()
                .transform(new RoundedCorners(10));
        myOptions.error(R.mipmap.ic_housekeeping_default);

        // Only the extension's dot is replaced: "a.jpg" becomes "a-min.jpg", "x.y.jpg" becomes
        // "x.y-min.jpg". A null image name throws here.
        String img2 = item.getgImg().replaceFirst("\\.(?=[^.]*$)", "-min.");
        // The base URL and the name are joined with nothing added between them, so the base must
        // end with any separator it needs.
        String path = MyApplication.getInstance().getImgUrl() + img2;
        Glide.with(mContext)
                .load(path)
                .apply(myOptions)
                .into(img);

        helper.setText(R.id.tv_name, item.getGname());
        helper.setText(R.id.tv_price, "￥" + item.getgOrderMoney());
        // The quantity arrives as a float string and is truncated, so "3.0" shows 3 and "2.7"
        // shows 2; a null or non-numeric value throws.
        helper.setText(R.id.tv_num, String.valueOf((int) Float.parseFloat(item.getgOrderCount())));

        helper.addOnClickListener(R.id.fl_check, R.id.fl_reduce, R.id.fl_add, R.id.btnDelete, R.id.fl_cb);

        // Both branches set the image, so a recycled row never keeps the mark of the item it
        // showed before.
        if (item.isChecked()) {
            imgCheck.setImageResource(R.mipmap.ic_selected);
        } else {
            imgCheck.setImageResource(R.mipmap.ic_unselected);
        }
    }
}
