/*
 * Holds typed references to the views of the drink center service layout: a Banner, a back
 * FrameLayout, four RelativeLayout grid items, a menu RecyclerView and a title TextView. Static
 * factories either inflate R.layout.activity_drinkcenter_service or attach to an existing copy of
 * it. A subclass passes the found views to the protected constructor, which stores them in final
 * non-null fields for callers to fill and wire. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in the base bind, using DataBindingUtil's
 * default component when none is given.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;
import com.youth.banner.Banner;

public abstract class ActivityDrinkcenterServiceBinding extends ViewDataBinding {
  /**
   * The layout must hold a com.youth.banner Banner under this id, or binding fails on the cast.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

  /**
   * The four grid items share the RelativeLayout type, so only constructor argument order keeps
   * them apart.
   */
  @NonNull
  public final RelativeLayout gridItemBusinessMenu;

  @NonNull
  public final RelativeLayout gridItemOnlineItem;

  @NonNull
  public final RelativeLayout gridItemOrderItem;

  @NonNull
  public final RelativeLayout gridItemYewuItem;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView secondTitleName;

  /**
   * Arguments follow field order. Swapping any two of the four RelativeLayout parameters would
   * compile and wire the wrong grid item.
   */
  protected ActivityDrinkcenterServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner, FrameLayout flBack, RelativeLayout gridItemBusinessMenu,
      RelativeLayout gridItemOnlineItem, RelativeLayout gridItemOrderItem,
      RelativeLayout gridItemYewuItem, RecyclerView rvMenu, TextView secondTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBack = flBack;
    this.gridItemBusinessMenu = gridItemBusinessMenu;
    this.gridItemOnlineItem = gridItemOnlineItem;
    this.gridItemOrderItem = gridItemOrderItem;
    this.gridItemYewuItem = gridItemYewuItem;
    this.rvMenu = rvMenu;
    this.secondTitleName = secondTitleName;
  }

  /**
   * Delegates with the default component, which is null unless one was set.
   */
  @NonNull
  public static ActivityDrinkcenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * view.
   */
  @NonNull
  @Deprecated
  public static ActivityDrinkcenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkcenterServiceBinding>inflateInternal(inflater, R.layout.activity_drinkcenter_service, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent layout parameters yet.
   */
  @NonNull
  public static ActivityDrinkcenterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkcenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkcenterServiceBinding>inflateInternal(inflater, R.layout.activity_drinkcenter_service, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityDrinkcenterServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkcenterServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind returns this binding type for this layout id; the result is
    // not marked non-null.
    return (ActivityDrinkcenterServiceBinding)bind(component, view, R.layout.activity_drinkcenter_service);
  }
}
