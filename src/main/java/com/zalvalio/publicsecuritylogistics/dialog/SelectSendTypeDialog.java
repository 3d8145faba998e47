/*
 * Two buttons share one click handler, which reports the tapped handover mode as an int and then
 * closes. The sheet spans the full width and sits at the bottom.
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

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Bottom-anchored choice of how the order is handed over: 0 = 到店自取, 1 = 商品配送.
 */
public class SelectSendTypeDialog extends DialogFragment implements View.OnClickListener {

    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_send_type, container);
        view.findViewById(R.id.btn_pick).setOnClickListener(this);
        view.findViewById(R.id.btn_send).setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any id other than btn_send maps to 0, so btn_pick, or any other view wired to this
            // handler, reports the first mode.
            listener.onSelect(v.getId() == R.id.btn_send ? 1 : 0);
        }
        // dismiss runs even with no listener, so a tap always closes the sheet.
        dismiss();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSelect(int type);
    }
}
