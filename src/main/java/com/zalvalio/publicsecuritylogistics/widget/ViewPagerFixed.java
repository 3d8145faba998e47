/*
 * ViewPager that swallows the IllegalArgumentException multi-touch can raise during touch
 * handling.
 */
package com.zalvalio.publicsecuritylogistics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 看大图用的 ViewPager，忽略多指缩放时 ViewPager 抛出的 pointerIndex out of range
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The faulty event is dropped as unhandled instead of crashing; later events are
            // processed normally.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting on failure leaves the gesture to the child, such as a zooming
            // image.
            return false;
        }
    }
}
