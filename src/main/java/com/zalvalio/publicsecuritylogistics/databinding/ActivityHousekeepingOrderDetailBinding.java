/*
 * Holds typed references to the 21 views of the housekeeping order detail layout: two Buttons, a
 * FrameLayout, an ImageView, three LinearLayouts and fourteen TextViews. Its static factories
 * inflate the layout or wrap an existing inflated view. Overloads without a component supply
 * DataBindingUtil's default component and forward to the overloads that take one, which pass
 * R.layout.activity_housekeeping_order_detail to ViewDataBinding.
 * ActivityHousekeepingOrderDetailBindingImpl finds the views by id and hands them to the protected
 * constructor, which only stores them.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_order_detail.
 */
public abstract class ActivityHousekeepingOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llGood;

  @NonNull
  public final LinearLayout llPaytime;

  @NonNull
  public final LinearLayout llServicetime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvServiceNum;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvShifu;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * The 21 views come in the alphabetical order of the field names. Fourteen of them are
   * TextViews, so a swapped argument in the subclass would still compile; keep this list and the
   * subclass's casts in step.
   */
  protected ActivityHousekeepingOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnPay,
      FrameLayout flBack,
      ImageView img,
      LinearLayout llGood,
      LinearLayout llPaytime,
      LinearLayout llServicetime,
      TextView tvAddress,
      TextView tvContact,
      TextView tvName,
      TextView tvNum,
      TextView tvOrderno,
      TextView tvPayTime,
      TextView tvPhone,
      TextView tvPrice,
      TextView tvRemark,
      TextView tvServiceNum,
      TextView tvServiceTime,
      TextView tvShifu,
      TextView tvTime,
      TextView tvTotalprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.img = img;
    this.llGood = llGood;
    this.llPaytime = llPaytime;
    this.llServicetime = llServicetime;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrderno = tvOrderno;
    this.tvPayTime = tvPayTime;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvServiceNum = tvServiceNum;
    this.tvServiceTime = tvServiceTime;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvTotalprice = tvTotalprice;
  }

  @NonNull
  public static ActivityHousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is added to root. Otherwise root only
    // supplies layout params, if it is given at all.
    return ViewDataBinding.<ActivityHousekeepingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // tree.
    return ViewDataBinding.<ActivityHousekeepingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_housekeeping_order_detail, null, false, component);
  }

  public static ActivityHousekeepingOrderDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given this layout's id, and the result is narrowed to this type. The
    // view must therefore be this layout's root.
    return (ActivityHousekeepingOrderDetailBinding)bind(component, view, R.layout.activity_housekeeping_order_detail);
  }
}
