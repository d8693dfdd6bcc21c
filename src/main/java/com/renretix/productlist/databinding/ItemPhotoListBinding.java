/*
 * Typed access for the item_photo_list layout: the view named clickableView, the product image and
 * a nested binding for the included product information layout. Inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with this layout id; bind does the same for a view already
 * inflated. ItemPhotoListBindingImpl supplies all three through the protected constructor.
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

public abstract class ItemPhotoListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View clickableView;

  @NonNull
  public final android.widget.ImageView imageProduct;

  /**
   * A binding of its own for layout_product_information, so that layout's views are reached
   * through this field rather than directly.
   */
  @NonNull
  public final com.renretix.productlist.databinding.LayoutProductInformationBinding includeProductInformation;

  protected ItemPhotoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View clickableView,
      android.widget.ImageView imageProduct,
      com.renretix.productlist.databinding.LayoutProductInformationBinding includeProductInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.imageProduct = imageProduct;
    this.includeProductInformation = includeProductInformation;
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPhotoListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_photo_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhotoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the returned root view has no parent layout parameters until attached.
    return ViewDataBinding.<ItemPhotoListBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.item_photo_list, null, false, component);
  }

  public static ItemPhotoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of item_photo_list, since the layout id decides which binding is
    // built.
    return (ItemPhotoListBinding)bind(component, view, com.renretix.productlist.R.layout.item_photo_list);
  }
}
