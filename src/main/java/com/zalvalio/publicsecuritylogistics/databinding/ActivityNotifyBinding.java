/*
 * Offers typed, final references to four views of the notify layout, a FrameLayout, a
 * LinearLayout, a TextView and a WebView, and static factories that inflate
 * R.layout.activity_notify or attach to an existing root. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated twin. Only those twins
 * reach ViewDataBinding.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_notify.
 */
public abstract class ActivityNotifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Taken from slot 4 of the concrete binding's array, the view with id webView.
   */
  @NonNull
  public final WebView webView;

  protected ActivityNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      LinearLayout llImg,
      TextView tvTitle,
      WebView webView) {
    // The superclass receives the component, root and observable-field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.llImg = llImg;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotifyBinding>inflateInternal(inflater, R.layout.activity_notify, null, false, component);
  }

  public static ActivityNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to ActivityNotifyBinding, so the view must come from an inflated
    // activity_notify layout.
    return (ActivityNotifyBinding)bind(component, view, R.layout.activity_notify);
  }
}
