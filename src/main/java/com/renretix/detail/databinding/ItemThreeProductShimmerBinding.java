/*
 * Typed holder for item_three_product_shimmer, a layout with no bindable variables and no child
 * views exposed as fields. It provides only the inflate and bind factories, which return the
 * concrete subclass for that layout id. The inflated tree is reached through the root view kept by
 * the base class.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemThreeProductShimmerBinding extends ViewDataBinding {
  /**
   * No view arguments, because the subclass maps no child ids and only the root passes to the base
   * class.
   */
  protected ItemThreeProductShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemThreeProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component inflate; attachToRoot decides whether the placeholder is added to root
    // right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreeProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload for this class ends in inflateInternal with the
    // item_three_product_shimmer id.
    return ViewDataBinding.<ItemThreeProductShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_three_product_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThreeProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThreeProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Explicit-component form without a parent; it is marked deprecated.
    return ViewDataBinding.<ItemThreeProductShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_three_product_shimmer, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout, using the default component.
   */
  public static ItemThreeProductShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from item_three_product_shimmer, since that id selects the
   * binding class.
   */
  @Deprecated
  public static ItemThreeProductShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThreeProductShimmerBinding)bind(component, view, com.renretix.detail.R.layout.item_three_product_shimmer);
  }
}
