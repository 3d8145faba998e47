/*
 * Holds typed references to the views of the drink order detail layout, with static factories that
 * inflate that layout or attach to a copy of it that already exists. The abstract class stores
 * only the views: a subclass finds each one in the hierarchy and passes it to the protected
 * constructor, which keeps it in a final field. Callers inflate through one of the inflate
 * overloads, which all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_drink_order_detail, or wrap an existing root with bind. They then read the
 * public fields to fill in and wire the screen.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Each field is final and marked non-null, so every listed view must exist in the layout and stays
 * the same for the life of the binding.
 */
public abstract class ActivityDrinkOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPaytime;

  @NonNull
  public final LinearLayout llQu;

  @NonNull
  public final LinearLayout llQuhuo;

  @NonNull
  public final LinearLayout llQuhuono;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTitleName;

  /**
   * Typed as a plain View rather than a widget, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFinishtime;

  @NonNull
  public final TextView tvFinishtitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPaytime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuhuono;

  @NonNull
  public final TextView tvQutime;

  @NonNull
  public final TextView tvQutitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Parameters follow field order, not layout order. A subclass must pass each view in exactly
   * this position, because swapping two views of the same type, such as tvAddress and
   * tvFinishtime, would still compile and bind the wrong widget.
   */
  protected ActivityDrinkOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnPay, FrameLayout flBack, LinearLayout llAddress,
      LinearLayout llFinish, LinearLayout llName, LinearLayout llPaytime, LinearLayout llQu,
      LinearLayout llQuhuo, LinearLayout llQuhuono, RecyclerView recyclerView,
      TextView secondTitleName, View space, TextView tvAddress, TextView tvFinishtime,
      TextView tvFinishtitle, TextView tvName, TextView tvOrderno, TextView tvPayTitle,
      TextView tvPaytime, TextView tvPhone, TextView tvQuhuono, TextView tvQutime,
      TextView tvQutitle, TextView tvRemark, TextView tvShifu, TextView tvTime,
      TextView tvTotalprice) {
    // The base class records the component, the root and the count of observed local fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.llAddress = llAddress;
    this.llFinish = llFinish;
    this.llName = llName;
    this.llPaytime = llPaytime;
    this.llQu = llQu;
    this.llQuhuo = llQuhuo;
    this.llQuhuono = llQuhuono;
    this.recyclerView = recyclerView;
    this.secondTitleName = secondTitleName;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvFinishtime = tvFinishtime;
    this.tvFinishtitle = tvFinishtitle;
    this.tvName = tvName;
    this.tvOrderno = tvOrderno;
    this.tvPayTitle = tvPayTitle;
    this.tvPaytime = tvPaytime;
    this.tvPhone = tvPhone;
    this.tvQuhuono = tvQuhuono;
    this.tvQutime = tvQutime;
    this.tvQutitle = tvQutitle;
    this.tvRemark = tvRemark;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvTotalprice = tvTotalprice;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless one was
   * set.
   */
  @NonNull
  public static ActivityDrinkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkOrderDetailBinding>inflateInternal(inflater, R.layout.activity_drink_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view gets no parent layout
   * parameters until the caller places it.
   */
  @NonNull
  public static ActivityDrinkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkOrderDetailBinding>inflateInternal(inflater, R.layout.activity_drink_order_detail, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one, again with the
   * default component.
   */
  public static ActivityDrinkOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind resolving the layout id to this binding type, and the
    // result is not marked non-null.
    return (ActivityDrinkOrderDetailBinding)bind(component, view, R.layout.activity_drink_order_detail);
  }
}
