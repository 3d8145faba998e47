/*
 * Three pay buttons share one click handler, which maps the tapped button to a pay type number and
 * passes it to the listener before closing. The dialog fills the screen width and sits at the
 * bottom.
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
 * Bottom-anchored choice of the pay channel: 1 = Alipay, 2 = WeChat, 3 = UnionPay.
 */
public class SelectPayTypeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set through setListener. While it is null, a tap only closes the dialog.
     */
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_pay_type, container);
        view.findViewById(R.id.btn_alipay).setOnClickListener(this);
        view.findViewById(R.id.btn_wechat).setOnClickListener(this);
        view.findViewById(R.id.btn_unionpay).setOnClickListener(this);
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
        // This stays 0 only if some view other than the three buttons reaches the handler, because
        // the switch has no default case.
        int payType = 0;
        // A switch on resource ids works only while R ids are compile-time constants, as they are
        // in an application module.
        switch (v.getId()) {
            case R.id.btn_alipay:
                payType = 1;
                break;
            case R.id.btn_wechat:
                payType = 2;
                break;
            case R.id.btn_unionpay:
                payType = 3;
                break;
        }
        if (listener != null) {
            listener.onSelect(payType);
        }
        // dismiss runs even with no listener, so every tap closes the sheet.
        dismiss();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSelect(int payType);
    }
}
