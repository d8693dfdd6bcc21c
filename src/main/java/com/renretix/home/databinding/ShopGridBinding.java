/*
 * Gives typed entry points to the shop_grid layout, which exposes no views or variables of its
 * own. The overloads without a component supply DataBindingUtil's default component and delegate
 * to the deprecated overloads, which inflate or bind with this layout's id.
 */
package com.renretix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.home.R;

public abstract class ShopGridBinding extends ViewDataBinding {
  /**
   * Forwards the local field count; the subclass passes 0.
   */
  protected ShopGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShopGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shop_grid. With attachToRoot false, root only determines layout params.
    return ViewDataBinding.<ShopGridBinding>inflateInternal(inflater, R.layout.shop_grid, root, attachToRoot, component);
  }

  @NonNull
  public static ShopGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the caller attaches the view.
    return ViewDataBinding.<ShopGridBinding>inflateInternal(inflater, R.layout.shop_grid, null, false, component);
  }

  public static ShopGridBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base class's binding for this layout id on the view.
    return (ShopGridBinding)bind(component, view, R.layout.shop_grid);
  }
}
