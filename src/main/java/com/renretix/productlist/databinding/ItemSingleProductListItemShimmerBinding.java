/*
 * Binding for item_single_product_list_item_shimmer, which exposes no view fields beyond the root.
 * Its static factories inflate the layout or bind an existing view through ViewDataBinding,
 * passing DataBindingUtil.getDefaultComponent() where no component is given.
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

public abstract class ItemSingleProductListItemShimmerBinding extends ViewDataBinding {
  /**
   * With no views exposed, only the base binding state is set.
   */
  protected ItemSingleProductListItemShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSingleProductListItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, only root's layout parameters
    // are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleProductListItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSingleProductListItemShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_single_product_list_item_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleProductListItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleProductListItemShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ItemSingleProductListItemShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_single_product_list_item_shimmer, null, false, component);
  }

  /**
   * Needs a view already inflated from this shimmer layout.
   */
  public static ItemSingleProductListItemShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleProductListItemShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSingleProductListItemShimmerBinding)bind(component, view, com.renretix.productlist.R.layout.item_single_product_list_item_shimmer);
  }
}
