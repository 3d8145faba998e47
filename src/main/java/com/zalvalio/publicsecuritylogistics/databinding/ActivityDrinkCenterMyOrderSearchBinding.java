/*
 * Gives typed, final references to the four id-bearing views of
 * R.layout.activity_drink_center_my_order_search: an EditText, a FrameLayout, a RecyclerView and a
 * TextView. The inflate overloads build a new tree from that layout id, and the bind overloads
 * wrap one that already exists. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding directly. ActivityDrinkCenterMyOrderSearchBindingImpl sets the fields once
 * through the protected constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_drink_center_my_order_search.
 */
public abstract class ActivityDrinkCenterMyOrderSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Each view arrives already cast from its mapped slot, and the local field count is passed to
   * ViewDataBinding unchanged.
   */
  protected ActivityDrinkCenterMyOrderSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      FrameLayout flBack,
      RecyclerView recyclerView,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  /**
   * attachToRoot true adds the tree to root. With false, root, which may be null, only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityDrinkCenterMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkCenterMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkCenterMyOrderSearchBinding>inflateInternal(inflater, R.layout.activity_drink_center_my_order_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkCenterMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the returned tree has no parent until the caller adds it.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkCenterMyOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkCenterMyOrderSearchBinding>inflateInternal(inflater, R.layout.activity_drink_center_my_order_search, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_drink_center_my_order_search instead of inflating
   * again.
   */
  public static ActivityDrinkCenterMyOrderSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkCenterMyOrderSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDrinkCenterMyOrderSearchBinding)bind(component, view, R.layout.activity_drink_center_my_order_search);
  }
}
