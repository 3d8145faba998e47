/*
 * Displays a finished haircut order passed in through the intent, adding the customer's comment,
 * the reply and a satisfaction label to the basic order fields. onCreate sets up the binding and
 * the immersive bar, then init wires back navigation, fills the views from the bean and its nested
 * log, and writes the bean as JSON to the log.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailFinishBinding;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.trello.rxlifecycle2.components.RxActivity;

public class HaircutOrderDetailFinishActivity extends RxActivity {

    ActivityHairCutOrderDetailFinishBinding binding;
    HaircutOrderBean mBean;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_order_detail_finish);
        ImmersionBar.with(this).init();
        init();
    }
    
    private void init() {
        initEvent();
    
        mBean = (HaircutOrderBean) getIntent().getSerializableExtra("bean");
        binding.tvNo.setText( mBean.getOrderNo());
        binding.tvTime.setText(mBean.getHairWdate() + " " + mBean.getHairWtime());
        binding.tvShifu.setText(mBean.getScPosHairUser().getUserName());
        binding.tvPrice.setText("￥" + mBean.getHairMoney());
        binding.tvPayTime.setText(mBean.getHairPayTime());
    
        binding.tvComment.setText(mBean.getScPosHairLog().getLogMsg());
        binding.tvSuggest.setText(mBean.getScPosHairLog().getLogReply());
        
        
        // The star value picks one of four labels, with 5, 4, 3 and 1 mapping to descending
        // satisfaction; any other value, such as 2 or 0, leaves tvScore with its layout text.
        double star = mBean.getScPosHairLog().getLogStar();
        
        if (star == 5) {
            binding.tvScore.setText("很满意");
        } else if (star == 4) {
            binding.tvScore.setText("满意");
        } else if (star == 3) {
            binding.tvScore.setText("一般");
        } else if (star == 1) {
            binding.tvScore.setText("不满意");
        }
        
        
        // Price and pay time were filled above but stay hidden on this screen.
        binding.tvPrice.setVisibility(View.GONE);
        binding.tvPayTime.setVisibility(View.GONE);
        
        
        // Serializes the whole order with GsonUtils and writes it at info level under the tag TAG.
        Log.i("TAG", GsonUtils.getInstance().gsonToString(mBean));
    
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
