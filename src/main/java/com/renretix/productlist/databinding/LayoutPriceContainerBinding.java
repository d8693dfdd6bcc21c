/*
 * Gives typed access to the layout_price_container layout and its two TextViews, textPrice and
 * textOldPrice, which are set once in the constructor for callers to read. The inflate and bind
 * overloads follow one pattern. The public ones fetch DataBindingUtil's default component and hand
 * it to the deprecated ones, which call ViewDataBinding with this layout's resource id.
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

public abstract class LayoutPriceContainerBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor; the concrete subclass passes the view it mapped to slot
   * 1.
   */
  @NonNull
  public final android.widget.TextView textPrice;

  /**
   * Filled from slot 2 of the mapped views, the one whose id is textOldPrice.
   */
  @NonNull
  public final android.widget.TextView textOldPrice;

  protected LayoutPriceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textPrice,
      android.widget.TextView textOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrice = textPrice;
    this.textOldPrice = textOldPrice;
  }

  @NonNull
  public static LayoutPriceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding; when attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPriceContainerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_price_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPriceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceContainerBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_price_container, null, false, component);
  }

  public static LayoutPriceContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPriceContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id from an already inflated view and casts it to this
    // type.
    return (LayoutPriceContainerBinding)bind(component, view, com.renretix.productlist.R.layout.layout_price_container);
  }
}
