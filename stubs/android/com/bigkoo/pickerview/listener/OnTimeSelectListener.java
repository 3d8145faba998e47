package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener: hears the time confirmed in a
 * TimePickerView, with the picker's view.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
