/*
 * Provides typed fields for nine views of the hair-cut order detail screen: cancel and pay
 * buttons, a back container and six text views (tvAppno, tvNo, tvShifu, tvTime, tvWaitNum,
 * tvWaitTime). Instances come from an inflate overload, which parses
 * R.layout.activity_hair_cut_order_detail, or from bind on a tree already built from that layout.
 * Each route reaches ViewDataBinding with the layout id. Every field is final and is assigned once
 * in the protected constructor, so the views cannot be swapped after creation.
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
 * Typed access to the views of R.layout.activity_hair_cut_order_detail.
 */
public abstract class ActivityHairCutOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvAppno;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitNum;

  @NonNull
  public final TextView tvWaitTime;

  /**
   * Assigns parameters to fields one to one. A subclass must pass the nine views in this
   * alphabetical field order, not in layout order.
   */
  protected ActivityHairCutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnPay,
      FrameLayout flBack,
      TextView tvAppno,
      TextView tvNo,
      TextView tvShifu,
      TextView tvTime,
      TextView tvWaitNum,
      TextView tvWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.tvAppno = tvAppno;
    this.tvNo = tvNo;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvWaitNum = tvWaitNum;
    this.tvWaitTime = tvWaitTime;
  }

  @NonNull
  public static ActivityHairCutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A shortcut that uses the default component; the four-argument overload builds the same
    // binding type.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHairCutOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHairCutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent with attachToRoot false, leaving the new root detached.
    return ViewDataBinding.<ActivityHairCutOrderDetailBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail, null, false, component);
  }

  public static ActivityHairCutOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHairCutOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityHairCutOrderDetailBinding)bind(component, view, R.layout.activity_hair_cut_order_detail);
  }
}
