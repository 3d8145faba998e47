/*
 * Binds MenuBean entries to item_menu rows, each showing a title and an icon loaded from the
 * application's image base address joined to the entry's image path.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MenuAdapter(List<MenuBean> data) {
        super(R.layout.item_menu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        // Serializes the whole bean to JSON and logs it at info level on every bind, which
        // includes each rebind while scrolling.
        Log.i("TAG", "-------------------" + FJsonUtils.toJson(item));

        // The parent name wins whenever it is non-empty; otherwise the menu's own name is shown.
        if(!TextUtils.isEmpty(item.getParentName())){
            helper.setText(R.id.tv_name, item.getParentName());
        }else{
            helper.setText(R.id.tv_name, item.getMenuName());
        }

        ImageView img = helper.getView(R.id.img_name);

        // Unlike MenuSecAdapter, there is no empty-path check or fallback icon here, and no error
        // drawable is set.
        String iamgeUrl =MyApplication.getInstance().getImgUrl() + item.getImg();
        Glide.with(mContext).load(iamgeUrl).into(img);
    }
}
