/*
 * Bottom-anchored dialog for choosing how many units of one takeout item to order. onStart reads
 * the item passed as the "bean" argument, keeps its code in id, and shows the item's date,
 * per-order limit and remaining stock. The minus and plus frames change the number in the text
 * field. The button hands the item code and the entered number to OnSuccessListener and then
 * closes the dialog.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.TakeOutBean;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;

public class TakeoutBuyDialog extends DialogFragment {

    FrameLayout flReduce;
    FrameLayout flAdd;
    EditText etNum;
    TextView tvDate;
    Button btnAdd;
    private OnSuccessListener listener;
    TextView tvStore;
    /**
     * Item code taken from the "bean" argument; it is set only in onStart, so it stays null when
     * the dialog has no arguments.
     */
    String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_takeout_buy, container);
        flReduce = (FrameLayout) view.findViewById(R.id.fl_reduce);
        flAdd = (FrameLayout) view.findViewById(R.id.fl_add);
        etNum = (EditText) view.findViewById(R.id.et_num);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        btnAdd = (Button) view.findViewById(R.id.button);
        tvStore = (TextView) view.findViewById(R.id.tv_store);

        init();

        flReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty field neither minus nor plus does anything.
                if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    int anInt = Integer.parseInt(etNum.getText().toString());
                    // Values of 1 or less are left as they are, so this button never takes the
                    // count below 1.
                    if (anInt <= 1) {
                        return;
                    }
                    etNum.setText(String.valueOf(anInt - 1));
                }
            }
        });


        flAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here; the per-order limit in tvStore is only shown as
                // text.
                if (!TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    int anInt = Integer.parseInt(etNum.getText().toString());

                    etNum.setText(String.valueOf(anInt + 1));
                }
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast asking for a quantity. Otherwise the text is passed
                // on as entered, with no trimming or range check.
                if (TextUtils.isEmpty(etNum.getText().toString()) ) {
                    Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Without a listener the dialog stays open after the click.
                if (listener != null) {
                    listener.onSelect(id,etNum.getText().toString());
                    dismiss();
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
            int width = RxScreenTool.getDisplayMetrics(getActivity()).widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            // The arguments are read again on every onStart. The date text keeps only the part of
            // getGhdate before its first space, and the stock line joins each count directly with
            // the unit name.
            if (getArguments() != null) {
                TakeOutBean.Good bean = (TakeOutBean.Good) getArguments().getSerializable("bean");
                id = bean.getGcode();
                tvDate.setText("您现在预约的是"+bean.getGhdate().split(" ")[0]+"的订单");
                tvStore.setText("(限购"+bean.getgCountsEvery() + bean.getGuigeName()+") 库存"+bean.getgCoutsLast()+bean.getGuigeName());
            }
        }
    }


    private void init() {
        initListener();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }


    private void initListener() {

    }

    private boolean validatePrams() {

        return true;
    }


    public interface OnSuccessListener {
        void onSelect(String id, String num);
    }
}
