/*
 * Exposes the item_product_without_photo layout as a clickable view plus a nested binding for an
 * included layout, with static factories that inflate the layout or attach to an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to their twins. Those
 * twins call ViewDataBinding.inflateInternal or bind with this layout's id.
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

public abstract class ItemProductWithoutPhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickableView;

  /**
   * This is a nested binding, not a view, and the included layout's views are reached through it.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutProductInformationBinding includeProductInformation;

  /**
   * Both fields are set once, from values the subclass reads out of the mapped bindings array.
   */
  protected ItemProductWithoutPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickableView,
      com.renretix.productlist.databinding.LayoutProductInformationBinding includeProductInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.includeProductInformation = includeProductInformation;
  }

  @NonNull
  public static ItemProductWithoutPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot false it only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductWithoutPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductWithoutPhotoBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_product_without_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductWithoutPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductWithoutPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemProductWithoutPhotoBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_product_without_photo, null, false, component);
  }

  /**
   * Expects a view already inflated from item_product_without_photo and inflates nothing.
   */
  public static ItemProductWithoutPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductWithoutPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductWithoutPhotoBinding)bind(component, view, com.renretix.productlist.R.layout.item_product_without_photo);
  }
}
