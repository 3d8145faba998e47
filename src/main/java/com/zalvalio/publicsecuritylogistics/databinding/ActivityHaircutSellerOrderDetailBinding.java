/*
 * Gives typed access to a layout made of a back FrameLayout, six LinearLayouts and nine TextViews,
 * and creates bindings for it. The constructor takes the sixteen views in alphabetical field order
 * and stores each in a final field. The static inflate overloads all end in inflateInternal with
 * R.layout.activity_haircut_seller_order_detail, and bind wraps an already inflated root.
 * Overloads without a component pass DataBindingUtil's default one.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_haircut_seller_order_detail.
 */
public abstract class ActivityHaircutSellerOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llAppno;

  @NonNull
  public final LinearLayout llPaytime;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llWaitnum;

  @NonNull
  public final LinearLayout llWaittime;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitnum;

  @NonNull
  public final TextView tvWaittime;

  /**
   * Protected, so a subclass finds the views and passes them here; its arguments must follow these
   * sixteen parameters in exactly this order.
   */
  protected ActivityHaircutSellerOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      LinearLayout llAppno,
      LinearLayout llPaytime,
      LinearLayout llPrice,
      LinearLayout llScore,
      LinearLayout llWaitnum,
      LinearLayout llWaittime,
      TextView tvNo,
      TextView tvPayTime,
      TextView tvPrice,
      TextView tvScore,
      TextView tvShifu,
      TextView tvSuggest,
      TextView tvTime,
      TextView tvWaitnum,
      TextView tvWaittime) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.llAppno = llAppno;
    this.llPaytime = llPaytime;
    this.llPrice = llPrice;
    this.llScore = llScore;
    this.llWaitnum = llWaitnum;
    this.llWaittime = llWaittime;
    this.tvNo = tvNo;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvShifu = tvShifu;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
    this.tvWaitnum = tvWaitnum;
    this.tvWaittime = tvWaittime;
  }

  @NonNull
  public static ActivityHaircutSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass the deprecated argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated view to root; with false, the view
    // stays detached and root only lends layout parameters.
    return ViewDataBinding.<ActivityHaircutSellerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_haircut_seller_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaircutSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent; the caller adds the returned root view where it
    // is needed.
    return ViewDataBinding.<ActivityHaircutSellerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_haircut_seller_order_detail, null, false, component);
  }

  public static ActivityHaircutSellerOrderDetailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaircutSellerOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of activity_haircut_seller_order_detail; the library's result is cast to
    // this type.
    return (ActivityHaircutSellerOrderDetailBinding)bind(component, view, R.layout.activity_haircut_seller_order_detail);
  }
}
