/*
 * Exposes the title text and two divider views of item_section_products as final fields, with
 * static factories that inflate the layout or bind an existing view. Overloads without a component
 * forward DataBindingUtil.getDefaultComponent(). The overloads that take one call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class ItemSectionProductsBinding extends ViewDataBinding {
  /**
   * These are plain views only, because this layout has no included bindings.
   */
  @NonNull
  public final android.view.View bigDividerSection;

  @NonNull
  public final android.widget.TextView textSectionTitle;

  @NonNull
  public final android.view.View bottomDividerSection;

  /**
   * The subclass passes the three views in this order after mapping them from the inflated tree.
   */
  protected ItemSectionProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bigDividerSection,
      android.widget.TextView textSectionTitle,
      android.view.View bottomDividerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigDividerSection = bigDividerSection;
    this.textSectionTitle = textSectionTitle;
    this.bottomDividerSection = bottomDividerSection;
  }

  @NonNull
  public static ItemSectionProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSectionProductsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_section_products, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemSectionProductsBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_section_products, null, false, component);
  }

  /**
   * Works on a view already inflated from item_section_products and reuses that tree.
   */
  public static ItemSectionProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSectionProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSectionProductsBinding)bind(component, view, com.renretix.productlist.R.layout.item_section_products);
  }
}
