/*
 * Gives typed, final references to the nine id-bearing views of R.layout.activity_add_address: a
 * Button, four EditTexts, two FrameLayouts, an ImageView and a TextView. The inflate overloads
 * build a new view tree from that layout id through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that already exists. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart.
 * ActivityAddAddressBindingImpl sets every field once, through the protected constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_add_address.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCb;

  @NonNull
  public final ImageView imgCb;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view arrives already cast to its type, and _localFieldCount goes to ViewDataBinding
   * unchanged; the subclass passes 0. The fields are final, so a binding keeps pointing at the
   * same views for its whole life.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      EditText etAddress1,
      EditText etArea,
      EditText etName,
      EditText etPhone,
      FrameLayout flBack,
      FrameLayout flCb,
      ImageView imgCb,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etAddress1 = etAddress1;
    this.etArea = etArea;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flBack = flBack;
    this.flCb = flCb;
    this.imgCb = imgCb;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root, which may be null,
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Uses no parent, because the component overload below passes a null root and attachToRoot
   * false, so the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_address instead of inflating again; the work
   * happens in ViewDataBinding's static bind, called with this layout id.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
