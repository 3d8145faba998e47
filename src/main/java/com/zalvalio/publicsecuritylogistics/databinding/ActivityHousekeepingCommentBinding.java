/*
 * Holds typed references to the views of the housekeeping comment form: a back FrameLayout, eight
 * RadioGroups, twenty RadioButtons, one EditText and a submit Button. The static inflate overloads
 * build the views from the layout resource, and the bind overloads wrap a tree that has already
 * been inflated. Each variant without a component argument forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores each view once in a
 * public final field, so callers read and change the views through these fields.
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
 * Typed access to the views of R.layout.activity_housekeeping_comment.
 */
public abstract class ActivityHousekeepingCommentBinding extends ViewDataBinding {
  /**
   * The only Button among the bound views.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The only EditText among the bound views.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Only the Eight names have four buttons (rbEightOne to rbEightFour); each other numbered name
   * has an "one" and a "two" button.
   */
  @NonNull
  public final RadioButton rbEightFour;

  @NonNull
  public final RadioButton rbEightOne;

  @NonNull
  public final RadioButton rbEightThree;

  @NonNull
  public final RadioButton rbEightTwo;

  @NonNull
  public final RadioButton rbFiveone;

  @NonNull
  public final RadioButton rbFivetwo;

  @NonNull
  public final RadioButton rbFourone;

  @NonNull
  public final RadioButton rbFourtwo;

  @NonNull
  public final RadioButton rbOneone;

  @NonNull
  public final RadioButton rbOnetwo;

  /**
   * This name uses an uppercase Two, unlike rbSevenone; the difference decides its place in the
   * constructor order.
   */
  @NonNull
  public final RadioButton rbSevenTwo;

  @NonNull
  public final RadioButton rbSevenone;

  @NonNull
  public final RadioButton rbSixone;

  @NonNull
  public final RadioButton rbSixtwo;

  @NonNull
  public final RadioButton rbThreeone;

  @NonNull
  public final RadioButton rbThreetwo;

  @NonNull
  public final RadioButton rbTwoone;

  @NonNull
  public final RadioButton rbTwotwo;

  /**
   * Eight RadioGroup fields follow, one for each number word from One to Eight.
   */
  @NonNull
  public final RadioGroup rgEight;

  @NonNull
  public final RadioGroup rgFive;

  @NonNull
  public final RadioGroup rgFour;

  @NonNull
  public final RadioGroup rgOne;

  @NonNull
  public final RadioGroup rgSeven;

  @NonNull
  public final RadioGroup rgSix;

  @NonNull
  public final RadioGroup rgThree;

  @NonNull
  public final RadioGroup rgTwo;

  /**
   * Parameters are in alphabetical order of field name: rbSevenTwo comes before rbSevenone because
   * the uppercase T sorts before the lowercase o, and rbEightFour, rbEightOne, rbEightThree and
   * rbEightTwo sort in that order. The subclass must pass views in exactly this sequence; swapping
   * two RadioButtons would compile and silently bind the wrong one.
   */
  protected ActivityHousekeepingCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      EditText etRemark,
      FrameLayout flBack,
      RadioButton rbEightFour,
      RadioButton rbEightOne,
      RadioButton rbEightThree,
      RadioButton rbEightTwo,
      RadioButton rbFiveone,
      RadioButton rbFivetwo,
      RadioButton rbFourone,
      RadioButton rbFourtwo,
      RadioButton rbOneone,
      RadioButton rbOnetwo,
      RadioButton rbSevenTwo,
      RadioButton rbSevenone,
      RadioButton rbSixone,
      RadioButton rbSixtwo,
      RadioButton rbThreeone,
      RadioButton rbThreetwo,
      RadioButton rbTwoone,
      RadioButton rbTwotwo,
      RadioGroup rgEight,
      RadioGroup rgFive,
      RadioGroup rgFour,
      RadioGroup rgOne,
      RadioGroup rgSeven,
      RadioGroup rgSix,
      RadioGroup rgThree,
      RadioGroup rgTwo) {
    // Passes _localFieldCount through unchanged; the subclass decides how many observable fields
    // are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etRemark = etRemark;
    this.flBack = flBack;
    this.rbEightFour = rbEightFour;
    this.rbEightOne = rbEightOne;
    this.rbEightThree = rbEightThree;
    this.rbEightTwo = rbEightTwo;
    this.rbFiveone = rbFiveone;
    this.rbFivetwo = rbFivetwo;
    this.rbFourone = rbFourone;
    this.rbFourtwo = rbFourtwo;
    this.rbOneone = rbOneone;
    this.rbOnetwo = rbOnetwo;
    this.rbSevenTwo = rbSevenTwo;
    this.rbSevenone = rbSevenone;
    this.rbSixone = rbSixone;
    this.rbSixtwo = rbSixtwo;
    this.rbThreeone = rbThreeone;
    this.rbThreetwo = rbThreetwo;
    this.rbTwoone = rbTwoone;
    this.rbTwotwo = rbTwotwo;
    this.rgEight = rgEight;
    this.rgFive = rgFive;
    this.rgFour = rgFour;
    this.rgOne = rgOne;
    this.rgSeven = rgSeven;
    this.rgSix = rgSix;
    this.rgThree = rgThree;
    this.rgTwo = rgTwo;
  }

  @NonNull
  public static ActivityHousekeepingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent has been called
    // elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_housekeeping_comment, attaching it to root only
    // when attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<ActivityHousekeepingCommentBinding>inflateInternal(inflater, R.layout.activity_housekeeping_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHousekeepingCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHousekeepingCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean layout parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityHousekeepingCommentBinding>inflateInternal(inflater, R.layout.activity_housekeeping_comment, null, false, component);
  }

  public static ActivityHousekeepingCommentBinding bind(@NonNull View view) {
    // Use this when the layout was inflated without data binding; it expects this layout's root
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHousekeepingCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the view cast to this type.
    return (ActivityHousekeepingCommentBinding)bind(component, view, R.layout.activity_housekeeping_comment);
  }
}
