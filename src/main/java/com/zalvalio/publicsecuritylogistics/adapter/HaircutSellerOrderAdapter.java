/*
 * Binds bookings for the barber side: customer name and phone, order number, appointment time,
 * booking number and a rounded customer photo. Whether the confirm button appears depends on the
 * type set through setType. That value is only read when a row is bound, so the host must refresh
 * the list after changing it.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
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

public class HaircutSellerOrderAdapter extends BaseQuickAdapter<TakeOrderBean.Item, BaseViewHolder> {

    /**
     * Stays 0 until setType is called, and 0 hides the confirm button on every row.
     */
    private int type;

    public HaircutSellerOrderAdapter(List<TakeOrderBean.Item> data) {
        super(R.layout.item_haircut_takeorder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeOrderBean.Item item) {
        helper.setText(R.id.tv_name, item.getLinkUserName() + "  " + item.getLinkUserTel());
        helper.setText(R.id.tv_no, "订单编号: " + item.getOrderNo());
        helper.setText(R.id.tv_time, "预约时间: " + item.getHairWdate() + " " + item.getHairWtime());
        helper.setText(R.id.tv_appno, "预约号: " + item.getHairSort());

        // In type 1 the confirm button needs an appointment time; for example, an empty time
        // string hides it while "09:30" shows it.
        if (type == 1) {
            if (!TextUtils.isEmpty(item.getHairWtime())) {
                helper.getView(R.id.btn_confirm).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.btn_confirm).setVisibility(View.GONE);
        }

        ImageView img = helper.getView(R.id.img);

        helper.addOnClickListener(R.id.btn_confirm);
        // RoundedCorners takes its radius in pixels, so the corners are 10 px. The error drawable
        // shows the default head when the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_default_head);

        // The photo path is appended to the base image address without an emptiness check; a
        // failed load falls back to the error drawable set above.
        Glide.with(mContext).load(MyApplication.getInstance().getImgUrl() + item.getUserPhoto()).apply(options).
                into(img);


    }


    /**
     * Changes the type only for rows bound afterwards; no refresh is triggered here.
     */
    public void setType(int type) {
        this.type = type;

    }

}
