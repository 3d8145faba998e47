/*
 * Holds typed references to the nine views of the housekeeping mall detail layout. Its static
 * factories build a binding either by inflating that layout or by wrapping a view that was already
 * inflated. Each inflate overload without a component argument fills in DataBindingUtil's default
 * component and forwards to the overload that takes one, which passes
 * R.layout.activity_housekeeping_mall_detail to ViewDataBinding.inflateInternal. The bind
 * overloads follow the same route through ViewDataBinding.bind. The concrete subclass
 * ActivityHousekeepingMallDetailBindingImpl resolves the views and hands them to the protected
 * constructor, which only stores them in the final fields.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_mall_detail.
 */
public abstract class ActivityHousekeepingMallDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final WebView webView;

  /**
   * The views arrive in alphabetical order of field name, not in layout order. A subclass must
   * pass them in exactly this order: five arguments are TextViews, so a swap would still compile
   * and would put text into the wrong view.
   */
  protected ActivityHousekeepingMallDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy,
      FrameLayout flBack,
      ImageView img,
      TextView tvDesc,
      TextView tvName,
      TextView tvNum,
      TextView tvOldprice,
      TextView tvPrice,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.flBack = flBack;
    this.img = img;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.webView = webView;
  }

  @NonNull
  public static ActivityHousekeepingMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated layout to root.
    // With a null root, the top view's layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityHousekeepingMallDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_mall_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingMallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingMallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and no attachment, so the caller must add
    // getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityHousekeepingMallDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_mall_detail, null, false, component);
  }

  public static ActivityHousekeepingMallDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingMallDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and the result is narrowed to this type. The
    // view must therefore come from this same layout.
    return (ActivityHousekeepingMallDetailBinding)bind(component, view, R.layout.activity_housekeeping_mall_detail);
  }
}
