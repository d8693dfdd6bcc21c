/*
 * Declares the handles of the big featured-product layout (a clickable container, product image,
 * name, price and old price) and one bindable product model. setItem is abstract so an
 * implementation can mark the item dirty and schedule a rebind, while getItem returns the stored
 * model directly. Static inflate and bind methods produce a binding for item_feature_product_big;
 * the short forms pass DataBindingUtil's default component to the long ones.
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

public abstract class ItemFeatureProductBigBinding extends ViewDataBinding {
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

  @Bindable
  protected com.renretix.home.ui.component.base.BaseFeatureProductUiModel mItem;

  /**
   * The views arrive already found and cast; _localFieldCount goes straight to the base class.
   */
  protected ItemFeatureProductBigBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  /**
   * Implementations store the model and schedule a rebind; the views are not touched inside this
   * call.
   */
  public abstract void setItem(@Nullable com.renretix.home.ui.component.base.BaseFeatureProductUiModel item);

  @Nullable
  public com.renretix.home.ui.component.base.BaseFeatureProductUiModel getItem() {
    // Returns null until setItem has been called.
    return mItem;
  }

  @NonNull
  public static ItemFeatureProductBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureProductBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemFeatureProductBigBinding>inflateInternal(inflater, R.layout.item_feature_product_big, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeatureProductBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeatureProductBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached.
    return ViewDataBinding.<ItemFeatureProductBigBinding>inflateInternal(inflater, R.layout.item_feature_product_big, null, false, component);
  }

  public static ItemFeatureProductBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeatureProductBigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build for the view.
    return (ItemFeatureProductBigBinding)bind(component, view, R.layout.item_feature_product_big);
  }
}
