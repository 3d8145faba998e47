/*
 * Keeps shown as the current time: display clamps it to start and end and resets each picker's
 * range and value; picked reads the pickers back.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with one platform NumberPicker per
 * field it is set to show, kept within the range; 确定 hands the time to the listener and keeps it
 * for the next show.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final Calendar date;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Calendar shown;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar start, Calendar end, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.date = (Calendar) date.clone();
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type[i]) {
                pickers[i] = new NumberPicker(context);
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> display(picked()));
                row.addView(pickers[i]);
            }
        }
        display((Calendar) date.clone());
        new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    display(picked());
                    date.setTimeInMillis(shown.getTimeInMillis());
                    listener.onTimeSelect(date.getTime(), row);
                })
                .show();
    }

    /** The shown time with the pickers' values, the day kept within its month. */
    private Calendar picked() {
        Calendar c = (Calendar) shown.clone();
        int day = pickers[2] != null ? pickers[2].getValue() : c.get(Calendar.DAY_OF_MONTH);
        // Day is parked at 1 so a month change cannot roll over: 31 January 2024 with February
        // picked gives 29 February, not March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                c.set(FIELDS[i], pickers[i].getValue() - offset(i));
            }
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void display(Calendar c) {
        if (c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        } else if (c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        shown = c;
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                boolean year = FIELDS[i] == Calendar.YEAR;
                pickers[i].setMaxValue((year ? end.get(Calendar.YEAR) : c.getActualMaximum(FIELDS[i])) + offset(i));
                pickers[i].setMinValue((year ? start.get(Calendar.YEAR) : c.getActualMinimum(FIELDS[i])) + offset(i));
                pickers[i].setValue(c.get(FIELDS[i]) + offset(i));
            }
        }
    }

    /** Months are shown 1 to 12. */
    private static int offset(int index) {
        return FIELDS[index] == Calendar.MONTH ? 1 : 0;
    }
}
