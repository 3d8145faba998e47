/*
 * Provides typed fields for a layout built from two FrameLayouts and eight TextViews, and static
 * factories that produce a binding. Both inflateInternal calls use
 * R.layout.activity_haircut_seller_report. The bind path casts what the library creates for an
 * already inflated root, and overloads without a component fall back to DataBindingUtil's default.
 * Fields are assigned once in the constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_haircut_seller_report.
 */
public abstract class ActivityHaircutSellerReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flFilter;

  @NonNull
  public final TextView tvCancelnum;

  @NonNull
  public final TextView tvCommonlynum;

  @NonNull
  public final TextView tvDissnum;

  @NonNull
  public final TextView tvFinishnum;

  @NonNull
  public final TextView tvNopaynum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSatisfiednum;

  @NonNull
  public final TextView tvVsatisfiednum;

  /**
   * Subclasses pass the ten views in alphabetical field order, flBack through tvVsatisfiednum;
   * swapping two TextView arguments still compiles but wires the wrong views.
   */
  protected ActivityHaircutSellerReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      FrameLayout flFilter,
      TextView tvCancelnum,
      TextView tvCommonlynum,
      TextView tvDissnum,
      TextView tvFinishnum,
      TextView tvNopaynum,
      TextView tvPrice,
      TextView tvSatisfiednum,
      TextView tvVsatisfiednum) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flFilter = flFilter;
    this.tvCancelnum = tvCancelnum;
    this.tvCommonlynum = tvCommonlynum;
    this.tvDissnum = tvDissnum;
    this.tvFinishnum = tvFinishnum;
    this.tvNopaynum = tvNopaynum;
    this.tvPrice = tvPrice;
    this.tvSatisfiednum = tvSatisfiednum;
    this.tvVsatisfiednum = tvVsatisfiednum;
  }

  @NonNull
  public static ActivityHaircutSellerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutSellerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; otherwise it stays
    // detached.
    return ViewDataBinding.<ActivityHaircutSellerReportBinding>inflateInternal(inflater, R.layout.activity_haircut_seller_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaircutSellerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutSellerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place the returned root view.
    return ViewDataBinding.<ActivityHaircutSellerReportBinding>inflateInternal(inflater, R.layout.activity_haircut_seller_report, null, false, component);
  }

  public static ActivityHaircutSellerReportBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaircutSellerReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of activity_haircut_seller_report; the library's result is cast to
    // this type.
    return (ActivityHaircutSellerReportBinding)bind(component, view, R.layout.activity_haircut_seller_report);
  }
}
