/*
 * Gives typed access to the LinearLayout container of the pair product shimmer layout. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with item_pair_product_shimmer, using
 * the default binding component unless one is passed. bind wraps a view that was already inflated
 * from that layout.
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

public abstract class ItemPairProductShimmerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout pairProductShimmerContainer;

  /**
   * The subclass passes the view it found for the container; the base class keeps the component,
   * the root and the local field count.
   */
  protected ItemPairProductShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout pairProductShimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pairProductShimmerContainer = pairProductShimmerContainer;
  }

  @NonNull
  public static ItemPairProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root; with a null root, only the binding's
    // own view tree is created.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPairProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPairProductShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_pair_product_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPairProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPairProductShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemPairProductShimmerBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_pair_product_shimmer, null, false, component);
  }

  public static ItemPairProductShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPairProductShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_pair_product_shimmer.
    return (ItemPairProductShimmerBinding)bind(component, view, com.renretix.detail.R.layout.item_pair_product_shimmer);
  }
}
