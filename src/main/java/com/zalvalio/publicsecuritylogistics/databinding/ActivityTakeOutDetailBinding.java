/*
 * Exposes the ten views of the take-out detail layout as public final fields: two FrameLayouts,
 * two ImageViews, five TextViews and a WebView. It also offers factories that return an instance.
 * Inflation goes through ViewDataBinding.inflateInternal with this layout's resource id, while
 * bind wraps a tree that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Fields are assigned once in the protected constructor, so
 * the view references cannot change after creation.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_take_out_detail.
 */
public abstract class ActivityTakeOutDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStore;

  /**
   * The layout's only WebView. The binding holds the reference and sets no content on it.
   */
  @NonNull
  public final WebView webView;

  /**
   * The subclass must pass views in this parameter order. Several parameters share a type, for
   * example five TextViews, so swapping two of them would still compile but would bind the wrong
   * views.
   */
  protected ActivityTakeOutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      FrameLayout flCart,
      ImageView img,
      ImageView imgCart,
      TextView tvAdd,
      TextView tvBuy,
      TextView tvName,
      TextView tvPrice,
      TextView tvStore,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flCart = flCart;
    this.img = img;
    this.imgCart = imgCart;
    this.tvAdd = tvAdd;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvStore = tvStore;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the new root is added to
    // root, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_take_out_detail and returns the binding that inflateInternal
    // built for its root.
    return ViewDataBinding.<ActivityTakeOutDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned tree is detached until the caller places
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOutDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_detail, null, false, component);
  }

  public static ActivityTakeOutDetailBinding bind(@NonNull View view) {
    // For an existing view tree of this layout. It maps views that are already present instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeOutDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view was inflated from R.layout.activity_take_out_detail.
    return (ActivityTakeOutDetailBinding)bind(component, view, R.layout.activity_take_out_detail);
  }
}
