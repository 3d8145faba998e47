/*
 * Holds typed references to the six id'd views of the laundry service layout and offers static
 * factories that either inflate R.layout.activity_laundryservice or attach to an already inflated
 * root. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with the layout id, and the data binding library picks
 * the concrete subclass for that layout. Fields are assigned once in the protected constructor and
 * never change afterwards.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_laundryservice.
 */
public abstract class ActivityLaundryserviceBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RelativeLayout gridItemApplyMenu;

  @NonNull
  public final RelativeLayout gridItemConfirmItem;

  @NonNull
  public final RelativeLayout gridItemOrderItem;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Only subclasses call this; _localFieldCount is the number of observable fields the subclass
   * tracks, and each view argument must already be cast to its field's type.
   */
  protected ActivityLaundryserviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBack,
      RelativeLayout gridItemApplyMenu,
      RelativeLayout gridItemConfirmItem,
      RelativeLayout gridItemOrderItem,
      RecyclerView rvMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBack = flBack;
    this.gridItemApplyMenu = gridItemApplyMenu;
    this.gridItemConfirmItem = gridItemConfirmItem;
    this.gridItemOrderItem = gridItemOrderItem;
    this.rvMenu = rvMenu;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static ActivityLaundryserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLaundryserviceBinding>inflateInternal(inflater, R.layout.activity_laundryservice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaundryserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its XML attributes until it
    // is added to some parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLaundryserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaundryserviceBinding>inflateInternal(inflater, R.layout.activity_laundryservice, null, false, component);
  }

  public static ActivityLaundryserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaundryserviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_laundryservice layout.
    return (ActivityLaundryserviceBinding)bind(component, view, R.layout.activity_laundryservice);
  }
}
