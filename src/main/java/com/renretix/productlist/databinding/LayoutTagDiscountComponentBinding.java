/*
 * Gives typed access to the layout_tag_discount_component layout: tagContainer is the layout's
 * FrameLayout root and textDiscountAmount the TextView inside it. Both are final fields filled by
 * the constructor. The public factories pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind through ViewDataBinding with this layout's resource id.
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

public abstract class LayoutTagDiscountComponentBinding extends ViewDataBinding {
  /**
   * Holds the same view as the binding's root, since the subclass passes slot 0 here.
   */
  @NonNull
  public final android.widget.FrameLayout tagContainer;

  /**
   * Filled from slot 1, the view whose id is textDiscountAmount.
   */
  @NonNull
  public final android.widget.TextView textDiscountAmount;

  protected LayoutTagDiscountComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout tagContainer,
      android.widget.TextView textDiscountAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.textDiscountAmount = textDiscountAmount;
  }

  @NonNull
  public static LayoutTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; root only lends layout params when attachToRoot
    // is false.
    return ViewDataBinding.<LayoutTagDiscountComponentBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tag_discount_component, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTagDiscountComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTagDiscountComponentBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_tag_discount_component, null, false, component);
  }

  public static LayoutTagDiscountComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagDiscountComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view and casts it to this type.
    return (LayoutTagDiscountComponentBinding)bind(component, view, com.renretix.productlist.R.layout.layout_tag_discount_component);
  }
}
