/*
 * Binds MenuBean entries into the same item_menu layout that MenuAdapter uses, but the title is
 * always the menu name.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.bean.MenuBean;

import java.util.List;

public class MenuSecAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    public MenuSecAdapter(List<MenuBean> data) {
        super(R.layout.item_menu, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setText(R.id.tv_name, item.getMenuName());

        ImageView img = helper.getView(R.id.img_name);

        // When the image path is null or empty, a bundled drawable is set instead of starting a
        // network load, so the icon slot is never left without an image.
        if(!TextUtils.isEmpty(item.getImg())){
            String iamgeUrl = MyApplication.getInstance().getImgUrl() + item.getImg();
            Glide.with(mContext).load(iamgeUrl).into(img);
        }else {
            img.setImageResource(R.mipmap.food_and_beverages);
        }
    }
}
