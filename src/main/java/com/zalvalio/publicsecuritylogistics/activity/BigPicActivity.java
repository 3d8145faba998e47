/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the intent extra "urls",
 * starting at the page given by "index". initData() builds one PhotoView page and one indicator
 * dot per URL, so page i and dot i share the same index. Tapping any photo closes the screen. The
 * ViewPager's page-change listener calls refeshDot() to move the highlighted dot as the user
 * swipes.
 */
package com.zalvalio.publicsecuritylogistics.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.PicPageAdapter;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;
import com.zalvalio.publicsecuritylogistics.widget.PhotoView;
import com.zalvalio.publicsecuritylogistics.widget.PhotoViewAttacher;
import com.zalvalio.publicsecuritylogistics.widget.ViewPagerFixed;
import com.trello.rxlifecycle2.components.RxActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片展示
 */

public class BigPicActivity extends RxActivity {

    private ViewPagerFixed picViewpager;//内容模块

    private List<ImageView> dotViews;
    private LinearLayout picDotlayout;
    /**
     * The starting page comes from the "index" extra and defaults to 0. It is read before
     * initData() so that the matching dot can be highlighted while the dots are built.
     */
    private int selectPosition;
    private List<ImageView> views;
    private List<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_pic);
        selectPosition = getIntent().getIntExtra("index",0);
        // The "urls" extra must be present, because initData() calls size() on it right away.
        imageUrls = getIntent().getStringArrayListExtra("urls");
        picViewpager = (ViewPagerFixed) findViewById(R.id.pic_viewpager);
        picDotlayout = (LinearLayout) findViewById(R.id.pic_dotlayout);
        initData();
    }

    private void initData() {

        int size = imageUrls.size();
        views = new ArrayList<ImageView>();
        dotViews = new ArrayList<ImageView>();
        for (int i = 0; i < size; i++) {
            PhotoView imageView = new PhotoView(BigPicActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            views.add(imageView);
            //使用Glide加载图片
            Glide.with(BigPicActivity.this).load(imageUrls.get(i)).into(imageView);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    finish();
                }
            });

            ImageView dot = new ImageView(BigPicActivity.this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    RxScreenTool.dip2px(BigPicActivity.this, 5.0F), RxScreenTool.dip2px(BigPicActivity.this, 5.0F));
            // These margins are raw pixel values, unlike the dot size, which is passed through
            // RxScreenTool.dip2px.
            layoutParams.setMargins(10, 0, 10, 0);
            dot.setLayoutParams(layoutParams);

            // Only the dot whose index equals selectPosition starts highlighted. With an index
            // outside 0..size-1, no dot is highlighted until the first page change.
            if (i == selectPosition) {
                dot.setBackgroundResource(R.drawable.dot_select);
            } else {
                dot.setBackgroundResource(R.drawable.dot_nor);
            }

            dotViews.add(dot);
            picDotlayout.addView(dot);
        }

        picViewpager.setAdapter(new PicPageAdapter(views));
        // Set after the adapter, because a ViewPager without an adapter has no pages to select.
        picViewpager.setCurrentItem(selectPosition);

        picViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                refeshDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Clears every dot and then highlights the child at position, which relies on the dot layout's
     * children matching the pages one for one. For example, with three images and a swipe to page
     * 2, all three dots reset to dot_nor and child 2 gets dot_select.
     */
    private void refeshDot(int position) {

        for (int i = 0; i < picDotlayout.getChildCount(); i++) {
            View imageView = picDotlayout.getChildAt(i);
            imageView.setBackgroundResource(R.drawable.dot_nor);
        }

        View selectImage = picDotlayout.getChildAt(position);
        selectImage.setBackgroundResource(R.drawable.dot_select);
    }
}
