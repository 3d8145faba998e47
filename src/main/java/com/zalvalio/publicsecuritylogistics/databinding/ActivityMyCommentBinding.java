/*
 * Gives typed, final access to the fl_back and fl_delete FrameLayouts and the RecyclerView of the
 * my-comment layout, plus static factories that produce a binding for
 * R.layout.activity_my_comment. The overloads without a component argument look up
 * DataBindingUtil's default component and delegate to the matching deprecated overload, which does
 * the inflating or binding.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_my_comment.
 */
public abstract class ActivityMyCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  /**
   * Filled from slot 2 of the concrete binding's array, the view with id fl_delete.
   */
  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityMyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      FrameLayout flDelete,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flDelete = flDelete;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned binding's root
    // stays unattached.
    return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCommentBinding>inflateInternal(inflater, R.layout.activity_my_comment, null, false, component);
  }

  public static ActivityMyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an activity_my_comment layout.
    return (ActivityMyCommentBinding)bind(component, view, R.layout.activity_my_comment);
  }
}
