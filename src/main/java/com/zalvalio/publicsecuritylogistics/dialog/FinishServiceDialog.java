/*
 * Keeps the chosen end time in one field that both the view and the listener read. The time text
 * is a second trigger on the same listener: it reports type 1 and leaves the dialog open, while
 * confirm reports type 0 and closes, so callers tell the two apart by the first argument. setDate
 * writes the field and the view together, which keeps what is shown equal to what is reported.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvalio.publicsecuritylogistics.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Ends a service visit at a time ("yyyy-MM-dd HH:mm", now unless changed). Tapping the time asks
 * the caller to pick another (time_type 1), which comes back through setDate while this dialog
 * stays open; confirm reports time_type 0 with the time shown.
 */
public class FinishServiceDialog extends DialogFragment {

    TextView tvTime;
    /**
     * Formatted once when the fragment object is built, so a dialog that is built and shown later
     * still starts at its creation time, to the minute.
     */
    private String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_finish_service, container);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvTime.setText(time);

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the current value so the picker can open at it; the dialog is not
                    // dismissed here.
                    listener.onConfirm(1, time);
                }
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(0, time);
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
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void setDate(String time) {
        this.time = time;
        // tvTime is assigned in onCreateView, so this must be called only after the view exists.
        tvTime.setText(time);
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm(int time_type, String time);
    }
}
