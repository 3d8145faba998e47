/*
 * Declares typed fields for a layout with three buttons, a back FrameLayout and a status TextView,
 * plus static factories that create a binding for it. Both inflateInternal calls use
 * R.layout.activity_hair_cut_seller, and both bind overloads cast what the library returns for a
 * view that is already inflated. The constructor fills the fields once, and they never change
 * after that.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_hair_cut_seller.
 */
public abstract class ActivityHairCutSellerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvStatus;

  /**
   * Called only by subclasses, which pass views already found in the inflated tree;
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ActivityHairCutSellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReset,
      Button btnStart,
      Button btnStop,
      FrameLayout flBack,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.flBack = flBack;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityHairCutSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityHairCutSellerBinding>inflateInternal(inflater, R.layout.activity_hair_cut_seller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHairCutSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityHairCutSellerBinding>inflateInternal(inflater, R.layout.activity_hair_cut_seller, null, false, component);
  }

  public static ActivityHairCutSellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHairCutSellerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of activity_hair_cut_seller; the library's result is cast to this
    // type.
    return (ActivityHairCutSellerBinding)bind(component, view, R.layout.activity_hair_cut_seller);
  }
}
