/*
 * Declares typed handles for the take-order screen: a back FrameLayout, a RecyclerView and a
 * SwipeRefreshLayout. The constructor stores views resolved by a subclass. The inflate and bind
 * overloads create or attach a binding for R.layout.activity_sellercenter_takeorder, and the
 * non-deprecated ones pass DataBindingUtil's default component on to the deprecated ones.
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

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_sellercenter_takeorder.
 */
public abstract class ActivitySellercenterTakeorderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three views arrive already cast by the subclass; _localFieldCount tells ViewDataBinding
   * how many observable fields to track.
   */
  protected ActivitySellercenterTakeorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivitySellercenterTakeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellercenterTakeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ActivitySellercenterTakeorderBinding>inflateInternal(inflater, R.layout.activity_sellercenter_takeorder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellercenterTakeorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellercenterTakeorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, which leaves the caller to place the root
    // view.
    return ViewDataBinding.<ActivitySellercenterTakeorderBinding>inflateInternal(inflater, R.layout.activity_sellercenter_takeorder, null, false, component);
  }

  public static ActivitySellercenterTakeorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellercenterTakeorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding finds or creates for this view and layout id; a
    // binding of another class throws ClassCastException.
    return (ActivitySellercenterTakeorderBinding)bind(component, view, R.layout.activity_sellercenter_takeorder);
  }
}
