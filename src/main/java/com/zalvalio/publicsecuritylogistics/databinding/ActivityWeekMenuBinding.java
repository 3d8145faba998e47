/*
 * Holds final references to nine views of activity_week_menu: two FrameLayouts, a RadioGroup, four
 * RadioButtons and two RecyclerViews. It also offers static factories that inflate that layout or
 * attach to an existing view tree. Overloads without a component use DataBindingUtil's default
 * component and call their deprecated counterparts. Those counterparts pass
 * R.layout.activity_week_menu to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * constructor only stores what a subclass supplies.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_week_menu.
 */
public abstract class ActivityWeekMenuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flComment;

  /**
   * The four RadioButtons are stored in alphabetical field order (Four, One, Three, Two), not in
   * numeric order, and subclasses must pass them that way.
   */
  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Both lists are androidx RecyclerViews, so rv_left and rv_right must be of that class or the
   * subclass cast fails.
   */
  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  protected ActivityWeekMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      FrameLayout flComment,
      RadioButton rbFour,
      RadioButton rbOne,
      RadioButton rbThree,
      RadioButton rbTwo,
      RadioGroup rgTab,
      RecyclerView rvLeft,
      RecyclerView rvRight) {
    // _localFieldCount sizes the parent's table of observed fields, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flComment = flComment;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgTab = rgTab;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
  }

  @NonNull
  public static ActivityWeekMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeekMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeekMenuBinding>inflateInternal(inflater, R.layout.activity_week_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeekMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeekMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWeekMenuBinding>inflateInternal(inflater, R.layout.activity_week_menu, null, false, component);
  }

  public static ActivityWeekMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeekMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_week_menu, because
    // ViewDataBinding.bind selects the binding class by layout id.
    return (ActivityWeekMenuBinding)bind(component, view, R.layout.activity_week_menu);
  }
}
