package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Tells that the booking went through; the screen that shows it closes it.
 */
public class HaircutAppointmentSuccessDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_haircut_appointment_success, container);
    }
}
