/*
 * All the work happens once in onCreate: the binding is set first, then the notice read from the
 * intent fills every view. Nothing is reloaded later.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.RxActivity;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityNotifyBinding;
import com.zalvalio.publicsecuritylogistics.net.bean.NotifyBean;

/**
 * 通知公告: shows the notice handed in "bean", its title, its images (tImg, paths split on ";")
 * and its HTML text.
 */
public class NotifyActivity extends RxActivity {
    ActivityNotifyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notify);
        ImmersionBar.with(this).init();
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The caller must put a NotifyBean under "bean"; without one, bean is null and gettTitle
        // throws.
        NotifyBean bean = (NotifyBean) getIntent().getSerializableExtra("bean");
        binding.tvTitle.setText(bean.gettTitle());
        if (!TextUtils.isEmpty(bean.gettImg())) {
            // Each path is loaded from the image base URL plus the path, so "a.jpg;b.jpg" adds two
            // ImageViews in that order; adjustViewBounds keeps each image's aspect ratio.
            for (String img : bean.gettImg().split(";")) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                Glide.with(this).load(MyApplication.getInstance().getImgUrl() + img).into(imageView);
                binding.llImg.addView(imageView);
            }
        }
        // The HTML string is shown directly with no base URL and is declared as UTF-8.
        binding.webView.loadDataWithBaseURL(null, bean.gettMsg(), "text/html;charset=utf-8", "utf-8", null);
    }
}
