package com.zalvalio.publicsecuritylogistics.widget;

import android.view.View;

public class PhotoViewAttacher {

    public interface OnPhotoTapListener {
        /**
         * @param x 点击位置在图片宽度上的比例 0~1
         * @param y 点击位置在图片高度上的比例 0~1
         */
        void onPhotoTap(View view, float x, float y);
    }
}
