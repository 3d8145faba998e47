/*
 * Shows a read-only summary of one haircut order handed over by the launching screen: order
 * number, appointment date and time, and the barber's name. onCreate inflates the data-binding
 * layout, applies the immersive status bar, then calls init, which wires the back button before
 * reading the order from the intent. Price and pay time are written to their views but then
 * hidden.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailCommentBinding;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.trello.rxlifecycle2.components.RxActivity;

public class HaircutOrderDetailCommentActivity extends RxActivity {

    ActivityHairCutOrderDetailCommentBinding binding;
    HaircutOrderBean mBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_order_detail_comment);
        ImmersionBar.with(this).init();
        init();
    }
    
    private void init() {
        initEvent();
        
        // The caller must put a HaircutOrderBean under the key "bean"; the setters below
        // dereference it and its nested user object directly.
        mBean = (HaircutOrderBean) getIntent().getSerializableExtra("bean");
        
        binding.tvNo.setText( mBean.getOrderNo());
        binding.tvTime.setText(mBean.getHairWdate() + " " + mBean.getHairWtime());
        binding.tvShifu.setText(mBean.getScPosHairUser().getUserName());
        binding.tvPrice.setText("￥" + mBean.getHairMoney());
        binding.tvPayTime.setText(mBean.getHairPayTime());
        
        binding.tvPrice.setVisibility(View.GONE);
        binding.tvPayTime.setVisibility(View.GONE);
    }
    
    private void initEvent() {
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
    

}
