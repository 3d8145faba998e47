/*
 * Fills its text view from getNotice, which subclasses override to change only the wording, and
 * turns off cancelling, so back and outside taps are ignored. The screen showing it calls setTime
 * on each tick. onStart gives the window four fifths of the screen width on a transparent
 * background.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Ordering notice of the canteen take-out. It can only be closed by its button, which the screen's
 * countdown enables when setTime reaches "0".
 */
public class NotifyDialog extends DialogFragment {

    TextView tvContent;
    Button btnConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notify, container);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        // getNotice runs here, during view creation, so an override must not depend on state that
        // is set later.
        tvContent.setText(getNotice());
        setCancelable(false);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    protected String getNotice() {
        return "外卖为预约订餐，请在预约日期凭取餐号或取餐二维码到食堂取餐。未支付的订单可在订单详情中取消。";
    }

    /**
     * Shows the seconds left on the button; "0" enables it.
     */
    public void setTime(String time) {
        // Only the exact string "0" counts as done; "00" or "0s" keep the button disabled. E.g.
        // "3" gives a disabled button ending in "(3s)", and "0" an enabled one with no count.
        boolean done = "0".equals(time);
        btnConfirm.setEnabled(done);
        btnConfirm.setText(done ? "我知道了" : "我知道了(" + time + "s)");
    }
}
