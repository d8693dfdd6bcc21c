/*
 * Typed access for the item_header_product_list layout, which exposes no child views, only the
 * root through the base class. Each inflate overload without a component sends DataBindingUtil's
 * default component to the deprecated overload, which calls ViewDataBinding.inflateInternal with
 * this layout id; bind works the same way for a view already inflated.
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

public abstract class ItemHeaderProductListBinding extends ViewDataBinding {
  /**
   * Takes no views because the layout has none with ids; ItemHeaderProductListBindingImpl keeps
   * the root itself.
   */
  protected ItemHeaderProductListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHeaderProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the item view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_header_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the returned root view has no parent layout parameters until the
    // caller attaches it.
    return ViewDataBinding.<ItemHeaderProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_header_product_list, null, false, component);
  }

  public static ItemHeaderProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built, so the view should be the root of
    // item_header_product_list.
    return (ItemHeaderProductListBinding)bind(component, view, com.renretix.productlist.R.layout.item_header_product_list);
  }
}
