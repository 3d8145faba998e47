/*
 * Holds final references to eight views of activity_userinfo and offers static factories that
 * either inflate that layout or attach to a view tree already inflated from it. Each overload
 * without a component fetches DataBindingUtil's default component and calls its deprecated
 * counterpart. That counterpart passes R.layout.activity_userinfo to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor only stores
 * the views a subclass has already found, so the fields never change after construction.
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

import com.zalvalio.publicsecuritylogistics.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed access to the views of R.layout.activity_userinfo.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  /**
   * The fields are set once in the constructor, in this alphabetical order, and a subclass must
   * pass its views in the same order.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llIcon;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the person_icon view must be of that
   * class or the cast that produces this argument fails.
   */
  @NonNull
  public final CircleImageView personIcon;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      FrameLayout flBack,
      LinearLayout llIcon,
      CircleImageView personIcon,
      TextView tvDept,
      TextView tvIdcard,
      TextView tvName,
      TextView tvPhone) {
    // _localFieldCount sizes the parent's table of observed fields; ActivityUserinfoBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flBack = flBack;
    this.llIcon = llIcon;
    this.personIcon = personIcon;
    this.tvDept = tvDept;
    this.tvIdcard = tvIdcard;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of activity_userinfo, since ViewDataBinding.bind
    // chooses the binding class from the layout id.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
