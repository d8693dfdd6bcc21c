/*
 * Declares the typed view references and the item variable for the best_seller_carousel_item
 * layout. Static inflate and bind helpers create a binding for that layout, or attach one to an
 * existing view, through ViewDataBinding. A subclass supplies setItem and applies the item to the
 * views.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.baseui.views.carousel.SwimLaneProduct;
import com.renretix.detail.R;

public abstract class BestSellerCarouselItemBinding extends ViewDataBinding {
  /**
   * Views are final and assigned once in the constructor, so they stay tied to the same inflated
   * layout.
   */
  @NonNull
  public final ConstraintLayout containerBestseller;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final TextView textOldPrice;

  @NonNull
  public final TextView textProductName;

  @NonNull
  public final TextView textProductPrice;

  @NonNull
  public final TextView textViewSeePrice;

  /**
   * Held for getItem; only a subclass's setItem assigns it.
   */
  @Bindable
  protected SwimLaneProduct mItem;

  /**
   * _localFieldCount goes to the parent and gives the number of observed fields the subclass uses.
   */
  protected BestSellerCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerBestseller, ImageView imageProduct, TextView textOldPrice,
      TextView textProductName, TextView textProductPrice, TextView textViewSeePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBestseller = containerBestseller;
    this.imageProduct = imageProduct;
    this.textOldPrice = textOldPrice;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textViewSeePrice = textViewSeePrice;
  }

  public abstract void setItem(@Nullable SwimLaneProduct item);

  @Nullable
  public SwimLaneProduct getItem() {
    return mItem;
  }

  @NonNull
  public static BestSellerCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BestSellerCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached: a null root and attachToRoot false are passed
    // on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BestSellerCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BestSellerCarouselItemBinding>inflateInternal(inflater, R.layout.best_seller_carousel_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BestSellerCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BestSellerCarouselItemBinding>inflateInternal(inflater, R.layout.best_seller_carousel_item, root, attachToRoot, component);
  }

  public static BestSellerCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BestSellerCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the returned binding to
    // this type.
    return (BestSellerCarouselItemBinding)bind(component, view, R.layout.best_seller_carousel_item);
  }
}
