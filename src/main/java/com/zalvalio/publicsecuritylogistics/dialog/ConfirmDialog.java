/*
 * Asks a yes/no question and calls the no-argument listener on yes before closing; no closes
 * without calling it. The text comes from the "title" string in the arguments when it is present
 * and non-empty; otherwise a built-in question is shown.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Asks the question given as "title"; callers that pass none cancel an order.
 */
public class ConfirmDialog extends DialogFragment {

    TextView tvTitle;
    Button btnCancel;
    Button btnConfirm;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        // Missing arguments and a missing or empty title all fall through to the built-in text, so
        // this dialog can be shown without setArguments.
        String title = getArguments() == null ? null : getArguments().getString("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "确定取消订单吗？" : title);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the caller acts while the dialog is still
                // attached. Without a listener, yes behaves like no.
                if (listener != null) {
                    listener.onConfirm();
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

    /**
     * Read only when yes is pressed, so it may be set after the dialog is shown, as long as the
     * user has not answered yet.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm();
    }
}
