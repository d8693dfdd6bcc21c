/*
 * Exposes the views of the item_product_list layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its twin that takes
 * one. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id. ItemProductListBindingImpl supplies the view instances to the protected constructor, so each
 * field is set once and never reassigned.
 */
package com.renretix.productlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProductListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootGridContainer;

  @NonNull
  public final android.view.View onClickableView;

  @NonNull
  public final android.widget.ImageView imageProduct;

  @NonNull
  public final com.renretix.productlist.view.customviews.TagsView tagViewContainer;

  @NonNull
  public final android.widget.TextView textProductName;

  /**
   * The last three fields hold nested bindings for included layouts rather than plain views, so
   * the views of those sections are reached through these objects.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutTagDiscountComponentBinding discountTagContainer;

  @NonNull
  public final com.renretix.productlist.databinding.LayoutCardShopInformationBinding includeCardShopInformation;

  @NonNull
  public final com.renretix.productlist.databinding.LayoutPriceContainerBinding includePriceContainer;

  /**
   * The caller must pass the views in the order of this parameter list, because each one is stored
   * as given with no check.
   */
  protected ItemProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootGridContainer,
      android.view.View onClickableView,
      android.widget.ImageView imageProduct,
      com.renretix.productlist.view.customviews.TagsView tagViewContainer,
      android.widget.TextView textProductName,
      com.renretix.productlist.databinding.LayoutTagDiscountComponentBinding discountTagContainer,
      com.renretix.productlist.databinding.LayoutCardShopInformationBinding includeCardShopInformation,
      com.renretix.productlist.databinding.LayoutPriceContainerBinding includePriceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootGridContainer = rootGridContainer;
    this.onClickableView = onClickableView;
    this.imageProduct = imageProduct;
    this.tagViewContainer = tagViewContainer;
    this.textProductName = textProductName;
    this.discountTagContainer = discountTagContainer;
    this.includeCardShopInformation = includeCardShopInformation;
    this.includePriceContainer = includePriceContainer;
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only lends layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // container itself.
    return ViewDataBinding.<ItemProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_product_list, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from item_product_list, without inflating anything.
   */
  public static ItemProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the given view.
    return (ItemProductListBinding)bind(component, view, com.renretix.productlist.R.layout.item_product_list);
  }
}
