/*
 * Parses the "data" argument into an array of AreaListBean, shows each zone name as a row of a
 * plain text list, and on a tap hands the matching bean to the listener before closing. The caller
 * must put the JSON string under "data" in the arguments before the view is created. The list rows
 * and the array share positions, which is what lets a row index pick its bean.
 */
package com.zalvalio.publicsecuritylogistics.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.net.bean.AreaListBean;
import com.zalvalio.publicsecuritylogistics.utils.FJsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the zones handed in "data" (JSON of a List of AreaListBean) and reports the one tapped.
 */
public class SelectCityDialog extends DialogFragment {

    private OnSuccessListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_city, container);
        // getArguments must be non-null and hold "data". The array is never reassigned, which Java
        // requires for the anonymous click listener below to read it.
        AreaListBean[] areas = FJsonUtils.fromJson(getArguments().getString("data"), AreaListBean[].class);
        List<String> names = new ArrayList<>();
        // Names are added in array order, so row n shows areas[n].getZoneName(). An empty array
        // gives an empty list with nothing to tap.
        for (AreaListBean area : areas) {
            names.add(area.getZoneName());
        }
        ListView lvCity = (ListView) view.findViewById(R.id.lv_city);
        lvCity.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (listener != null) {
                    // The row position indexes the same array, so tapping the third row passes
                    // areas[2]. The listener runs before dismiss.
                    listener.onSelect(areas[position]);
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
            // Same four-fifths width as the agreement dialog: a 720-pixel screen gives 576.
            int width = getResources().getDisplayMetrics().widthPixels * 4 / 5;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSelect(AreaListBean areaListBean);
    }
}
