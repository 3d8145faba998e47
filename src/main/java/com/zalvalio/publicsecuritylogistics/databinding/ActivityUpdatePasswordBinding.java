/*
 * Offers typed, non-null access to the five views of the update password layout: a Button, three
 * EditTexts and a back FrameLayout. It also provides the inflate and bind factories. inflate
 * creates the views from R.layout.activity_update_password through inflateInternal, and bind wraps
 * an existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * protected constructor is the only writer of the final fields, which a subclass fills.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_update_password.
 */
public abstract class ActivityUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwd1;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final FrameLayout flBack;

  /**
   * The three EditText parameters are told apart only by position, so a subclass must pass
   * etNewPwd, etNewPwd1 and etOldPwd in exactly this order.
   */
  protected ActivityUpdatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      EditText etNewPwd,
      EditText etNewPwd1,
      EditText etOldPwd,
      FrameLayout flBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.etNewPwd = etNewPwd;
    this.etNewPwd1 = etNewPwd1;
    this.etOldPwd = etOldPwd;
    this.flBack = flBack;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides, as in LayoutInflater, whether the root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding for the new root.
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdatePasswordBinding>inflateInternal(inflater, R.layout.activity_update_password, null, false, component);
  }

  public static ActivityUpdatePasswordBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdatePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for views from R.layout.activity_update_password.
    return (ActivityUpdatePasswordBinding)bind(component, view, R.layout.activity_update_password);
  }
}
