/*
 * Gives typed, final references to the two id-bearing views of R.layout.activity_alipay_callback,
 * a FrameLayout and a TextView. New trees come from the inflate overloads, which pass that layout
 * id to ViewDataBinding.inflateInternal. Existing trees are wrapped by the bind overloads. Forms
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 * ActivityAlipayCallbackBindingImpl sets the fields once, through the protected constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_alipay_callback.
 */
public abstract class ActivityAlipayCallbackBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backImg;

  @NonNull
  public final TextView tvResult;

  /**
   * Both views come in already cast, and the local field count is passed to ViewDataBinding
   * unchanged.
   */
  protected ActivityAlipayCallbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backImg,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.tvResult = tvResult;
  }

  /**
   * attachToRoot true adds the new tree to root at once. With false, root, if given, only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayCallbackBinding>inflateInternal(inflater, R.layout.activity_alipay_callback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and false, so the returned tree has no parent.
   */
  @NonNull
  @Deprecated
  public static ActivityAlipayCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAlipayCallbackBinding>inflateInternal(inflater, R.layout.activity_alipay_callback, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_alipay_callback rather than inflating a new one.
   */
  public static ActivityAlipayCallbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAlipayCallbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAlipayCallbackBinding)bind(component, view, R.layout.activity_alipay_callback);
  }
}
