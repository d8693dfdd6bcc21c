/*
 * Gives typed access to the layout_product_information layout: a product name TextView plus three
 * nested bindings for the included shop information, price container and tags layouts. Callers
 * reach inner views through the nested bindings, as in includePriceContainer.textPrice. The
 * factories mirror the other layouts: public overloads pass DataBindingUtil's default component to
 * the deprecated overloads, which call ViewDataBinding with this layout's resource id.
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

public abstract class LayoutProductInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textProductName;

  /**
   * Nested binding for the included shop information layout; its views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutCardShopInformationBinding includeShopInformation;

  /**
   * Nested LayoutPriceContainerBinding, so the price TextViews are reached as
   * includePriceContainer.textPrice and includePriceContainer.textOldPrice.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutPriceContainerBinding includePriceContainer;

  /**
   * Nested LayoutTagsBinding that exposes the TagsView as includeTags.tagsContainer.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutTagsBinding includeTags;

  protected LayoutProductInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textProductName,
      com.renretix.productlist.databinding.LayoutCardShopInformationBinding includeShopInformation,
      com.renretix.productlist.databinding.LayoutPriceContainerBinding includePriceContainer,
      com.renretix.productlist.databinding.LayoutTagsBinding includeTags) {
    // All four view arguments are stored as given; the concrete subclass supplies them from slots
    // 1 to 4 of its mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.textProductName = textProductName;
    this.includeShopInformation = includeShopInformation;
    this.includePriceContainer = includePriceContainer;
    this.includeTags = includeTags;
  }

  @NonNull
  public static LayoutProductInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductInformationBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_product_information, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the layout and its included layouts come back as a detached tree.
    return ViewDataBinding.<LayoutProductInformationBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_product_information, null, false, component);
  }

  public static LayoutProductInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductInformationBinding)bind(component, view, com.renretix.productlist.R.layout.layout_product_information);
  }
}
