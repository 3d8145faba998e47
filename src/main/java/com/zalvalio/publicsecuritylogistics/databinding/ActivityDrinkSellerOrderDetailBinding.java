/*
 * Holds typed references to the 32 views of the seller-side drink order detail layout, with static
 * factories that inflate R.layout.activity_drink_seller_order_detail or attach to an existing copy
 * of it. A subclass finds each view and passes it to the protected constructor, which stores it in
 * a final field. Callers then read those fields to populate the screen and attach listeners. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in the base
 * bind, with DataBindingUtil's default component filled in when none is given.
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
 * Fields are final and non-null, so the layout must contain each view and the references never
 * change after construction.
 */
public abstract class ActivityDrinkSellerOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flBack;

  /**
   * flPhone and flPhone1 share the FrameLayout type, so only argument position decides which view
   * lands in which field.
   */
  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final FrameLayout flPhone1;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPaytime;

  @NonNull
  public final LinearLayout llQuhuo;

  @NonNull
  public final LinearLayout llQuhuoname;

  @NonNull
  public final LinearLayout llQuhuono;

  @NonNull
  public final LinearLayout llQuhuophone;

  /**
   * Only the list view itself is held here; its adapter and contents are set by whoever uses the
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTitleName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCanceltime;

  @NonNull
  public final TextView tvCanceltitle;

  @NonNull
  public final TextView tvFinishtime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderno;

  @NonNull
  public final TextView tvPaytime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQuhuoname;

  @NonNull
  public final TextView tvQuhuono;

  @NonNull
  public final TextView tvQuhuophone;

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
   * Arguments arrive in field order. The run of TextViews from tvAddress to tvTotalprice are all
   * the same type, so a shifted argument compiles and shows data in the wrong widget.
   */
  protected ActivityDrinkSellerOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPay, FrameLayout flBack, FrameLayout flPhone,
      FrameLayout flPhone1, LinearLayout llAddress, LinearLayout llCancel, LinearLayout llFinish,
      LinearLayout llName, LinearLayout llPaytime, LinearLayout llQuhuo, LinearLayout llQuhuoname,
      LinearLayout llQuhuono, LinearLayout llQuhuophone, RecyclerView recyclerView,
      TextView secondTitleName, TextView tvAddress, TextView tvCanceltime, TextView tvCanceltitle,
      TextView tvFinishtime, TextView tvName, TextView tvOrderno, TextView tvPaytime,
      TextView tvPhone, TextView tvQuhuoname, TextView tvQuhuono, TextView tvQuhuophone,
      TextView tvQutime, TextView tvQutitle, TextView tvRemark, TextView tvShifu, TextView tvTime,
      TextView tvTotalprice) {
    // The base class stores the component, the root and the observed field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.flBack = flBack;
    this.flPhone = flPhone;
    this.flPhone1 = flPhone1;
    this.llAddress = llAddress;
    this.llCancel = llCancel;
    this.llFinish = llFinish;
    this.llName = llName;
    this.llPaytime = llPaytime;
    this.llQuhuo = llQuhuo;
    this.llQuhuoname = llQuhuoname;
    this.llQuhuono = llQuhuono;
    this.llQuhuophone = llQuhuophone;
    this.recyclerView = recyclerView;
    this.secondTitleName = secondTitleName;
    this.tvAddress = tvAddress;
    this.tvCanceltime = tvCanceltime;
    this.tvCanceltitle = tvCanceltitle;
    this.tvFinishtime = tvFinishtime;
    this.tvName = tvName;
    this.tvOrderno = tvOrderno;
    this.tvPaytime = tvPaytime;
    this.tvPhone = tvPhone;
    this.tvQuhuoname = tvQuhuoname;
    this.tvQuhuono = tvQuhuono;
    this.tvQuhuophone = tvQuhuophone;
    this.tvQutime = tvQutime;
    this.tvQutitle = tvQutitle;
    this.tvRemark = tvRemark;
    this.tvShifu = tvShifu;
    this.tvTime = tvTime;
    this.tvTotalprice = tvTotalprice;
  }

  /**
   * Falls back to DataBindingUtil's default component, which may be null.
   */
  @NonNull
  public static ActivityDrinkSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root; if attachToRoot is false, root only lends layout parameters and the
   * caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkSellerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_drink_seller_order_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has no parent layout parameters until it is
   * placed.
   */
  @NonNull
  public static ActivityDrinkSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-less inflate, but with an explicit component, which may be null.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkSellerOrderDetailBinding>inflateInternal(inflater, R.layout.activity_drink_seller_order_detail, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout rather than creating a new one.
   */
  public static ActivityDrinkSellerOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkSellerOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding for this layout id, and the cast assumes it is this type.
    // The return value is not marked non-null.
    return (ActivityDrinkSellerOrderDetailBinding)bind(component, view, R.layout.activity_drink_seller_order_detail);
  }
}
