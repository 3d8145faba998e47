/*
 * Binds laundry orders into item_laundry_order rows showing the order number, appointment time,
 * pickup address and pickup code. It then shows or hides the status text, the cancel and confirm
 * buttons, the address, the code and a QR image. Which widgets appear depends first on the list
 * type given to the constructor and, for types 0 and 1, also on the order status. Cancel, confirm
 * and QR image clicks are registered for the host to handle.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.LaundryOrderBean;

import java.util.List;

public class LaundryOrderAdapter extends BaseQuickAdapter<LaundryOrderBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and selects one of the cases 0 to 4 in convert. Any other
     * value leaves every widget's visibility as the layout or a recycled row left it.
     */
    private int type;

    public LaundryOrderAdapter(List<LaundryOrderBean> data, int type) {
        super(R.layout.item_laundry_order, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LaundryOrderBean item) {
        helper.setText(R.id.tv_no, "订单编号: " + item.getOrderno());
        helper.setText(R.id.tv_time, "预约时间: " + item.getOrderWdate());
        helper.setText(R.id.tv_address, "取衣地址: " + item.getHuoAddr());

        // Without this check, a null code would be printed as the text "null", because string
        // concatenation turns null into "null"; a placeholder is shown instead.
        if(!TextUtils.isEmpty(item.getHuoCode())){
            helper.setText(R.id.tv_code, "取衣码: " + item.getHuoCode());
        }else{
            helper.setText(R.id.tv_code, "取衣码: 暂无" );
        }

        TextView tv_status = helper.getView(R.id.tv_status);
        Button btn_cancel = helper.getView(R.id.btn_cancel);
        Button btn_confirm = helper.getView(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_cancel, R.id.btn_confirm, R.id.img_qrcode);

        switch (type) {
            case 0:
                // A null status throws NullPointerException here. Type 0 handles only statuses 1
                // and 10, and it never touches the QR image.
                if(item.getOrderStatus().equals("1")){
                    tv_status.setVisibility(View.VISIBLE);
                    btn_confirm.setVisibility(View.GONE);
                    btn_cancel.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the row the same height as rows that show
                    // the address and code.
                    helper.getView(R.id.tv_address).setVisibility(View.INVISIBLE);
                    helper.getView(R.id.tv_code).setVisibility(View.INVISIBLE);
                    tv_status.setText("待收衣");
                }else if(item.getOrderStatus().equals("10")){
                    tv_status.setVisibility(View.GONE);
                    btn_confirm.setVisibility(View.VISIBLE);
                    btn_cancel.setVisibility(View.VISIBLE);
                    btn_confirm.setText("去确认");

                    helper.getView(R.id.tv_address).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_code).setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // Because the type is fixed per adapter, this branch never changes the confirm
                // button's text, so it shows whatever the layout defines.
                if(item.getOrderStatus().equals("1")){
                    btn_confirm.setVisibility(View.GONE);
                    btn_cancel.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_status, "待收衣");
                    helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_code).setVisibility(View.GONE);
                }else if(item.getOrderStatus().equals("2")){
                    helper.getView(R.id.tv_status).setVisibility(View.GONE);
                    btn_confirm.setVisibility(View.VISIBLE);
                    btn_cancel.setVisibility(View.GONE);
                    helper.getView(R.id.tv_code).setVisibility(View.GONE);
                }
                // The QR image is hidden for type 1 whatever the status.
                helper.getView(R.id.img_qrcode).setVisibility(View.GONE);
                break;
            // Type 2 shows the code and QR image and no actions. Type 3 hides every optional
            // widget. Type 4 shows only the code.
            case 2:
                helper.getView(R.id.tv_code).setVisibility(View.VISIBLE);

                helper.getView(R.id.img_qrcode).setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                break;
            case 3:
                helper.getView(R.id.tv_code).setVisibility(View.GONE);
                tv_status.setVisibility(View.GONE);
                helper.getView(R.id.img_qrcode).setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                break;
            case 4:
                btn_confirm.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                helper.getView(R.id.tv_status).setVisibility(View.GONE);
                helper.getView(R.id.tv_code).setVisibility(View.VISIBLE);
                helper.getView(R.id.img_qrcode).setVisibility(View.GONE);
                break;
        }

    }
}
