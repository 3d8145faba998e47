/*
 * Provides non-null final fields for three views of R.layout.activity_laundry_order_confirm: a
 * FrameLayout, a RecyclerView and a SwipeRefreshLayout. Every inflate and bind overload reduces to
 * a parent call carrying this layout id. The parent returns the concrete subclass, which passes
 * the views to the protected constructor.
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
 * Typed access to the views of R.layout.activity_laundry_order_confirm.
 */
public abstract class ActivityLaundryOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Runs the parent constructor first, then assigns each view once; these three assignments are
   * the only writes to these fields.
   */
  protected ActivityLaundryOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityLaundryOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both root and attachToRoot are passed straight through to the parent's inflation.
    return ViewDataBinding.<ActivityLaundryOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_laundry_order_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaundryOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so no parent's layout parameters are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityLaundryOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_laundry_order_confirm, null, false, component);
  }

  public static ActivityLaundryOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaundryOrderConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets the binding of an already inflated view of this layout and casts it.
    return (ActivityLaundryOrderConfirmBinding)bind(component, view, R.layout.activity_laundry_order_confirm);
  }
}
