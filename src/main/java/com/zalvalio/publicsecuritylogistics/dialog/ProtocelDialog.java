/*
 * Inflates the agreement layout as a dialog four fifths of the screen wide with no window
 * background, and reports which of its two buttons was pressed to an OnSuccessListener. The caller
 * must set the listener with setListener before a tap for the choice to reach it. Each button
 * dismisses first and then calls the listener, so a null listener just closes the dialog.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * First-run consent to the service agreement and the privacy policy; only a button closes it.
 */
public class ProtocelDialog extends DialogFragment {

    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_protocel, container);
        setCancelable(false);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The multiply runs before the divide so integer math keeps the fraction: a
            // 1080-pixel-wide screen gives 1080 * 4 / 5 = 864.
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A ColorDrawable of color 0 has zero alpha, so the window draws no frame of its own
            // and only the inflated layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm();

        void onCancel();
    }
}
