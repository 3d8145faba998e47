/*
 * Gives typed, final references to the five id-bearing views of R.layout.activity_balance_query:
 * one FrameLayout and four TextViews. The inflate overloads create a new tree from that layout id,
 * and the bind overloads attach to a tree that already exists. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding with the layout id. ActivityBalanceQueryBindingImpl assigns every field once
 * through the protected constructor.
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
 * Typed access to the views of R.layout.activity_balance_query.
 */
public abstract class ActivityBalanceQueryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backImg;

  @NonNull
  public final TextView cardBalanceTv;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumberTv;

  @NonNull
  public final TextView secondTitleName;

  /**
   * Four of the five parameters are TextViews, so passing two of them in swapped order still
   * compiles. The caller must pass each view from its own mapped slot, not by position.
   */
  protected ActivityBalanceQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backImg,
      TextView cardBalanceTv,
      TextView cardName,
      TextView cardNumberTv,
      TextView secondTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.cardBalanceTv = cardBalanceTv;
    this.cardName = cardName;
    this.cardNumberTv = cardNumberTv;
    this.secondTitleName = secondTitleName;
  }

  @NonNull
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only this form passes root, attachToRoot and component on to inflateInternal. The
   * three-argument form above just adds the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceQueryBinding>inflateInternal(inflater, R.layout.activity_balance_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and attachToRoot false, so the caller attaches the returned tree.
   */
  @NonNull
  @Deprecated
  public static ActivityBalanceQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceQueryBinding>inflateInternal(inflater, R.layout.activity_balance_query, null, false, component);
  }

  public static ActivityBalanceQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding's static bind for activity_balance_query to this type.
   */
  @Deprecated
  public static ActivityBalanceQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBalanceQueryBinding)bind(component, view, R.layout.activity_balance_query);
  }
}
