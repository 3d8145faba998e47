/*
 * Holds final references to five views of fragment_cart: a Button, an ImageView, a LinearLayout, a
 * RecyclerView and a TextView. It also offers static factories that inflate that layout or attach
 * to a tree already built from it. Overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts. Those counterparts pass R.layout.fragment_cart to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Typed access to the views of R.layout.fragment_cart.
 */
public abstract class FragmentCartBinding extends ViewDataBinding {
  /**
   * Fields are assigned once, in this alphabetical order, which subclasses must follow when
   * passing views.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final LinearLayout llAll;

  /**
   * recyclerView is an androidx RecyclerView, so the view with that id must be of that class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTotalprice;

  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button,
      ImageView imgAll,
      LinearLayout llAll,
      RecyclerView recyclerView,
      TextView tvTotalprice) {
    // _localFieldCount sizes the parent's observed-field table; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imgAll = imgAll;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvTotalprice = tvTotalprice;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root, while false only borrows root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attaching; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_cart, since ViewDataBinding.bind chooses the
    // class by layout id.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
