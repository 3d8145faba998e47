/*
 * Holds typed references to four views of the housekeeping order layout: a FrameLayout, a
 * RecyclerView, a SwipeRefreshLayout and an XTabLayout. Its static factories inflate that layout
 * or wrap an existing inflated view. Overloads without a component fill in DataBindingUtil's
 * default component and forward to the ones that take it, which pass
 * R.layout.activity_housekeeping_order to ViewDataBinding. The protected constructor only stores
 * the views that ActivityHousekeepingOrderBindingImpl resolves.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_order.
 */
public abstract class ActivityHousekeepingOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final XTabLayout tablayout;

  /**
   * Arguments follow the alphabetical order of the field names. The subclass's casts depend on
   * this order, so reordering here means reordering the casts there.
   */
  protected ActivityHousekeepingOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      XTabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
  }

  @NonNull
  public static ActivityHousekeepingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; the explicit type argument
    // fixes the return type.
    return ViewDataBinding.<ActivityHousekeepingOrderBinding>inflateInternal(inflater, R.layout.activity_housekeeping_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must place getRoot() in a view tree.
    return ViewDataBinding.<ActivityHousekeepingOrderBinding>inflateInternal(inflater, R.layout.activity_housekeeping_order, null, false, component);
  }

  public static ActivityHousekeepingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the given component and this layout's id to ViewDataBinding.bind, then narrows the
    // result. The view must come from this layout.
    return (ActivityHousekeepingOrderBinding)bind(component, view, R.layout.activity_housekeeping_order);
  }
}
