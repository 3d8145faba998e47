/*
 * ImageView that reports taps as fractions of the displayed image. onTouchEvent records where the
 * finger went down, and the click listener installed by setOnPhotoTapListener later maps that
 * point into the image's drawn rectangle; taps outside the image are ignored.
 */
package com.zalvalio.publicsecuritylogistics.widget;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 看大图用的 ImageView，点击图片回调点击位置
 */
public class PhotoView extends ImageView {

    /**
     * Last ACTION_DOWN position in view coordinates; the click handler relies on the down event
     * arriving before the click.
     */
    private float tapX;
    private float tapY;

    public PhotoView(Context context) {
        super(context);
    }

    /**
     * Replaces any click listener set earlier on this view.
     */
    public void setOnPhotoTapListener(final PhotoViewAttacher.OnPhotoTapListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a drawable the whole view is the target rectangle.
                RectF rect = new RectF(0, 0, getWidth(), getHeight());
                if (getDrawable() != null) {
                    rect.set(getDrawable().getBounds());
                    // The drawable's bounds are moved by the image matrix into where the image is
                    // drawn, then shifted by the padding the image sits inside.
                    getImageMatrix().mapRect(rect);
                    rect.offset(getPaddingLeft(), getPaddingTop());
                }
                if (rect.contains(tapX, tapY)) {
                    // Example: image drawn at left 0, top 100, 1080 by 600; a tap at (540, 400)
                    // reports 0.5 and 0.5.
                    listener.onPhotoTap(v, (tapX - rect.left) / rect.width(), (tapY - rect.top) / rect.height());
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapX = event.getX();
            tapY = event.getY();
        }
        // Passing the event on keeps normal click detection, which fires the listener above.
        return super.onTouchEvent(event);
    }
}
