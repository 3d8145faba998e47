/*
 * setCancelable(false) blocks back and outside taps, so the button is the only way out. setTime
 * labels that button with the seconds left and enables it only at exactly "0".
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Haircut notice that can only be closed once the countdown its screen drives through setTime
 * reaches "0".
 */
public class Notify3Dialog extends DialogFragment {

    Button btnConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notify3, container);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        setCancelable(false);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setTime(String time) {
        // Needs the view to exist. E.g. "5" shows the count and keeps the button off, while "0"
        // shows zero seconds and turns it on.
        btnConfirm.setText("我知道了(" + time + "秒)");
        btnConfirm.setEnabled("0".equals(time));
    }
}
