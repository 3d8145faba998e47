/*
 * Gives typed access to the eight views of the take-out order pay detail layout: a Button, a back
 * FrameLayout, a RecyclerView and five TextViews. It also provides the usual inflate and bind
 * factories. Inflation goes through inflateInternal with
 * R.layout.activity_take_out_orderpay_detail, while bind wraps views that already exist. Omitting
 * the component selects DataBindingUtil.getDefaultComponent(). The protected constructor is the
 * only place the final fields are set, and a subclass supplies the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_take_out_orderpay_detail.
 */
public abstract class ActivityTakeOutOrderpayDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvQutime;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Five TextView parameters share a type, so the subclass's argument order alone decides which
   * view lands in tvOrderno, tvQutime, tvShifu, tvTime and tvTotalprice.
   */
  protected ActivityTakeOutOrderpayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      FrameLayout flBack,
      RecyclerView recyclerView,
      TextView tvOrderno,
      TextView tvQutime,
      TextView tvShifu,
      TextView tvTime,
      TextView tvTotalprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
    this.tvOrderno = tvOrderno;
    this.tvQutime = tvQutime;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvTotalprice = tvTotalprice;
  }

  @NonNull
  public static ActivityTakeOutOrderpayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutOrderpayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding made for its root.
    return ViewDataBinding.<ActivityTakeOutOrderpayDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_orderpay_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOutOrderpayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutOrderpayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOutOrderpayDetailBinding>inflateInternal(inflater, R.layout.activity_take_out_orderpay_detail, null, false, component);
  }

  public static ActivityTakeOutOrderpayDetailBinding bind(@NonNull View view) {
    // Adopts a tree that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeOutOrderpayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for views of R.layout.activity_take_out_orderpay_detail.
    return (ActivityTakeOutOrderpayDetailBinding)bind(component, view, R.layout.activity_take_out_orderpay_detail);
  }
}
