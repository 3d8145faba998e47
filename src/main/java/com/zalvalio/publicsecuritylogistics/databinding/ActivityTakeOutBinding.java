/*
 * Declares typed handles for the take-out screen: a back FrameLayout, a cart ImageView, left and
 * right RecyclerViews and a title TextView. A subclass passes the resolved views to the protected
 * constructor, which only stores them. The inflate and bind overloads create or attach a binding
 * for R.layout.activity_take_out, and the short forms supply DataBindingUtil's default component.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_take_out.
 */
public abstract class ActivityTakeOutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView secondTitleName;

  /**
   * A subclass must pass views in this parameter order; rvLeft and rvRight share a type, so
   * swapping them would go unnoticed both at compile time and at run time.
   */
  protected ActivityTakeOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      ImageView imgCart,
      RecyclerView rvLeft,
      RecyclerView rvRight,
      TextView secondTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.imgCart = imgCart;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.secondTitleName = secondTitleName;
  }

  @NonNull
  public static ActivityTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot true also adds the tree to it.
    return ViewDataBinding.<ActivityTakeOutBinding>inflateInternal(inflater, R.layout.activity_take_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ActivityTakeOutBinding>inflateInternal(inflater, R.layout.activity_take_out, null, false, component);
  }

  public static ActivityTakeOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an existing view of this layout and casts it to this type.
    return (ActivityTakeOutBinding)bind(component, view, R.layout.activity_take_out);
  }
}
