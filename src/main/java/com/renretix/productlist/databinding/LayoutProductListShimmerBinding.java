/*
 * Gives typed access to the layout_product_list_shimmer layout, whose views are not exposed as
 * fields, so only the root held by ViewDataBinding is reachable. The public inflate and bind
 * overloads look up DataBindingUtil's default component. They delegate to the deprecated
 * overloads, which inflate or bind through ViewDataBinding using this layout's resource id.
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

public abstract class LayoutProductListShimmerBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and local field count unchanged; the concrete subclass passes
   * zero.
   */
  protected LayoutProductListShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutProductListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Nothing is attached unless attachToRoot is true and root is not null.
    return ViewDataBinding.<LayoutProductListShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_product_list_shimmer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProductListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProductListShimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutProductListShimmerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_product_list_shimmer, null, false, component);
  }

  public static LayoutProductListShimmerBinding bind(@NonNull View view) {
    // Works on a view that has already been inflated from this layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductListShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProductListShimmerBinding)bind(component, view, com.renretix.productlist.R.layout.layout_product_list_shimmer);
  }
}
