/*
 * Reads the order from the Serializable "bean" argument when the view is built and prints its
 * hairMoney after a yuan sign. Confirm refuses an empty password with a toast and keeps the dialog
 * open. Otherwise the password goes to the listener's onPay and the dialog closes, leaving the
 * payment itself to the listener. Cancel only closes.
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
import android.widget.TextView;
import android.widget.Toast;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.HaircutOrderBean;

/**
 * Shows the amount of the haircut order given as "bean" and reports the pay password typed in.
 */
public class HaircutPayDialog extends DialogFragment {

    TextView tvPrice;
    EditText etPwd;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_haircut_pay, container);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        etPwd = (EditText) view.findViewById(R.id.et_pwd);

        // The arguments must hold a HaircutOrderBean under "bean" before the view is created,
        // because the cast and getHairMoney run right away.
        HaircutOrderBean bean = (HaircutOrderBean) getArguments().getSerializable("bean");
        // The amount is joined as text, e.g. a hairMoney of 15 shows as "￥15".
        tvPrice.setText("￥" + bean.getHairMoney());

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is not trimmed, so spaces are sent as typed and only a fully empty
                // field is refused.
                String pwd = etPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(getActivity(), "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onPay(pwd);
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
        void onPay(String pwd);
    }
}
