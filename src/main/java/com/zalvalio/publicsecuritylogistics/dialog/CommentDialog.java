/*
 * Keeps the last rating reported by the HrRatingBar as text and, on confirm, passes it to the
 * listener and closes. Until the user touches the bar the score stays null, so confirm only shows
 * a toast asking for a rating. The listener receives whatever value the bar last reported.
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
import android.widget.Toast;

import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Asks for a dish's star score and reports it as the float's text, e.g. "4.0".
 */
public class CommentDialog extends DialogFragment {

    HrRatingBar ratingbar;
    Button btnConfirm;
    private OnSuccessListener listener;
    /**
     * Null until the first rating-change callback; once set it is never cleared, so later changes
     * only replace it.
     */
    private String score;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment, container);
        ratingbar = (HrRatingBar) view.findViewById(R.id.ratingbar);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        ratingbar.setRatingChangeListener(new HrRatingBar.OnRatingChangListener() {
            @Override
            public void onRatingChange(float ratingSelectedNum) {
                // Concatenating with "" uses Float.toString, so 3.5f becomes "3.5".
                score = ratingSelectedNum + "";
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEmpty covers the null start. A float string is never empty, so any callback,
                // even one reporting 0, lets confirm through.
                if (TextUtils.isEmpty(score)) {
                    Toast.makeText(getActivity(), "请选择评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listener != null) {
                    listener.onConfirm(score);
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
        void onConfirm(String score);
    }
}
