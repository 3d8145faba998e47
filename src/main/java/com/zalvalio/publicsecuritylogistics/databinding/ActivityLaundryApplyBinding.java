/*
 * Exposes eight views of R.layout.activity_laundry_apply as final non-null fields: a button, two
 * text inputs, a FrameLayout, an ImageView, a LinearLayout, a TextView and a WebView. Every
 * inflate and bind overload routes to the parent with this layout id, so the layout reference
 * appears in exactly three places below. The subclass fills the fields through the protected
 * constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_laundry_apply.
 */
public abstract class ActivityLaundryApplyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView webView;

  /**
   * Parameters are in alphabetical order of field name, from btnSubmit to webView, and a subclass
   * must match that order.
   */
  protected ActivityLaundryApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etName,
      EditText etPhone,
      FrameLayout flBack,
      ImageView imgCheck,
      LinearLayout llCheck,
      TextView tvTime,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flBack = flBack;
    this.imgCheck = imgCheck;
    this.llCheck = llCheck;
    this.tvTime = tvTime;
    this.webView = webView;
  }

  @NonNull
  public static ActivityLaundryApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new root to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityLaundryApplyBinding>inflateInternal(inflater, R.layout.activity_laundry_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaundryApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaundryApplyBinding>inflateInternal(inflater, R.layout.activity_laundry_apply, null, false, component);
  }

  public static ActivityLaundryApplyBinding bind(@NonNull View view) {
    // Same default-component shortcut as inflate, for an existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaundryApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the parent for the binding of view under this layout id and casts it.
    return (ActivityLaundryApplyBinding)bind(component, view, R.layout.activity_laundry_apply);
  }
}
