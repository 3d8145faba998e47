/*
 * Collects a reason in a dialog, hands it to the listener given through setListener, then closes;
 * the cancel button just closes. Confirm trims the text first, so a reason of only spaces is
 * refused with a toast and the dialog stays open. Width and background are set in onStart, as in
 * the other dialogs here.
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
import android.widget.EditText;
import android.widget.Toast;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Cancels an order that is already paid: confirm reports the reason typed in, which may not be empty.
 */
public class CancelConfirmDialog extends DialogFragment {

    EditText etReason;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_confirm, container);
        etReason = (EditText) view.findViewById(R.id.et_reason);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming before the emptiness test means "  " counts as empty, and the listener
                // gets the trimmed text, e.g. " late " arrives as "late".
                String reason = etReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(getActivity(), "请填写取消原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener set, the reason is dropped but the dialog still closes.
                if (listener != null) {
                    listener.onConfirm(reason);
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
     * The listener is read at click time, not captured in onCreateView, so it only has to be set
     * before the user presses confirm.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm(String reason);
    }
}
