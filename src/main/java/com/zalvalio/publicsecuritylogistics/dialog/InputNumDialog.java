/*
 * Checks the trimmed text against a pattern. When it matches, the text goes unchanged, as a
 * string, to the listener and the dialog closes; a mismatch shows a toast and leaves the dialog
 * open. Cancel closes without a call.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Asks for a quantity; confirm reports it as a whole number of at least 1.
 */
public class InputNumDialog extends DialogFragment {

    EditText etNum;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_num, container);
        etNum = (EditText) view.findViewById(R.id.et_num);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = etNum.getText().toString().trim();
                // The pattern needs a first digit from 1 to 9 followed by any digits, so "3" and
                // "120" pass while "0", "07", "-2" and "1.5" fail. It sets no upper limit, so very
                // long numbers pass as text.
                if (!num.matches("[1-9][0-9]*")) {
                    Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    // The value stays a String; parsing it as an int fails for values above
                    // 2147483647.
                    listener.onConfirm(num);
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

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onConfirm(String num);
    }
}
