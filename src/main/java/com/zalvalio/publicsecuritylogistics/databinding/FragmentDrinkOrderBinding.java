/*
 * Holds final references to four views of fragment_drink_order: a FrameLayout, a RecyclerView, a
 * SwipeRefreshLayout and an XTabLayout. It also offers static factories that inflate that layout
 * or attach to a tree already built from it. Overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts. Those counterparts hand
 * R.layout.fragment_drink_order to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * protected constructor only stores the views it receives.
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
 * Typed access to the views of R.layout.fragment_drink_order.
 */
public abstract class FragmentDrinkOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * swipeRefreshLayout comes from androidx.swiperefreshlayout, so the view must be that class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * XTabLayout comes from the com.androidkun.xtablayout library rather than the platform, so the
   * tablayout view must be declared as that type.
   */
  @NonNull
  public final XTabLayout tablayout;

  protected FragmentDrinkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout,
      XTabLayout tablayout) {
    // _localFieldCount sizes the parent's table of observed fields, and the fields below are then
    // stored in alphabetical order.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayout = tablayout;
  }

  @NonNull
  public static FragmentDrinkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false only uses root to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrinkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDrinkOrderBinding>inflateInternal(inflater, R.layout.fragment_drink_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrinkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrinkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDrinkOrderBinding>inflateInternal(inflater, R.layout.fragment_drink_order, null, false, component);
  }

  public static FragmentDrinkOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrinkOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_drink_order, because
    // ViewDataBinding.bind chooses the binding class from the layout id.
    return (FragmentDrinkOrderBinding)bind(component, view, R.layout.fragment_drink_order);
  }
}
