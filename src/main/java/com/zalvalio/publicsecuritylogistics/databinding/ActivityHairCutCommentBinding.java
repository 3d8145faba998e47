/*
 * Holds typed references to the eight id-carrying views of the hair-cut comment screen: a submit
 * button, a remark field, a back container, a radio group and four radio buttons. Callers get an
 * instance from an inflate overload, which builds the view tree from
 * R.layout.activity_hair_cut_comment, or from bind, which wraps a tree that is already inflated.
 * Every path ends in ViewDataBinding with that layout id. The final fields are filled once,
 * through the protected constructor that ActivityHairCutCommentBindingImpl calls with views it has
 * already located.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_hair_cut_comment.
 */
public abstract class ActivityHairCutCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RadioButton rbFour;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RadioGroup rg;

  /**
   * Stores each view exactly as passed, with no null checks. _localFieldCount tells the base class
   * how many observable fields the subclass watches, and ActivityHairCutCommentBindingImpl passes
   * 0.
   */
  protected ActivityHairCutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etRemark,
      FrameLayout flBack,
      RadioButton rbFour,
      RadioButton rbOne,
      RadioButton rbThree,
      RadioButton rbTwo,
      RadioGroup rg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.flBack = flBack;
    this.rbFour = rbFour;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rg = rg;
  }

  @NonNull
  public static ActivityHairCutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHairCutCommentBinding>inflateInternal(inflater, R.layout.activity_hair_cut_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHairCutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHairCutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is left unattached for the
    // caller to add.
    return ViewDataBinding.<ActivityHairCutCommentBinding>inflateInternal(inflater, R.layout.activity_hair_cut_comment, null, false, component);
  }

  public static ActivityHairCutCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHairCutCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this layout, because the
    // base bind chooses the binding by layout id.
    return (ActivityHairCutCommentBinding)bind(component, view, R.layout.activity_hair_cut_comment);
  }
}
