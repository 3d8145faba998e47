/*
 * Base binding for the about layout: it holds final references to the back frame and the version
 * text, and offers static factories. The inflate variants inflate the layout and bind it, and the
 * bind variants wrap a view that already exists. Each variant without a component argument passes
 * DataBindingUtil's default component.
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
 * Typed access to the views of R.layout.activity_aboutus.
 */
public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called by the concrete subclass with the views it has already found in the layout; the fields
   * never change afterwards.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_aboutus under root and builds its binding with
    // the given component.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated unattached.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_aboutus layout for the cast to hold.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
