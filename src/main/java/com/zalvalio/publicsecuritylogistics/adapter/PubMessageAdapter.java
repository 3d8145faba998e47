/*
 * Binds notice items into item_message rows through the project's BaseRecyclerAdapter. Each row
 * shows a time, a title, and either the content text or, when the notice carries an extra JSON
 * code, a line-per-entry list built from that code's remarks. An icon is chosen from the notice
 * type, and the more-message button is hidden on every row.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.BaseRecyclerAdapter;
import com.zalvalio.publicsecuritylogistics.net.bean.MsgRemark;
import com.zalvalio.publicsecuritylogistics.net.bean.NoticeBean;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;

import java.util.List;

public class PubMessageAdapter extends BaseRecyclerAdapter<NoticeBean.Item> {
    public PubMessageAdapter(Context context, List<NoticeBean.Item> list) {
        super(context, list);
    }

    @Override
    public void bindData(BaseViewHolder holder, NoticeBean.Item item) {
        TextView messageTime = (TextView) holder.getView(R.id.message_time);
        TextView messageTitle = (TextView) holder.getView(R.id.message_title);
        TextView messageDes = (TextView) holder.getView(R.id.tv_content);
        TextView tv_list = (TextView) holder.getView(R.id.tv_list);
        LinearLayout btn = (LinearLayout) holder.getView(R.id.moremessage_btn);
        ImageView msgType = (ImageView) holder.getView(R.id.message_icon);

        messageTime.setText(item.getCreateTime());
        messageTitle.setText(item.getNoticeTitle());
        messageDes.setText(item.getNoticeContent());
        // The more-message button is hidden for every notice, whatever its content.
        btn.setVisibility(View.GONE);


        // A non-empty extra code is parsed as JSON into MsgRemark, and the list then replaces the
        // content text. The parsed object and its remarks must be non-null, or a
        // NullPointerException follows.
        if (!TextUtils.isEmpty(item.getNoticeExcode())) {
            MsgRemark remark = FJsonUtils.fromJson(item.getNoticeExcode(), MsgRemark.class);
            tv_list.setVisibility(View.VISIBLE);
            messageDes.setVisibility(View.GONE);

            String[] arr = remark.getRemarks().split(",");
            StringBuilder sb = new StringBuilder();

            // A newline follows every element except the last, so "a,b,c" becomes three lines with
            // no trailing line break.
            for (int i = 0; i < arr.length; i++) {
                if (i == arr.length - 1) {
                    sb.append(arr[i]);
                } else {
                    sb.append(arr[i] + "\n");
                }
            }

            tv_list.setText(sb.toString());
        } else {
            tv_list.setVisibility(View.GONE);
            messageDes.setVisibility(View.VISIBLE);
        }


        // A null type throws NullPointerException. Types 0 and 1 share one icon, as do 6 and 7.
        // Any other type sets nothing, so the icon stays as the layout or a recycled row left it.
        switch (item.getNoticeType()) {
            /* 0-送物完成 1-送物失败 2-美发预约 3-洗衣预约 4-家政预约 5-生鲜预定 6-烘培预定 7-点餐信息
               9-通知消息
             */
            case "0":
                msgType.setImageResource(R.mipmap.msg_food_and_beverages);
                break;
            case "1":
                msgType.setImageResource(R.mipmap.msg_food_and_beverages);
                break;
            case "2":
                msgType.setImageResource(R.mipmap.msg_haircut_appointment);
                break;
            case "3":
                msgType.setImageResource(R.mipmap.msg_laundry_appointment);
                break;
            case "4":
                msgType.setImageResource(R.mipmap.msg_housekeeping_appointment);
                break;
            case "5":
                msgType.setImageResource(R.mipmap.msg_fresh_pre_purchase);
                break;
            case "6":
                msgType.setImageResource(R.mipmap.msg_msg_baked_drinks);
                break;
            case "7":
                msgType.setImageResource(R.mipmap.msg_msg_baked_drinks);
                break;
            case "9":
                msgType.setImageResource(R.mipmap.msg_points_exchange);
                break;

            default:
                break;

        }
    }

    /**
     * This layout must contain every view id that bindData reads.
     */
    @Override
    public int getItemLayoutId() {
        return R.layout.item_message;
    }

}
