/*
 * Reads a drink item from the "bean" argument, shows its name and a live price, and hands its
 * attribute list to GuigeAdapter. The adapter's onNotify callback makes the dialog recompute the
 * price from the isSelect flags on that same list. Confirm walks those flags again to build the
 * detail string and to check required specs, then passes detail and price to the listener and
 * closes. The dialog fills the screen width and sits at the bottom.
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
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;
import com.zalvalio.publicsecuritylogistics.adapter.GuigeAdapter;
import com.zalvalio.publicsecuritylogistics.net.bean.DrinkGoodBean;

/**
 * Bottom-anchored spec picker for the drink under "bean". It reports the chosen values' names
 * joined by "," and the unit price: gOutPrice plus the chosen values' valPrice, times gDiscount.
 */
public class SelectGuigeDialog extends DialogFragment {

    TextView tvName;
    TextView tvPrice;
    RecyclerView recyclerView;
    Button button;
    private OnSuccessListener listener;
    /**
     * The item whose attribute list carries the selection flags. getPrice and the confirm handler
     * both read it, so it must be set before either runs; onCreateView sets it first.
     */
    private DrinkGoodBean.Item bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_guige, container);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        button = (Button) view.findViewById(R.id.button);

        bean = (DrinkGoodBean.Item) getArguments().getSerializable("bean");
        tvName.setText(bean.getGname());
        // The price is shown at once from whatever values are already marked selected, before any
        // tap.
        tvPrice.setText("￥" + getPrice());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the same list object that getPrice and the confirm handler iterate, so
        // any flag change made on it is seen when onNotify fires.
        GuigeAdapter adapter = new GuigeAdapter(bean.getGoodsAttrList());
        adapter.setListener(new GuigeAdapter.OnNotifyListener() {
            @Override
            public void onNotify() {
                tvPrice.setText("￥" + getPrice());
            }
        });
        recyclerView.setAdapter(adapter);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every selected value name across all specs is joined with commas: values "Large"
                // and "Less ice" give "Large,Less ice". The length check keeps a comma off the
                // front.
                StringBuilder detail = new StringBuilder();
                for (DrinkGoodBean.Item.Attr attr : bean.getGoodsAttrList()) {
                    boolean chosen = false;
                    for (DrinkGoodBean.Item.Attr.AttrValue value : attr.getGoodsValList()) {
                        if (value.isSelect()) {
                            detail.append(detail.length() == 0 ? "" : ",").append(value.getValName());
                            chosen = true;
                        }
                    }
                    // attrMust "1" marks a spec that has to be chosen.
                    if (!chosen && "1".equals(attr.getAttrMust())) {
                        // Stops at the first required spec with nothing chosen and shows a toast
                        // naming it. The dialog stays open and the listener is not called.
                        Toast.makeText(getActivity(), "请选择" + attr.getAttrName(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (listener != null) {
                    // The price is recomputed rather than read from tvPrice, so the listener gets
                    // the number without the currency sign.
                    listener.onSelect(detail.toString(), getPrice());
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
            // Full screen width; together with Gravity.BOTTOM below, the dialog sits as a sheet
            // along the bottom edge.
            int width = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * BigDecimal keeps decimal amounts exact. With gOutPrice "12", chosen values priced "2" and
     * "1.5" and gDiscount "0.8", the result is (12 + 2 + 1.5) × 0.8 = 12.40. A value with an empty
     * valPrice adds nothing. trim removes spaces that the BigDecimal constructor would reject, and
     * non-numeric text throws NumberFormatException.
     */
    private String getPrice() {
        BigDecimal price = new BigDecimal(bean.getgOutPrice().trim());
        for (DrinkGoodBean.Item.Attr attr : bean.getGoodsAttrList()) {
            for (DrinkGoodBean.Item.Attr.AttrValue value : attr.getGoodsValList()) {
                if (value.isSelect() && !TextUtils.isEmpty(value.getValPrice())) {
                    price = price.add(new BigDecimal(value.getValPrice().trim()));
                }
            }
        }
        // An empty discount means no discount, as in DrinkGoodAdapter.
        if (!TextUtils.isEmpty(bean.getgDiscount())) {
            price = price.multiply(new BigDecimal(bean.getgDiscount().trim()));
        }
        // stripTrailingZeros turns 12.40 into 12.4. toPlainString then keeps a whole result from
        // printing in exponent form: 10.00 strips to 1E+1 but prints as "10".
        return price.stripTrailingZeros().toPlainString();
    }

    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    public interface OnSuccessListener {
        void onSelect(String detail, String price);
    }
}
