/*
 * Holds typed, final references to fifteen views of the activity_drink_order_confirm layout. These
 * are a button, the etRemark field, the back frame, four LinearLayout rows (llAddress, llName,
 * llPeisong and llQucan), a list and seven text views such as tvName, tvPhone, tvAddress, tvPrice
 * and tvPayprice. Instances come from inflate, which creates the layout, or from bind, which wraps
 * an existing root. In both cases ViewDataBinding builds the concrete subclass and passes the
 * located views to the protected constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_drink_order_confirm.
 */
public abstract class ActivityDrinkOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPeisong;

  @NonNull
  public final LinearLayout llQucan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayprice;

  @NonNull
  public final TextView tvPeisong;

  @NonNull
  public final TextView tvPeisongTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  /**
   * Parameters follow field-name order, and the subclass feeds each from its id slot. For example,
   * button is first here but is slot 15, the last id in the map.
   */
  protected ActivityDrinkOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      EditText etRemark,
      FrameLayout flBack,
      LinearLayout llAddress,
      LinearLayout llName,
      LinearLayout llPeisong,
      LinearLayout llQucan,
      RecyclerView recyclerView,
      TextView tvAddress,
      TextView tvName,
      TextView tvPayprice,
      TextView tvPeisong,
      TextView tvPeisongTitle,
      TextView tvPhone,
      TextView tvPrice) {
    // The local field count sizes the base's observer table. The subclass passes zero, which means
    // no field change is ever watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etRemark = etRemark;
    this.flBack = flBack;
    this.llAddress = llAddress;
    this.llName = llName;
    this.llPeisong = llPeisong;
    this.llQucan = llQucan;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPayprice = tvPayprice;
    this.tvPeisong = tvPeisong;
    this.tvPeisongTitle = tvPeisongTitle;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivityDrinkOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent. attachToRoot decides whether the root is added to that
    // parent or only takes its layout params.
    return ViewDataBinding.<ActivityDrinkOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_drink_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityDrinkOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_drink_order_confirm, null, false, component);
  }

  public static ActivityDrinkOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Fetches the binding for an existing root by layout id and casts it. The root must come from
    // this layout.
    return (ActivityDrinkOrderConfirmBinding)bind(component, view, R.layout.activity_drink_order_confirm);
  }
}
