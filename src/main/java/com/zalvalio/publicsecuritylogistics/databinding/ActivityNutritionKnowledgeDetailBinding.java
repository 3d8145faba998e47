/*
 * Exposes the fl_back FrameLayout, the tv_title TextView and the webView WebView of the nutrition
 * knowledge detail layout as typed fields. It also provides static inflate and bind factories for
 * R.layout.activity_nutrition_knowledge_detail. Overloads lacking a component obtain
 * DataBindingUtil's default one and forward to the deprecated overloads, which pass the layout id
 * to ViewDataBinding so that it builds the concrete binding.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_nutrition_knowledge_detail.
 */
public abstract class ActivityNutritionKnowledgeDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Slot 3 of the concrete binding's array, found by the webView id.
   */
  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field declaration order, and a subclass must pass its views in this order.
   */
  protected ActivityNutritionKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      TextView tvTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityNutritionKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here ties every binding from this class to
    // activity_nutrition_knowledge_detail.
    return ViewDataBinding.<ActivityNutritionKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_nutrition_knowledge_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNutritionKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNutritionKnowledgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNutritionKnowledgeDetailBinding>inflateInternal(inflater, R.layout.activity_nutrition_knowledge_detail, null, false, component);
  }

  public static ActivityNutritionKnowledgeDetailBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so bound and inflated instances
    // get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNutritionKnowledgeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityNutritionKnowledgeDetailBinding)bind(component, view, R.layout.activity_nutrition_knowledge_detail);
  }
}
