/*
 * Declares typed handles for the shopping-cart screen: two Buttons, a back FrameLayout, an
 * ImageView, a plain View, a LinearLayout, a RecyclerView and four TextViews. The protected
 * constructor stores views that a subclass has already resolved. The inflate and bind overloads
 * create or attach a binding for R.layout.activity_shopping_cart, and the non-deprecated ones fill
 * in DataBindingUtil's default component.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_shopping_cart.
 */
public abstract class ActivityShoppingCartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView imgAll;

  /**
   * Typed as View rather than a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTotalprice;

  /**
   * Takes eleven views in a fixed order; a subclass must pass each one in the position of its
   * field.
   */
  protected ActivityShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDelete,
      Button button,
      FrameLayout flBack,
      ImageView imgAll,
      View line,
      LinearLayout llAll,
      RecyclerView recyclerView,
      TextView tvAll,
      TextView tvDate,
      TextView tvEdit,
      TextView tvTotalprice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.button = button;
    this.flBack = flBack;
    this.imgAll = imgAll;
    this.line = line;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvAll = tvAll;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvTotalprice = tvTotalprice;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot true also adds the inflated tree to it.
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must place the root view.
    return ViewDataBinding.<ActivityShoppingCartBinding>inflateInternal(inflater, R.layout.activity_shopping_cart, null, false, component);
  }

  public static ActivityShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShoppingCartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view of this layout and casts the result; a binding of a different class
    // throws ClassCastException.
    return (ActivityShoppingCartBinding)bind(component, view, R.layout.activity_shopping_cart);
  }
}
