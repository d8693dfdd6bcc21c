/*
 * Typed view access for the fragment_product_list layout, exposing its ProductListHeader and the
 * RecyclerView of products. The inflate overloads without a component hand DataBindingUtil's
 * default component to the deprecated overloads, which call ViewDataBinding.inflateInternal with
 * this layout id, and bind does the same for an inflated view. FragmentProductListBindingImpl
 * supplies both views through the protected constructor.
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

public abstract class FragmentProductListBinding extends ViewDataBinding {
  /**
   * Both view fields are final, annotated non-null and set once in the constructor.
   */
  @NonNull
  public final com.renretix.productlist.view.customviews.ProductListHeader productListHeader;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerProducts;

  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.productlist.view.customviews.ProductListHeader productListHeader,
      androidx.recyclerview.widget.RecyclerView recyclerProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productListHeader = productListHeader;
    this.recyclerProducts = recyclerProducts;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view carries no parent layout parameters until it
    // is attached.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of fragment_product_list, as the layout id here selects the
    // binding that is built.
    return (FragmentProductListBinding)bind(component, view, com.renretix.productlist.R.layout.fragment_product_list);
  }
}
