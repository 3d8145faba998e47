/*
 * Holds typed references to six views of the haircut service layout, among them a Banner and a
 * RecyclerView, and offers static factories that produce the binding. The inflate overloads create
 * the views from the layout resource, and the bind overloads wrap views that already exist. Each
 * overload without a component argument forwards to its counterpart, passing
 * DataBindingUtil.getDefaultComponent(). The subclass hands the views to the protected
 * constructor, which stores each one once in a public final field.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_haircutservice.
 */
public abstract class ActivityHaircutserviceBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RelativeLayout gridItemBookingMenu;

  @NonNull
  public final RelativeLayout gridItemOrderItem;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Views arrive in alphabetical order of field name, so a subclass must pass them in exactly this
   * order; swapping the two RelativeLayouts would still compile but would bind the wrong view.
   */
  protected ActivityHaircutserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBack,
      RelativeLayout gridItemBookingMenu,
      RelativeLayout gridItemOrderItem,
      ImageView imgPrice,
      RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBack = flBack;
    this.gridItemBookingMenu = gridItemBookingMenu;
    this.gridItemOrderItem = gridItemOrderItem;
    this.imgPrice = imgPrice;
    this.rvMenu = rvMenu;
  }

  @NonNull
  public static ActivityHaircutserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ActivityHaircutserviceBinding>inflateInternal(inflater, R.layout.activity_haircutservice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaircutserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is detached and must still be added, for example
    // with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHaircutserviceBinding>inflateInternal(inflater, R.layout.activity_haircutservice, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; it expects the root view of this layout.
   */
  public static ActivityHaircutserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaircutserviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the view and casts it to this type.
    return (ActivityHaircutserviceBinding)bind(component, view, R.layout.activity_haircutservice);
  }
}
