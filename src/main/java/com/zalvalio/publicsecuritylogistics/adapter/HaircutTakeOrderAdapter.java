/*
 * Binds bookings waiting to be taken, using the same row layout as the barber's booking list. The
 * confirm button is always relabelled "在线接单" and registered for child clicks, so the host can
 * accept the booking at the clicked position. Customer photos load with 10-pixel rounded corners
 * and show the default head when loading fails.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOrderBean;

import java.util.List;

public class HaircutTakeOrderAdapter extends BaseQuickAdapter<TakeOrderBean.Item, BaseViewHolder> {

    public HaircutTakeOrderAdapter(List<TakeOrderBean.Item> data) {
        super(R.layout.item_haircut_takeorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOrderBean.Item item) {
        helper.setText(R.id.tv_name, item.getLinkUserName() + "  " + item.getLinkUserTel());
        helper.setText(R.id.tv_no, "订单编号: " + item.getOrderNo());
        helper.setText(R.id.tv_time, "预约时间: " + item.getHairWdate() + " " + item.getHairWtime());
        helper.setText(R.id.tv_appno, "预约号: " + item.getHairSort());
        Button btnConfirm = helper.getView(R.id.btn_confirm);
        // The label is written on every bind, so every recycled row shows the same text.
        // Visibility is never set here, so the button keeps whatever the layout gives it.
        btnConfirm.setText("在线接单");
        helper.addOnClickListener(R.id.btn_confirm);
        ImageView img = helper.getView(R.id.img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_default_head);
        // The URL is the application's base image address joined directly to the photo path; a
        // failed request shows the error drawable.
        Glide.with(mContext).load(MyApplication.getInstance().getImgUrl() + item.getUserPhoto()).apply(options).
                into(img);


    }


}
