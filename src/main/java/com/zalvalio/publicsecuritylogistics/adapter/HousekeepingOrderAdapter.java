/*
 * Turns housekeeping orders into rows of item_housekeeping_order for a BaseQuickAdapter list. Each
 * row takes its name, service count and image from the first entry of the order's detail list, and
 * its price and order time from the order itself. The order status string then decides which of
 * the cancel button, the pay button and the status label is shown. Clicks on both buttons are
 * registered as child clicks, so the hosting screen tells them apart by view id.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.HousekeepingOrderBean;

import java.util.List;

public class HousekeepingOrderAdapter extends BaseQuickAdapter<HousekeepingOrderBean, BaseViewHolder> {
    /**
     * Set once by the constructor and read in convert only when choosing how to load the image.
     */
    private int type;

    public HousekeepingOrderAdapter(List<HousekeepingOrderBean> data, int type) {
        super(R.layout.item_housekeeping_order, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, HousekeepingOrderBean item) {
        // A null or empty detail list leaves name, count, price, time and image blank for this
        // row. The buttons and status below are set in either case.
        if(item.getScPosJiazhOrdersDetailList() != null && item.getScPosJiazhOrdersDetailList().size() > 0){
            // Only the first detail entry is shown; any later entries in the list are ignored for
            // display.
            HousekeepingOrderBean.Item bean = item.getScPosJiazhOrdersDetailList().get(0);
            helper.setText(R.id.tv_name, bean.getViewName());
            helper.setText(R.id.tv_number, "服务次数: " + bean.getOrderFwCount());
            // Price and time belong to the order, not the detail entry, yet they are filled only
            // in this branch.
            helper.setText(R.id.tv_price, "价格: " + item.getOrderMoney());
            helper.setText(R.id.tv_time, "下单时间: " + item.getOrderWdate());
            ImageView img = helper.getView(R.id.img);
            // The corners are rounded with a radius of 10 pixels, and the default drawable
            // replaces the image if the load fails.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
            requestOptions.error(R.mipmap.ic_housekeeping_default);

            if(type == 2){
                // The address is plain string concatenation of the application's image base and
                // gimg, with no separator inserted between them.
                Glide.with(mContext).load(MyApplication.getInstance().getImgUrl()+ bean.getGimg())
                        .apply(requestOptions).into(img);
            }else{
                Glide.with(mContext).load(MyApplication.getInstance().getImgUrl()+ bean.getGimg())
                        .apply(requestOptions).into(img);
            }
        }else{
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_number, "");
            helper.setText(R.id.tv_price, "");
            helper.setText(R.id.tv_time, "");
            ImageView img = helper.getView(R.id.img);
            // Clearing cancels any load still pending on this recycled ImageView, so an image
            // requested for an earlier row cannot arrive here.
            Glide.with(mContext).clear(img);
        }


        // Both buttons report through the adapter's child-click callback.
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_pay);

        Button btn_cancel = helper.getView(R.id.btn_cancel);
        Button btn_pay = helper.getView(R.id.btn_pay);
        TextView tv_status = helper.getView(R.id.tv_status);

        // A null status throws NullPointerException in a String switch. A status not listed sets
        // no visibility, so the row keeps whatever a recycled view last had.
        switch (item.getOrderStatus()) {
            // Status 1 offers both cancel and pay, while status 2 offers cancel only.
            case "1":
                btn_cancel.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.VISIBLE);
                tv_status.setVisibility(View.GONE);
                break;
            case "2":
                btn_cancel.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                break;
            // Statuses 3 to 5 hide every action and the label.
            case "3":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                break;
            case "4":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                break;
            case "5":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                break;
            // Statuses 6 to 8 hide the buttons and show a fixed status text in the label instead.
            case "6":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已过期");
                break;
            case "7":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已退款");
                break;
            case "8":
                btn_cancel.setVisibility(View.GONE);
                btn_pay.setVisibility(View.GONE);
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("待审核");
                break;
        }

    }
}
