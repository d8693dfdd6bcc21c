/*
 * Declares the bindable small product card of a shelve: five views from item_small_product_shelves
 * and two variables, the product view model and the card's click listener. The setters are
 * abstract, so a subclass stores each variable and schedules the rebind, while the getters read
 * the protected fields. inflate and bind create or attach the binding through ViewDataBinding,
 * using the default component unless one is supplied.
 */
package com.renretix.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSmallProductShelvesBinding extends ViewDataBinding {
  @NonNull
  public final com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout deliveryFeeFree;

  @NonNull
  public final android.widget.TextView textTitleProduct;

  @NonNull
  public final android.widget.TextView textPrice;

  @NonNull
  public final android.widget.TextView textOldPrice;

  @NonNull
  public final android.widget.TextView textViewPricePerUnit;

  /**
   * Null until setModel first runs; the subclass reads it when the view is rebound.
   */
  @Bindable
  protected com.renretix.detail.entities.ui.ProductUiModel mModel;

  /**
   * The listener for the whole card; a null value removes any earlier listener when bindings run.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnItemClick;

  /**
   * The subclass passes in each view after mapping the layout's views by id.
   */
  protected ItemSmallProductShelvesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.detail.views.component.deliveryfeefree.DeliveryFeeFreeLayout deliveryFeeFree,
      android.widget.TextView textTitleProduct,
      android.widget.TextView textPrice,
      android.widget.TextView textOldPrice,
      android.widget.TextView textViewPricePerUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryFeeFree = deliveryFeeFree;
    this.textTitleProduct = textTitleProduct;
    this.textPrice = textPrice;
    this.textOldPrice = textOldPrice;
    this.textViewPricePerUnit = textViewPricePerUnit;
  }

  /**
   * Implementations must mark the model dirty so that the next rebind shows it.
   */
  public abstract void setModel(@Nullable com.renretix.detail.entities.ui.ProductUiModel model);

  @Nullable
  public com.renretix.detail.entities.ui.ProductUiModel getModel() {
    return mModel;
  }

  public abstract void setOnItemClick(@Nullable android.view.View.OnClickListener onItemClick);

  @Nullable
  public android.view.View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemSmallProductShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the overload that takes a component is marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallProductShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmallProductShelvesBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_small_product_shelves, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallProductShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmallProductShelvesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view gets no layout parameters from a container until it is added
    // to one.
    return ViewDataBinding.<ItemSmallProductShelvesBinding>inflateInternal(inflater, com.renretix.detail.R.layout.item_small_product_shelves, null, false, component);
  }

  public static ItemSmallProductShelvesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallProductShelvesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from item_small_product_shelves.
    return (ItemSmallProductShelvesBinding)bind(component, view, com.renretix.detail.R.layout.item_small_product_shelves);
  }
}
