/*
 * Bottom-anchored dialog for picking a year, a month and one of three filter types, which it
 * reports as a "year-MM" string plus a type number through OnSuccessListener. onCreateView
 * inflates the layout and calls init. init sets the pickers to today's year and month and wires
 * the buttons and the radio group. onStart then sizes the window and applies the "type" and "date"
 * arguments once. The radio group listener and the argument code both keep currentType in step
 * with the checked button.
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
import android.widget.NumberPicker;
import android.widget.RadioGroup;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.utils.RxScreenTool;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ShowFilterDialog extends DialogFragment implements NumberPicker.OnValueChangeListener {


    NumberPicker yearPicker;
    NumberPicker monthPicker;
    Button btnCancel;
    Button btnConfirm;
    RadioGroup radioGroup;

    private OnSuccessListener listener;

    /**
     * Reset to false in onCreateView and set on first use in onStart, so the arguments are applied
     * once per created view. Later onStart calls, such as after returning from the background,
     * leave the user's current picks untouched.
     */
    private boolean argumentsApplied;

    /**
     * Filter type handed to the listener: 0, 1 and 2 match rb_one, rb_two and rb_three. Any other
     * value from the arguments checks no button but is still passed on unless the user picks one.
     */
    int currentType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_filter, container);
        yearPicker = (NumberPicker) view.findViewById(R.id.number_picker_year);
        monthPicker = (NumberPicker) view.findViewById(R.id.number_picker_month);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnConfirm = (Button) view.findViewById(R.id.btn_confirm);


        radioGroup = (RadioGroup) view.findViewById(R.id.rg);

        argumentsApplied = false;
        init();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window takes the full display width and wraps its content in height, and the
            // default window background is replaced by a fully transparent one.
            int width = RxScreenTool.getDisplayMetrics(getActivity()).widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            if (getArguments() != null && !argumentsApplied) {
                argumentsApplied = true;
                currentType = getArguments().getInt("type");
                switch (currentType) {
                    case 1:
                        radioGroup.check(R.id.rb_two);
                        break;
                    case 0:
                        radioGroup.check(R.id.rb_one);
                        break;
                    case 2:
                        radioGroup.check(R.id.rb_three);
                        break;
                }

                // The date is read as year and month numbers joined by "-", the same shape the
                // confirm button produces; a zero-padded month parses the same as an unpadded one.
                // NumberPicker clamps a value outside its range, so a year more than five from the
                // current one lands on the nearest bound.
                String date = getArguments().getString("date");
                if (!TextUtils.isEmpty(date)) {
                    String[] split = date.split("-");
                    yearPicker.setValue(Integer.parseInt(split[0]));
                    monthPicker.setValue(Integer.parseInt(split[1]));
                }
            }
        }
    }


    private void init() {

        initListener();

        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        // The year range is the current year plus or minus five, without wrap-around, so scrolling
        // stops at either end.
        yearPicker.setMinValue(year - 5);
        yearPicker.setMaxValue(year + 5);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);


        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // Calendar.MONTH is zero-based, so one is added to fit the 1 to 12 range.
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        monthPicker.setWrapSelectorWheel(false);

        yearPicker.setOnValueChangedListener(this);
        monthPicker.setOnValueChangedListener(this);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pickers give an unpadded month, and the builder below pads it to two digits:
                // year Y with month 7 becomes "Y-07", while month 11 becomes "Y-11".
                String strCurrentDate = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
                // Without a listener the click does nothing and the dialog stays open.
                if (listener != null) {
                    String[] split = strCurrentDate.split("-");
                    int month = Integer.parseInt(split[1]);
                    StringBuilder sb = new StringBuilder();
                    sb.append(split[0] + "-");
                    if (month < 10) {
                        sb.append("0");
                        sb.append("" + month);
                    } else {
                        sb.append("" + month);
                    }
                    listener.onSelect(sb.toString(), currentType);
                    dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button back to its type number; an id outside the three cases
                // leaves currentType unchanged.
                int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();

                switch (checkedRadioButtonId) {
                    case R.id.rb_three:
                        currentType = 2;
                        break;
                    case R.id.rb_two:
                        currentType = 1;
                        break;
                    case R.id.rb_one:
                        currentType = 0;
                        break;
                }
            }
        });
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Builds the current pick and parses it as "yyyy-MM" into a Calendar local to this method;
        // parse errors are swallowed.
        String strCurrentDate = String.format(Locale.CHINA, "%d-%d", yearPicker.getValue(), monthPicker.getValue());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(dateFormat.parse(strCurrentDate));
        } catch (Exception ex) {
        }
    }


    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }


    private void initListener() {

    }

    private boolean validatePrams() {

        return true;
    }


    /**
     * Receives the padded "year-MM" string and the type number when the user confirms.
     */
    public interface OnSuccessListener {
        void onSelect(String date, int type);
    }
}
