/*
 * Exposes the views of a layout as public final fields: a button, a back FrameLayout, two
 * ImageViews and three TextViews. It also offers static ways to obtain a binding. Both
 * inflateInternal calls use R.layout.activity_haircut_appointment, while bind wraps a view that is
 * already inflated. The overloads without a component argument supply DataBindingUtil's default
 * component.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_haircut_appointment.
 */
public abstract class ActivityHaircutAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgNum;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply the views in alphabetical field order; each parameter is stored once, and
   * the fields never change afterwards.
   */
  protected ActivityHaircutAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      FrameLayout flBack,
      ImageView imgNum,
      ImageView imgPrice,
      TextView tvNum,
      TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flBack = flBack;
    this.imgNum = imgNum;
    this.imgPrice = imgPrice;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHaircutAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the new view to root; with false, root
    // only lends layout parameters.
    return ViewDataBinding.<ActivityHaircutAppointmentBinding>inflateInternal(inflater, R.layout.activity_haircut_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHaircutAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHaircutAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityHaircutAppointmentBinding>inflateInternal(inflater, R.layout.activity_haircut_appointment, null, false, component);
  }

  public static ActivityHaircutAppointmentBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHaircutAppointmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root; the library's result is cast to
    // ActivityHaircutAppointmentBinding.
    return (ActivityHaircutAppointmentBinding)bind(component, view, R.layout.activity_haircut_appointment);
  }
}
