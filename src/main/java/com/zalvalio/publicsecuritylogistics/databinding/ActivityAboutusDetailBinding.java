/*
 * Base binding for the about-detail layout, holding four view references, among them a plain View
 * under the id test and the custom X5ProgressBarWebView, plus static factories. The inflate
 * variants inflate and bind the layout, and the bind variants wrap a view that already exists. The
 * variants without a component argument use DataBindingUtil's default component.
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
import com.zalvalio.publicsecuritylogistics.widget.X5ProgressBarWebView;

/**
 * Typed access to the views of R.layout.activity_aboutus_detail.
 */
public abstract class ActivityAboutusDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView secondTitleName;

  /**
   * Typed only as View, so callers get no widget methods without a cast.
   */
  @NonNull
  public final View test;

  @NonNull
  public final X5ProgressBarWebView webView;

  /**
   * Filled once by the concrete subclass from its bindings array, in this parameter order.
   */
  protected ActivityAboutusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      TextView secondTitleName,
      View test,
      X5ProgressBarWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.secondTitleName = secondTitleName;
    this.test = test;
    this.webView = webView;
  }

  @NonNull
  public static ActivityAboutusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityAboutusDetailBinding>inflateInternal(inflater, R.layout.activity_aboutus_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the layout is not attached anywhere.
    return ViewDataBinding.<ActivityAboutusDetailBinding>inflateInternal(inflater, R.layout.activity_aboutus_detail, null, false, component);
  }

  public static ActivityAboutusDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_aboutus_detail layout for the cast to hold.
    return (ActivityAboutusDetailBinding)bind(component, view, R.layout.activity_aboutus_detail);
  }
}
