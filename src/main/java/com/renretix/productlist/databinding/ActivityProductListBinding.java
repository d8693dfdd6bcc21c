/*
 * Typed view access for the activity_product_list layout, exposing its FrameLayout container. Each
 * inflate overload without a component passes DataBindingUtil's default component to the matching
 * deprecated overload, which calls ViewDataBinding.inflateInternal with the layout id; bind does
 * the same for a view that is already inflated. ActivityProductListBindingImpl fills the field
 * through the protected constructor.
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

public abstract class ActivityProductListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout productListContainer;

  protected ActivityProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout productListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productListContainer = productListContainer;
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.activity_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<ActivityProductListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.activity_product_list, null, false, component);
  }

  public static ActivityProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding is built, so the view should be the root of
    // activity_product_list.
    return (ActivityProductListBinding)bind(component, view, com.renretix.productlist.R.layout.activity_product_list);
  }
}
