/*
 * Holds typed, non-null references to the three views of the take-out comment layout, and offers
 * static factories that produce an instance. The inflate overloads create the views from the
 * layout resource through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree
 * that already exists. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(). The constructor is protected and the class is abstract,
 * so only a subclass supplies the views it located.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_take_out_comment.
 */
public abstract class ActivityTakeOutCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores each view exactly as the subclass passes it, in field-name order. _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ActivityTakeOutCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      FrameLayout flBack,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityTakeOutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. When attachToRoot is true the
    // inflated root is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // its root view.
    return ViewDataBinding.<ActivityTakeOutCommentBinding>inflateInternal(inflater, R.layout.activity_take_out_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached until a caller adds it, for
    // example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOutCommentBinding>inflateInternal(inflater, R.layout.activity_take_out_comment, null, false, component);
  }

  public static ActivityTakeOutCommentBinding bind(@NonNull View view) {
    // Use this for a view that was already inflated from this layout; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakeOutCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view's layout maps to this binding class.
    return (ActivityTakeOutCommentBinding)bind(component, view, R.layout.activity_take_out_comment);
  }
}
