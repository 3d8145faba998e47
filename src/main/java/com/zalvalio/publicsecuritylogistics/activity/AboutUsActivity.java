/*
 * Inflates the about layout through its binding, makes the bar immersive, finishes on the back
 * button and fills the version text from ApkUtil.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.RxActivity;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.databinding.ActivityAboutusBinding;
import com.zalvalio.publicsecuritylogistics.utils.ApkUtil;

/**
 * 关于我们: the app name and its version.
 */
public class AboutUsActivity extends RxActivity {
    ActivityAboutusBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because flBack and tvVersion are read from the binding right after.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_aboutus);
        ImmersionBar.with(this).init();
        binding.flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version name from the package is appended after a fixed label in a single string.
        binding.tvVersion.setText("版本号：" + ApkUtil.getVersionName(this));
    }
}
