/*
 * Provides typed, non-null references to the twelve views of the take-out order detail layout.
 * These are two Buttons, a back FrameLayout, a divider typed only as View, the LinearLayout
 * llGhsj, a RecyclerView and six TextViews. It also provides factories to create or attach the
 * binding. inflate builds the views from R.layout.activity_take_out_order_detail through
 * inflateInternal. bind adopts a tree that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Every field is final and is filled by the protected
 * constructor.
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
 * Typed access to the views of R.layout.activity_take_out_order_detail.
 */
public abstract class ActivityTakeOutOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Declared as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View line;

  /**
   * A container view. The binding exposes it but not its children, apart from those mapped
   * separately.
   */
  @NonNull
  public final LinearLayout llGhsj;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvQutime;

  @NonNull
  public final TextView tvShangjia;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Views arrive in field-name order. Six TextView parameters in a row means a swapped pair would
   * still compile, so the subclass's ordering is what keeps each field correct.
   */
  protected ActivityTakeOutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnPay,
      FrameLayout flBack,
      View line,
      LinearLayout llGhsj,
      RecyclerView recyclerView,
      TextView tvOrderno,
      TextView tvQutime,
      TextView tvShangjia,
      TextView tvShifu,
      TextView tvTime,
      TextView tvTotalprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.line = line;
    this.llGhsj = llGhsj;
    this.recyclerView = recyclerView;
    this.tvOrderno = tvOrderno;
    this.tvQutime = tvQutime;
    this.tvShangjia = tvShangjia;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvTotalprice = tvTotalprice;
  }

  @NonNull
  public static ActivityTakeOutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot governs whether the inflated root is added to root,
    // as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding it built for the root.
    return ViewDataBinding.<ActivityTakeOutOrderDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOutOrderDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_order_detail, null, false, component);
  }

  public static ActivityTakeOutOrderDetailBinding bind(@NonNull View view) {
    // Maps an existing tree of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeOutOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds for views inflated from R.layout.activity_take_out_order_detail.
    return (ActivityTakeOutOrderDetailBinding)bind(component, view, R.layout.activity_take_out_order_detail);
  }
}
