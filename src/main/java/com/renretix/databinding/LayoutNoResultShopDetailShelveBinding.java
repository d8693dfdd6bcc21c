/*
 * Typed entry point for layout_no_result_shop_detail_shelve, which exposes no views and no
 * variables. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the four-argument form. That form has inflateInternal inflate the layout by id and
 * return its binding.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.R;

public abstract class LayoutNoResultShopDetailShelveBinding extends ViewDataBinding {
  protected LayoutNoResultShopDetailShelveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNoResultShopDetailShelveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoResultShopDetailShelveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters. Either way the returned binding's root is the newly inflated view, not
    // root.
    return ViewDataBinding.<LayoutNoResultShopDetailShelveBinding>inflateInternal(inflater, R.layout.layout_no_result_shop_detail_shelve, root, attachToRoot, component);
  }

  public static LayoutNoResultShopDetailShelveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoResultShopDetailShelveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library resolves the
    // binding class from the view's layout tag.
    return (LayoutNoResultShopDetailShelveBinding)bind(component, view, R.layout.layout_no_result_shop_detail_shelve);
  }
}
