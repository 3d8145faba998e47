/*
 * Shows a 24-hour time picker along the bottom of the screen. The button joins the day string from
 * DateTimeUtils.getDay with the picked hour and minute, hands the result to the listener and
 * closes. The user chooses only the time; the day part comes from the helper.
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
import android.widget.TimePicker;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.utils.DateTimeUtils;

import java.util.Locale;

/**
 * Bottom-anchored pick of today's pickup or delivery time, reported as "yyyy-MM-dd HH:mm"; the
 * order sends it as huoType.
 */
public class SelectSendTimeDialog extends DialogFragment {

    /**
     * Read only when the button is tapped, so the time reported is whatever the picker shows at
     * that moment.
     */
    TimePicker timePicker;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_send_time, container);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        // getCurrentHour returns 0 to 23 in either mode. The 24-hour view makes what the user sees
        // match that value, with no AM/PM step.
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // %02d pads both fields to two digits, so 9 and 5 become "09:05", appended
                    // after the day and a space. The fixed Locale keeps the digits ASCII whatever
                    // the device language.
                    listener.onSelect(DateTimeUtils.getDay() + " " + String.format(Locale.CHINA, "%02d:%02d",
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
            int width = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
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
