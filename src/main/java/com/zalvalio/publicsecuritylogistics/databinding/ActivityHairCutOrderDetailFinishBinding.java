/*
 * Holds typed references to nine views of R.layout.activity_hair_cut_order_detail_finish: a back
 * container and eight text views. The text views are tvComment, tvScore and tvSuggest, alongside
 * tvNo, tvPayTime, tvPrice, tvShifu and tvTime. Callers create the binding through an inflate
 * overload, which inflates the layout, or through bind on a tree already inflated from it. Both
 * reach ViewDataBinding with this layout id. The protected constructor assigns each final field
 * once, so the references stay fixed for the life of the binding.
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
 * Typed access to the views of R.layout.activity_hair_cut_order_detail_finish.
 */
public abstract class ActivityHairCutOrderDetailFinishBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns parameters to fields one to one. A subclass must pass the nine views in this
   * alphabetical order, so adding a view shifts every later parameter.
   */
  protected ActivityHairCutOrderDetailFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      TextView tvComment,
      TextView tvNo,
      TextView tvPayTime,
      TextView tvPrice,
      TextView tvScore,
      TextView tvShifu,
      TextView tvSuggest,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.tvComment = tvComment;
    this.tvNo = tvNo;
    this.tvPayTime = tvPayTime;
    this.tvPrice = tvPrice;
    this.tvScore = tvScore;
    this.tvShifu = tvShifu;
    this.tvSuggest = tvSuggest;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityHairCutOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only lends layout params, and the new tree is
    // returned unattached.
    return ViewDataBinding.<ActivityHairCutOrderDetailFinishBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHairCutOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutOrderDetailFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and gets no container layout params.
    return ViewDataBinding.<ActivityHairCutOrderDetailFinishBinding>inflateInternal(inflater, R.layout.activity_hair_cut_order_detail_finish, null, false, component);
  }

  public static ActivityHairCutOrderDetailFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHairCutOrderDetailFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the base bind picks the binding
    // by layout id.
    return (ActivityHairCutOrderDetailFinishBinding)bind(component, view, R.layout.activity_hair_cut_order_detail_finish);
  }
}
