package com.hr.xz.hratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Stand-in for com.hr.xz.hratingbar.HrRatingBar, on the platform RatingBar: five stars showing a
 * possibly fractional number. It only shows until a change listener is set; then a touch selects
 * the stars up to the one touched and the listener hears that whole number.
 */
public class HrRatingBar extends RatingBar {

    public HrRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleIndicator);
        setStepSize(0.1f);
    }

    public void setStarSelectedNum(float num) {
        setRating(num);
    }

    public void setRatingChangeListener(OnRatingChangListener listener) {
        setIsIndicator(false);
        setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                float stars = (float) Math.ceil(rating);
                setRating(stars);
                listener.onRatingChange(stars);
            }
        });
    }

    public interface OnRatingChangListener {
        void onRatingChange(float ratingSelectedNum);
    }
}
