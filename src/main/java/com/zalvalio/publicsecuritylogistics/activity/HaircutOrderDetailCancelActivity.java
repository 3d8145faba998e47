/*
 * Read-only view of one order passed in as the "bean" extra, opened from the list for status 3; it
 * shows the order number, date and time, and the user name from getScPosHairUser(), and its back
 * button closes the screen.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityHairCutOrderDetailCancelBinding;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;
import com.trello.rxlifecycle2.components.RxActivity;

public class HaircutOrderDetailCancelActivity extends RxActivity {

  ActivityHairCutOrderDetailCancelBinding binding;
  HaircutOrderBean mBean;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_hair_cut_order_detail_cancel);
    ImmersionBar.with(this).init();
    init();
  }

  private void init() {
    initEvent();
    // The caller must supply the "bean" extra; the fields below are read without a null check.
    mBean = (HaircutOrderBean) getIntent().getSerializableExtra("bean");
    binding.tvNo.setText(mBean.getOrderNo());
    // Date and time are joined with a single space.
    binding.tvTime.setText(mBean.getHairWdate() +  " " + mBean.getHairWtime());
    binding.tvShifu.setText(mBean.getScPosHairUser().getUserName());
  }

  private void initEvent() {
    binding.flBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }
}
