/*
 * Declares typed handles for the seller-center service screen: a Banner, a back FrameLayout, four
 * RelativeLayout grid items, a menu RecyclerView and a title TextView. The protected constructor
 * only stores views that a subclass passes in. The inflate and bind overloads create or attach a
 * binding for R.layout.activity_sellercenter_service through ViewDataBinding, and the short forms
 * add DataBindingUtil's default component.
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

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_sellercenter_service.
 */
public abstract class ActivitySellercenterServiceBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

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
   * Each argument must be the view with the matching id; a subclass resolves them, and this
   * constructor only assigns them to final fields.
   */
  protected ActivitySellercenterServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBack,
      RelativeLayout gridItemBusinessMenu,
      RelativeLayout gridItemOnlineItem,
      RelativeLayout gridItemOrderItem,
      RelativeLayout gridItemYewuItem,
      RecyclerView rvMenu,
      TextView secondTitleName) {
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

  @NonNull
  public static ActivitySellercenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the global default component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellercenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; with attachToRoot true the new tree is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivitySellercenterServiceBinding>inflateInternal(inflater, R.layout.activity_sellercenter_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellercenterServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellercenterServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the binding's root view to a
    // hierarchy itself.
    return ViewDataBinding.<ActivitySellercenterServiceBinding>inflateInternal(inflater, R.layout.activity_sellercenter_service, null, false, component);
  }

  public static ActivitySellercenterServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellercenterServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast throws ClassCastException if the
    // binding returned is of another class.
    return (ActivitySellercenterServiceBinding)bind(component, view, R.layout.activity_sellercenter_service);
  }
}
