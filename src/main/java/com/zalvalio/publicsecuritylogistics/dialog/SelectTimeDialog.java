/*
 * Lets the user pick a date and a 24-hour time in a full-width sheet at the bottom. Cancel just
 * closes. Confirm formats both pickers into one string for the listener, then closes. Unlike the
 * send-time picker, the day here comes from the user, not from a helper.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zalvalio.publicsecuritylogistics.R;

import java.util.Locale;

/**
 * Bottom-anchored date and time picker; confirm reports the choice as "yyyy-MM-dd HH:mm".
 */
public class SelectTimeDialog extends DialogFragment {

    DatePicker datePicker;
    TimePicker timePicker;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_time, container);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        // getCurrentHour returns 0 to 23 in either mode; the 24-hour view makes the display agree
        // with the formatted value.
        timePicker.setIs24HourView(true);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener, so the caller gets no callback when the user
                // backs out.
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // DatePicker months run from 0, hence the + 1. Month index 2, day 7 and time
                    // 9:05 give "-03-07 09:05" after the year. The year uses plain %d with no
                    // padding.
                    listener.onSelect(String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", datePicker.getYear(),
                            datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
                }
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width plus bottom gravity makes the dialog a bottom sheet; the zero-alpha
            // drawable removes the window's own background.
            dialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSelect(String time);
    }
}
