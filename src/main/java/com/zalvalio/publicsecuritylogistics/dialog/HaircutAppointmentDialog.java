/*
 * Pre-fills the two fields from stored user values and, on confirm, checks that both are
 * non-empty. It then posts them as JSON to the hair/add path of the application's base URL, with
 * the signed-in user's token. A data success calls onSuccess; a network fault or a data fault
 * calls onFailed with its message, each after dismissAllowingStateLoss. Cancel closes without a
 * request, and a failed field check keeps the dialog open with a toast.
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
import com.zalvalio.publicsecuritylogistics.base.MyApplication;
import com.zalvalio.publicsecuritylogistics.net.base.ResponseListener;
import com.zalvalio.publicsecuritylogistics.net.bean.RequestHaicutAppointmentBean;
import com.zalvalio.publicsecuritylogistics.net.subscribe.HaircutServiceSubscribe;
import com.zalvalio.publicsecuritylogistics.utils.GsonUtils;
import com.zalvalio.publicsecuritylogistics.utils.LogUtils;
import com.zalvalio.publicsecuritylogistics.utils.SharedPreferencesUtil;

/**
 * Books a place in the haircut queue for the contact typed in (prefilled with the signed-in user)
 * and reports the outcome; the dialog closes either way.
 */
public class HaircutAppointmentDialog extends DialogFragment {

    EditText etName;
    EditText etPhone;
    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_haircut_appointment, container);
        etName = (EditText) view.findViewById(R.id.et_name);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        // getData is given "" as its default, so a user with nothing stored sees empty fields and
        // must type both before confirm passes.
        etName.setText(SharedPreferencesUtil.getData("userName", "").toString());
        etPhone.setText(SharedPreferencesUtil.getData("userPhone", "").toString());

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is checked first, so with both fields empty only the name toast appears.
                // The text is not trimmed, so spaces alone pass.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入名字", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    onAppointment();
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
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * Fields are read again at send time, so the request carries exactly what the user typed.
     */
    private void onAppointment() {
        HaircutServiceSubscribe subscribe = new HaircutServiceSubscribe(getActivity());
        RequestHaicutAppointmentBean bean = new RequestHaicutAppointmentBean();
        bean.setLinkUserName(etName.getText().toString());
        bean.setLinkUserTel(etPhone.getText().toString());
        // The request body is the bean turned into JSON by GsonUtils, and the token is read from
        // the user bean at this moment. The response body is typed as Object and ignored.
        subscribe.onAppointment(MyApplication.getInstance().getUrl() + "weixin/weixinApp/hair/add", getActivity(),
                GsonUtils.getInstance().gsonToString(bean), MyApplication.getInstance().getUserBean().getToken(),
                new ResponseListener<Object>() {
            @Override
            public void onNetFault(String msg, int code) {
                LogUtils.getInstance().log("error=" + msg);
                onFailed(msg);
            }

            @Override
            public void onDataFault(String msg, int code) {
                LogUtils.getInstance().log("error=" + msg);
                onFailed(msg);
            }

            @Override
            public void onDataSuccess(Object o, String msg) {
                // dismissAllowingStateLoss is used because the reply can arrive after the host has
                // saved its state, when a plain dismiss would throw.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        });
    }

    /**
     * Shared by network and data faults, so both close the dialog and forward the message; the
     * numeric code is dropped.
     */
    private void onFailed(String msg) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onFailed(msg);
        }
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSuccess();

        void onFailed(String msg);
    }
}
