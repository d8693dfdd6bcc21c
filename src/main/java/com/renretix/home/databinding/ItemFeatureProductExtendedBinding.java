/*
 * Declares the child view handles and the bindable item for the extended feature-product layout,
 * plus static factories that inflate or bind that layout. The overloads without a component
 * argument supply the default component and forward to the overloads that take one. Those
 * overloads call into ViewDataBinding, which produces the concrete binding for the layout
 * resource. Subclasses implement setItem, and getItem reads back the stored item field.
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

public abstract class ItemFeatureProductExtendedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout clickableViewContainer;

  @NonNull
  public final android.widget.ImageView imageProduct;

  @NonNull
  public final android.widget.TextView textProductName;

  @NonNull
  public final android.widget.TextView textProductPrice;

  @NonNull
  public final android.widget.TextView textProductOldPrice;

  /**
   * Holds the current item so getItem can return it. A subclass's setItem writes this field and
   * marks bindings dirty.
   */
  @Bindable
  protected com.renretix.home.ui.component.base.BaseFeatureProductUiModel mItem;

  /**
   * The superclass records the component, the root and the number of observed local fields before
   * the five child views are stored.
   */
  protected ItemFeatureProductExtendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout clickableViewContainer,
      android.widget.ImageView imageProduct,
      android.widget.TextView textProductName,
      android.widget.TextView textProductPrice,
      android.widget.TextView textProductOldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableViewContainer = clickableViewContainer;
    this.imageProduct = imageProduct;
    this.textProductName = textProductName;
    this.textProductPrice = textProductPrice;
    this.textProductOldPrice = textProductOldPrice;
  }

  public abstract void setItem(@Nullable com.renretix.home.ui.component.base.BaseFeatureProductUiModel item);

  @Nullable
  public com.renretix.home.ui.component.base.BaseFeatureProductUiModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemFeatureProductExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureProductExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding. The type argument
    // fixes the declared return type.
    return ViewDataBinding.<ItemFeatureProductExtendedBinding>inflateInternal(inflater, R.layout.item_feature_product_extended, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeatureProductExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureProductExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureProductExtendedBinding>inflateInternal(inflater, R.layout.item_feature_product_extended, null, false, component);
  }

  public static ItemFeatureProductExtendedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeatureProductExtendedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a general binding for the layout ID, and the cast narrows it to
    // this type.
    return (ItemFeatureProductExtendedBinding)bind(component, view, R.layout.item_feature_product_extended);
  }
}
