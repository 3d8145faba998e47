/*
 * Binding for the activity_drink_order_comment layout that gives no view fields at all, only a way
 * to inflate the layout or wrap an existing root. Both the inflate and the bind paths go through
 * ViewDataBinding, which creates the concrete subclass. Callers then reach the views through
 * getRoot().
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_drink_order_comment.
 */
public abstract class ActivityDrinkOrderCommentBinding extends ViewDataBinding {
  /**
   * Takes no views, because the layout exposes none by id. Only the root is kept, and the base
   * class keeps it.
   */
  protected ActivityDrinkOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDrinkOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the given parent and attach flag straight to inflation, together with the layout id.
    return ViewDataBinding.<ActivityDrinkOrderCommentBinding>inflateInternal(inflater, R.layout.activity_drink_order_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkOrderCommentBinding>inflateInternal(inflater, R.layout.activity_drink_order_comment, null, false, component);
  }

  public static ActivityDrinkOrderCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkOrderCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id and casts it. The view passed must be a root inflated from
    // this layout.
    return (ActivityDrinkOrderCommentBinding)bind(component, view, R.layout.activity_drink_order_comment);
  }
}
