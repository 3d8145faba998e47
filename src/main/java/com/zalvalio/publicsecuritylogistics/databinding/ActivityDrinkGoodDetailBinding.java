/*
 * Holds typed, final references to twelve views of the activity_drink_good_detail layout. These
 * are the back and cart frames, an image, a HrRatingBar, a WebView and seven text views, among
 * them tvName, tvPrice, tvOldprice and tvZhekou. Code obtains the binding through inflate, which
 * creates the layout, or through bind, which wraps a root already inflated. Either way
 * ViewDataBinding builds the concrete subclass, which hands the found views to the protected
 * constructor.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hr.xz.hratingbar.HrRatingBar;
import com.zalvalio.publicsecuritylogistics.R;

/**
 * Typed access to the views of R.layout.activity_drink_good_detail.
 */
public abstract class ActivityDrinkGoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flCart;

  @NonNull
  public final ImageView img;

  @NonNull
  public final HrRatingBar ratingbar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalenum;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvZhekou;

  @NonNull
  public final WebView webView;

  /**
   * Parameters run in field-name order, and the subclass supplies each one from its layout slot.
   * For example, ratingbar is fourth here but comes from slot 10.
   */
  protected ActivityDrinkGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBack,
      FrameLayout flCart,
      ImageView img,
      HrRatingBar ratingbar,
      TextView tvBuy,
      TextView tvName,
      TextView tvOldprice,
      TextView tvPrice,
      TextView tvSalenum,
      TextView tvStore,
      TextView tvZhekou,
      WebView webView) {
    // The local field count sizes the base class's observer storage. The subclass sends 0, since
    // nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBack = flBack;
    this.flCart = flCart;
    this.img = img;
    this.ratingbar = ratingbar;
    this.tvBuy = tvBuy;
    this.tvName = tvName;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.tvSalenum = tvSalenum;
    this.tvStore = tvStore;
    this.tvZhekou = tvZhekou;
    this.webView = webView;
  }

  @NonNull
  public static ActivityDrinkGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and stays null unless it was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrinkGoodDetailBinding>inflateInternal(inflater, R.layout.activity_drink_good_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrinkGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrinkGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, which leaves the caller to place the root, for
    // example through setContentView.
    return ViewDataBinding.<ActivityDrinkGoodDetailBinding>inflateInternal(inflater, R.layout.activity_drink_good_detail, null, false, component);
  }

  public static ActivityDrinkGoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrinkGoodDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for an existing root, keyed by this layout id, and casts it to this type.
    return (ActivityDrinkGoodDetailBinding)bind(component, view, R.layout.activity_drink_good_detail);
  }
}
