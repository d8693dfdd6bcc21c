/*
 * Inflates or binds the layout_shop_carousel resource and returns its binding, which exposes
 * neither child views nor variables. The overloads without a component pick up DataBindingUtil's
 * default component and forward to the deprecated ones, which pass the layout id on to
 * ViewDataBinding.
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

public abstract class LayoutShopCarouselBinding extends ViewDataBinding {
  protected LayoutShopCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Called by a subclass with the number of observed fields, which is 0 in the shown one.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only if attachToRoot is true; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutShopCarouselBinding>inflateInternal(inflater, R.layout.layout_shop_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShopCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShopCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the root to a hierarchy.
    return ViewDataBinding.<LayoutShopCarouselBinding>inflateInternal(inflater, R.layout.layout_shop_carousel, null, false, component);
  }

  public static LayoutShopCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShopCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view that is the root of layout_shop_carousel.
    return (LayoutShopCarouselBinding)bind(component, view, R.layout.layout_shop_carousel);
  }
}
