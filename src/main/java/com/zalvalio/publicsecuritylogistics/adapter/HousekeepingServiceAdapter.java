/*
 * Fills item_housekeeping_service rows with a service person's photo, name and mobile number,
 * visit start and end times, an optional clock-in time, and action buttons chosen by service
 * status. Clicks on cancel, on the comment button and on the phone area are registered as child
 * clicks for the host to handle by view id.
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
import com.zalvalio.publicsecuritylogistics.net.bean.ServicePersonBean;

import java.util.List;

public class HousekeepingServiceAdapter extends BaseQuickAdapter<ServicePersonBean, BaseViewHolder> {
    public HousekeepingServiceAdapter(List<ServicePersonBean> data) {
        super(R.layout.item_housekeeping_service, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServicePersonBean item) {
        ImageView img = helper.getView(R.id.img);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        options.error(R.mipmap.ic_housekeeping_default);
        // A failed load, for example from an empty photo path, falls back to the default drawable.
        Glide.with(mContext).load(MyApplication.getInstance().getImgUrl() + item.getUserPhoto()).apply(options).into(img);

        // Name and mobile share one text view, separated by two spaces.
        helper.setText(R.id.tv_name, item.getFwUserName() + "  " + item.getFwUserMobile());
        helper.setText(R.id.tv_stime, "上门时间: " + item.getFwBeginTime());
        helper.setText(R.id.tv_etime, "结束时间: " + item.getFwEndTime());

        // The clock-in line appears only when a time is present. It is hidden on null or empty, so
        // a recycled row never keeps an earlier person's time.
        if (!TextUtils.isEmpty(item.getFwWtime())) {
            helper.setText(R.id.tv_dtime, "打卡时间: " + item.getFwWtime());
            helper.getView(R.id.tv_dtime).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_dtime).setVisibility(View.GONE);
        }
        Button btn_cancel = helper.getView(R.id.btn_cancel);
        Button btn_comment = helper.getView(R.id.btn_comment);

        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_comment, R.id.fl_phone);

        // Status 1 relabels the comment button as the end-clock-in action and hides cancel.
        // Statuses 4 and 5 show cancel together with a rate or view-rating label. Any other status
        // hides both. Because one view id serves three actions, the host must check the status to
        // know which was meant. A null status throws NullPointerException.
        switch (item.getFwStatus()) {
            case "1":
                btn_cancel.setVisibility(View.GONE);
                btn_comment.setVisibility(View.VISIBLE);
                btn_comment.setText("结束打卡");
                break;
            case "4":
                btn_cancel.setVisibility(View.VISIBLE);
                btn_comment.setVisibility(View.VISIBLE);
                btn_comment.setText("去评价");
                break;
            case "5":
                btn_cancel.setVisibility(View.VISIBLE);
                btn_comment.setVisibility(View.VISIBLE);
                btn_comment.setText("查看评价");
                break;
            default:
                btn_cancel.setVisibility(View.GONE);
                btn_comment.setVisibility(View.GONE);
                break;
        }
    }
}
