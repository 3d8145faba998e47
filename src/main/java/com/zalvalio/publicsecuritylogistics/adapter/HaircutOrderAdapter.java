/*
 * Binds a customer's haircut bookings: order number, appointment date and time, barber name and
 * photo, and booking number. It then chooses the status text and buttons from the list type given
 * at construction and, for type 1, from the booking status. Cancel and confirm are both registered
 * for child clicks, so the host tells them apart by view id and finds the booking by row position.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;

import java.util.List;

public class HaircutOrderAdapter extends BaseQuickAdapter<HaircutOrderBean, BaseViewHolder> {

    /**
     * The list mode is fixed at construction. The switch below handles 1 to 4, and any other value
     * leaves the status views and buttons as the layout or a previous bind left them.
     */
    private int type;

    public HaircutOrderAdapter(List<HaircutOrderBean> data, int type) {
        super(R.layout.item_haircut_order, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HaircutOrderBean bean) {
        helper.setText(R.id.tv_no, "订单编号: " + bean.getOrderNo());
        helper.setText(R.id.tv_time, "预约时间: " + bean.getHairWdate() + " " + bean.getHairWtime());
        helper.setText(R.id.tv_shifu, "理发师傅: " + bean.getScPosHairUser().getUserName());

        TextView tvAppNo = helper.getView(R.id.tv_appno);
        TextView tvStatus = helper.getView(R.id.tv_status);
        Button btnCancel = helper.getView(R.id.btn_cancel);
        Button btnConfirm = helper.getView(R.id.btn_confirm);
        // Both buttons are registered on every bind, before visibility is decided, so whichever
        // button ends up shown can report clicks.
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_confirm);
        ImageView img = helper.getView(R.id.img);
        tvAppNo.setText("预约号: " + bean.getHairSort());

        // A null or empty photo path shows the default head icon instead of loading a URL made
        // from the base image address alone.
        if (!TextUtils.isEmpty(bean.getScPosHairUser().getUserPhoto())) {
            Glide.with(mContext).
                    load(MyApplication.getInstance().getImgUrl() + bean.getScPosHairUser().getUserPhoto()).into(img);
        } else {
            img.setImageResource(R.mipmap.ic_default_head);
        }

        switch (type) {
            case 1:
                // In type 1 only statuses "1", "4" and "8" change the views. Any other status
                // leaves the row's status text and buttons untouched.
                if (bean.getHairStatus().equals("1")) {
//                    待接单
                    tvStatus.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    tvStatus.setText("待接单");
                } else if (bean.getHairStatus().equals("4")) {
                    // Status "4" shows only the confirm button, relabelled "待评价", and hides the
                    // status text.
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    btnConfirm.setText("待评价");
                } else if (bean.getHairStatus().equals("8")) {
                    // Status "8" shows both buttons and sets both labels, because a recycled row
                    // may still carry the "待评价" text from a status "4" booking.
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setText("取消");
                    btnConfirm.setText("已理发");
                    tvStatus.setVisibility(View.GONE);
                }
                break;
            // Types 2, 3 and 4 hide the status text and both buttons. The booking number becomes
            // INVISIBLE rather than GONE, so it keeps its space in the layout.
            case 2:
                tvStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvAppNo.setVisibility(View.INVISIBLE);
                btnConfirm.setVisibility(View.GONE);
                break;

            case 3:
                btnConfirm.setVisibility(View.GONE);

                tvStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvAppNo.setVisibility(View.INVISIBLE);

                break;
            case 4:
                tvStatus.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                tvAppNo.setVisibility(View.INVISIBLE);
                break;
        }


    }

}
