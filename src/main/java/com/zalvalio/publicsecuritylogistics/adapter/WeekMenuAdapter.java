/*
 * Binds each dish of the weekly menu to a row with an image, the name, a review button, a star
 * score and an optional line name. The review state comes only from the item's log status. The
 * button's tap is forwarded as a child click whatever that state is.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.WeekMenuListBean;

import java.util.List;

/**
 * 每周食谱
 */
public class WeekMenuAdapter extends BaseQuickAdapter<WeekMenuListBean.Food, BaseViewHolder> {

    public WeekMenuAdapter(List<WeekMenuListBean.Food> data) {
        super(R.layout.item_week_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekMenuListBean.Food item) {
        ImageView img = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getGimg())) {
            String img2 = item.getGimg().replaceFirst("\\.(?=[^.]*$)", "-min.");
            String path = MyApplication.getInstance().getImgUrl() + img2;
            // The whole URL is lowercased, base included. "Dish.JPG" becomes "dish-min.jpg", so
            // upper-case file names on the server would not match.
            path = path.toLowerCase();
            Log.i("TAG",path);
            Glide.with(mContext).load(path).into(img);
        }else {
            // Without an image name, the view gets a plain colour resource in place of an image.
            img.setImageResource(R.color.bg_main);
        }

        helper.setText(R.id.tv_name, item.getGname());
        Button btnComment = helper.getView(R.id.btn_comment);
        // Any value other than "1", null included, shows "我要点评". The button is restyled but stays
        // enabled.
        if ("1".equals(item.getLogStatus())) {//1 已点评
            btnComment.setBackgroundResource(R.drawable.btn_enable);
            btnComment.setText("已点评");
        } else {
            btnComment.setBackgroundResource(R.drawable.btn_selector);
            btnComment.setText("我要点评");
        }

        HrRatingBar ratingbar = helper.getView(R.id.ratingbar);
        // A score of "3" shows three stars. An empty score resets to 0, so recycled rows do not
        // keep old stars. A non-numeric score throws.
        if (!TextUtils.isEmpty(item.getScore())) {
            ratingbar.setStarSelectedNum(Float.parseFloat(item.getScore()));
        } else {
            ratingbar.setStarSelectedNum(0);
        }

        helper.addOnClickListener(R.id.btn_comment);

        // With no line name the label is removed, not just left blank, so the row closes up.
        if (TextUtils.isEmpty(item.getLineName())) {
            helper.getView(R.id.tv_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_line).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_line,item.getLineName());
        }


    }
}
