/*
 * Typed access for the item_pair_product_list_row_shimmer layout, with no child view fields, only
 * the root from the base class. The inflate overloads lacking a component forward
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id, and bind does the same for a view that
 * already exists.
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

public abstract class ItemPairProductListRowShimmerBinding extends ViewDataBinding {
  /**
   * Takes no views; ItemPairProductListRowShimmerBindingImpl keeps the root itself.
   */
  protected ItemPairProductListRowShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPairProductListRowShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the new view out of root, which only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPairProductListRowShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPairProductListRowShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_pair_product_list_row_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPairProductListRowShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPairProductListRowShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ItemPairProductListRowShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_pair_product_list_row_shimmer, null, false, component);
  }

  public static ItemPairProductListRowShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPairProductListRowShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding built, so the view should be this layout's root.
    return (ItemPairProductListRowShimmerBinding)bind(component, view, com.renretix.productlist.R.layout.item_pair_product_list_row_shimmer);
  }
}
