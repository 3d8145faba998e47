/*
 * Holds typed references to ten views of the housekeeping wait-service detail layout: a
 * FrameLayout, an ImageView, a RecyclerView and seven TextViews. Its static factories inflate that
 * layout or wrap an existing inflated view. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the overloads that take one, which pass
 * R.layout.activity_housekeeping_waitservice_detail to ViewDataBinding. The protected constructor
 * only stores the views that a subclass supplies.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_waitservice_detail.
 */
public abstract class ActivityHousekeepingWaitserviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvServiceTime;

  /**
   * Arguments follow the alphabetical order of the field names. Seven are TextViews, so a subclass
   * that passed them in another order would still compile but would bind the wrong views; note
   * that tvNums and tvServiceNum are separate fields.
   */
  protected ActivityHousekeepingWaitserviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      ImageView imgGood,
      RecyclerView recyclerView,
      TextView tvDate,
      TextView tvName,
      TextView tvNums,
      TextView tvOrderno,
      TextView tvPrice,
      TextView tvServiceNum,
      TextView tvServiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.imgGood = imgGood;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNums = tvNums;
    this.tvOrderno = tvOrderno;
    this.tvPrice = tvPrice;
    this.tvServiceNum = tvServiceNum;
    this.tvServiceTime = tvServiceTime;
  }

  @NonNull
  public static ActivityHousekeepingWaitserviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingWaitserviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true. The explicit type
    // argument types the returned binding.
    return ViewDataBinding.<ActivityHousekeepingWaitserviceDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_waitservice_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingWaitserviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingWaitserviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add getRoot() to a view tree.
    return ViewDataBinding.<ActivityHousekeepingWaitserviceDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_waitservice_detail, null, false, component);
  }

  public static ActivityHousekeepingWaitserviceDetailBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingWaitserviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and narrows the result. The view must have
    // been inflated from this layout.
    return (ActivityHousekeepingWaitserviceDetailBinding)bind(component, view, R.layout.activity_housekeeping_waitservice_detail);
  }
}
