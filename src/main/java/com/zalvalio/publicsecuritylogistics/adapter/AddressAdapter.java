/*
 * Renders each AddressBean as an item_address row showing name, phone, a default badge and the
 * area code joined to the street address, and registers the edit and delete areas as child clicks
 * for the screen that owns the list.
 */
package com.zalvalio.publicsecuritylogistics.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.entiy.AddressBean;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressAdapter(List<AddressBean> list) {
        super(R.layout.item_address, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean item) {
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_phone,item.getUserMobile());

        // isDefault is parsed as a number, so both "0" and "0.0" show the tv_moren badge and any
        // other number hides it. A null or non-numeric value throws here.
        if(Float.parseFloat(item.getIsDefault())==0){
            helper.getView(R.id.tv_moren).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tv_moren).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_address,item.getAreaCode()+" "+item.getAddrAddr());

        // Taps on these two areas go to the adapter's item-child click listener, which tells edit
        // from delete by view id.
        helper.addOnClickListener(R.id.ll_edit, R.id.ll_delete);
    }
}
