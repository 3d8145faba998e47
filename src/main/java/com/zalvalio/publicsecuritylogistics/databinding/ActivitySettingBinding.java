/*
 * Declares typed handles for the settings screen: a back FrameLayout, five LinearLayout rows and
 * the tvSize TextView. Subclasses pass the resolved views to the protected constructor, which only
 * stores them. The inflate and bind overloads create or attach a binding for
 * R.layout.activity_setting, and the short forms add DataBindingUtil's default component before
 * forwarding to the deprecated forms.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llUnregister;

  @NonNull
  public final LinearLayout llUpdatePwd;

  @NonNull
  public final TextView tvSize;

  /**
   * This parameter order fixes the order in which a subclass must pass its cast views.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      LinearLayout llAbout,
      LinearLayout llCache,
      LinearLayout llCheck,
      LinearLayout llUnregister,
      LinearLayout llUpdatePwd,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.llAbout = llAbout;
    this.llCache = llCache;
    this.llCheck = llCheck;
    this.llUnregister = llUnregister;
    this.llUpdatePwd = llUpdatePwd;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers do not need to provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through to inflation: root gives layout parameters, and true
    // also attaches the tree to it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the root view later.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
