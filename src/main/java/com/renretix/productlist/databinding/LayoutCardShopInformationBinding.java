/*
 * Exposes the two text views of layout_card_shop_information as final fields, with static
 * factories that inflate it or bind an existing view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent(), and the others call ViewDataBinding.inflateInternal or
 * bind with this layout's id. ItemProductListBinding holds an instance of this class for its
 * included shop-information section.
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

public abstract class LayoutCardShopInformationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textPartnerName;

  @NonNull
  public final android.widget.TextView textDeliveryTime;

  /**
   * Both fields are set once, from the views the subclass maps out of the inflated tree.
   */
  protected LayoutCardShopInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textPartnerName,
      android.widget.TextView textDeliveryTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPartnerName = textPartnerName;
    this.textDeliveryTime = textDeliveryTime;
  }

  @NonNull
  public static LayoutCardShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCardShopInformationBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_card_shop_information, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCardShopInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCardShopInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent.
    return ViewDataBinding.<LayoutCardShopInformationBinding>inflateInternal(inflater, com.renretix.productlist.R.layout.layout_card_shop_information, null, false, component);
  }

  /**
   * Works on a view already inflated from layout_card_shop_information.
   */
  public static LayoutCardShopInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardShopInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCardShopInformationBinding)bind(component, view, com.renretix.productlist.R.layout.layout_card_shop_information);
  }
}
