/*
 * Exposes fourteen views of R.layout.activity_laundry_order_detail as final non-null fields: a
 * Banner, two buttons, a FrameLayout, a RecyclerView, a LinearLayout and eight TextViews.
 * Instances come only from the static inflate and bind methods, which pass this layout id to
 * ViewDataBinding. The concrete subclass then hands the inflated views to the protected
 * constructor in field order.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_laundry_order_detail.
 */
public abstract class ActivityLaundryOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout table;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuyitime;

  @NonNull
  public final TextView tvTime;

  /**
   * Eight parameters share the TextView type, so their order is checked only by position: swapping
   * two of them still compiles and assigns each view to the other field.
   */
  protected ActivityLaundryOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      Button btnCancel,
      Button btnPay,
      FrameLayout flBack,
      RecyclerView recyclerView,
      LinearLayout table,
      TextView tvAddress,
      TextView tvName,
      TextView tvNo,
      TextView tvNoData,
      TextView tvPhone,
      TextView tvPrice,
      TextView tvQuyitime,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.table = table;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvNoData = tvNoData;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvQuyitime = tvQuyitime;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLaundryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root when attachToRoot is true; otherwise it only borrows root's
    // layout parameters.
    return ViewDataBinding.<ActivityLaundryOrderDetailBinding>inflateInternal(inflater, R.layout.activity_laundry_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaundryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that belongs to no parent yet.
    return ViewDataBinding.<ActivityLaundryOrderDetailBinding>inflateInternal(inflater, R.layout.activity_laundry_order_detail, null, false, component);
  }

  public static ActivityLaundryOrderDetailBinding bind(@NonNull View view) {
    // Default-component form of bind for an existing tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaundryOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (ActivityLaundryOrderDetailBinding)bind(component, view, R.layout.activity_laundry_order_detail);
  }
}
