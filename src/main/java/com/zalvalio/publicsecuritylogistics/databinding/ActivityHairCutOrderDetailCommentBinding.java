/*
 * Offers typed fields for six views of R.layout.activity_hair_cut_order_detail_comment: a back
 * container and the tvNo, tvPayTime, tvPrice, tvShifu and tvTime text views. An inflate overload
 * builds the tree from that layout, and bind wraps a tree already built from it. Both go through
 * ViewDataBinding with the layout id. Each field is final and is set once by the protected
 * constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_hair_cut_order_detail_comment.
 */
public abstract class ActivityHairCutOrderDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  /**
   * Fields take their arguments directly. A subclass must supply the six views in this order,
   * which is alphabetical by field name.
   */
  protected ActivityHairCutOrderDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      TextView tvNo,
      TextView tvPayTime,
      TextView tvPrice,
      TextView tvShifu,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.tvNo = tvNo;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityHairCutOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHairCutOrderDetailCommentBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHairCutOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated root detached for the caller.
    return ViewDataBinding.<ActivityHairCutOrderDetailCommentBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail_comment, null, false, component);
  }

  public static ActivityHairCutOrderDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHairCutOrderDetailCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever the base bind finds for this layout id, so view must be the root of this
    // layout.
    return (ActivityHairCutOrderDetailCommentBinding)bind(component, view, R.layout.activity_hair_cut_order_detail_comment);
  }
}
