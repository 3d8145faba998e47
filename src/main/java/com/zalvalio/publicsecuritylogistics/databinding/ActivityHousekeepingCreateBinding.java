/*
 * Holds typed references to the fifteen views of the housekeeping create form, including five
 * EditTexts, three FrameLayouts, an ImageView, five TextViews and a next Button. The inflate
 * overloads build the views from R.layout.activity_housekeeping_create, and the bind overloads
 * wrap views that already exist. Overloads without a component forward to their counterparts with
 * DataBindingUtil.getDefaultComponent(). The protected constructor assigns each view once to a
 * public final field.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_housekeeping_create.
 */
public abstract class ActivityHousekeepingCreateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  /**
   * flAdd and flReduce are FrameLayouts that sit on either side of tvNum in the subclass's id
   * table.
   */
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flReduce;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * The TextView fields follow alphabetical order, so tvServiceNum comes last even though its slot
   * is earlier than tvNum's.
   */
  @NonNull
  public final TextView tvServiceNum;

  /**
   * Parameters are sorted by field name, so btnNext comes first even though its view is last in
   * the layout. A subclass that passes two EditTexts in the wrong order would compile and bind,
   * for example, etPhone to the address view.
   */
  protected ActivityHousekeepingCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      EditText etAddress,
      EditText etArea,
      EditText etContact,
      EditText etPhone,
      EditText etRemark,
      FrameLayout flAdd,
      FrameLayout flBack,
      FrameLayout flReduce,
      ImageView img,
      TextView tvDesc,
      TextView tvName,
      TextView tvNum,
      TextView tvPrice,
      TextView tvServiceNum) {
    // The local field count is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.etArea = etArea;
    this.etContact = etContact;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.flAdd = flAdd;
    this.flBack = flBack;
    this.flReduce = flReduce;
    this.img = img;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvServiceNum = tvServiceNum;
  }

  @NonNull
  public static ActivityHousekeepingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true, then returns the
    // binding for the new tree.
    return ViewDataBinding.<ActivityHousekeepingCreateBinding>inflateInternal(inflater, R.layout.activity_housekeeping_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must add the returned root to the window or to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHousekeepingCreateBinding>inflateInternal(inflater, R.layout.activity_housekeeping_create, null, false, component);
  }

  public static ActivityHousekeepingCreateBinding bind(@NonNull View view) {
    // Expects the root view of this layout, already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found or created for the view to this type.
    return (ActivityHousekeepingCreateBinding)bind(component, view, R.layout.activity_housekeeping_create);
  }
}
