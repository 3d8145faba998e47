/*
 * Holds typed references to a back FrameLayout and two RecyclerViews from the housekeeping mall
 * layout, and offers static factories for the binding. The inflate overloads build the view tree
 * from the layout resource, and the bind overloads wrap a tree that already exists. Each overload
 * without a component forwards to its counterpart with DataBindingUtil.getDefaultComponent(). The
 * protected constructor stores each view once in a public final field.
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

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_mall.
 */
public abstract class ActivityHousekeepingMallBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * The subclass must pass the views in this alphabetical order; rvLeft and rvRight share a type,
   * so swapping them would compile but bind the wrong list.
   */
  protected ActivityHousekeepingMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      RecyclerView rvLeft,
      RecyclerView rvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @NonNull
  public static ActivityHousekeepingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated tree to root only when attachToRoot is true; the binding is returned in
    // both cases.
    return ViewDataBinding.<ActivityHousekeepingMallBinding>inflateInternal(inflater, R.layout.activity_housekeeping_mall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHousekeepingMallBinding>inflateInternal(inflater, R.layout.activity_housekeeping_mall, null, false, component);
  }

  public static ActivityHousekeepingMallBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated mall layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingMallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for that view cast to this type.
    return (ActivityHousekeepingMallBinding)bind(component, view, R.layout.activity_housekeeping_mall);
  }
}
