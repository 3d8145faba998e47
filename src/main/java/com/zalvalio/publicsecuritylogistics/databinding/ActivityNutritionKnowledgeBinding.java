/*
 * Holds the banner, the fl_back FrameLayout and the RecyclerView of the nutrition knowledge layout
 * as public final fields, and supplies static ways to get a binding for
 * R.layout.activity_nutrition_knowledge. Inflation goes through ViewDataBinding.inflateInternal
 * and attaching through ViewDataBinding.bind. Each is reached from a deprecated overload that
 * takes the component, while the other overloads just add DataBindingUtil's default component.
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

import com.youth.banner.Banner;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_nutrition_knowledge.
 */
public abstract class ActivityNutritionKnowledgeBinding extends ViewDataBinding {
  /**
   * Comes from slot 2 of the concrete binding's array, though it is declared first here.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The concrete binding passes 0 for _localFieldCount, so nothing is observed.
   */
  protected ActivityNutritionKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      FrameLayout flBack,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flBack = flBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNutritionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionKnowledgeBinding>inflateInternal(inflater, R.layout.activity_nutrition_knowledge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNutritionKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionKnowledgeBinding>inflateInternal(inflater, R.layout.activity_nutrition_knowledge, null, false, component);
  }

  public static ActivityNutritionKnowledgeBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_nutrition_knowledge layout for the cast below
    // to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNutritionKnowledgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNutritionKnowledgeBinding)bind(component, view, R.layout.activity_nutrition_knowledge);
  }
}
