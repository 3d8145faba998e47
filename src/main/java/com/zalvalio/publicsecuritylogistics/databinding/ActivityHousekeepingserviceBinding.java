/*
 * Gives typed, non-null access to five views of R.layout.activity_housekeepingservice: a Banner, a
 * FrameLayout, two RelativeLayouts and a RecyclerView. Callers get an instance through inflate or
 * bind, and every overload ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * The concrete subclass supplies the views to the protected constructor. Omitting a component
 * means DataBindingUtil.getDefaultComponent() is used.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeepingservice.
 */
public abstract class ActivityHousekeepingserviceBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RelativeLayout gridItemBookingMenu;

  @NonNull
  public final RelativeLayout gridItemOrderItem;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * The fields are final and are set once here in the order given, so the subclass must pass views
   * in exactly this order; _localFieldCount is the number of observed objects the parent tracks.
   */
  protected ActivityHousekeepingserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBack,
      RelativeLayout gridItemBookingMenu,
      RelativeLayout gridItemOrderItem,
      RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBack = flBack;
    this.gridItemBookingMenu = gridItemBookingMenu;
    this.gridItemOrderItem = gridItemOrderItem;
    this.rvMenu = rvMenu;
  }

  @NonNull
  public static ActivityHousekeepingserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHousekeepingserviceBinding>inflateInternal(inflater, R.layout.activity_housekeepingservice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityHousekeepingserviceBinding>inflateInternal(inflater, R.layout.activity_housekeepingservice, null, false, component);
  }

  public static ActivityHousekeepingserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingserviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against this layout id and narrows the result to this type.
    return (ActivityHousekeepingserviceBinding)bind(component, view, R.layout.activity_housekeepingservice);
  }
}
