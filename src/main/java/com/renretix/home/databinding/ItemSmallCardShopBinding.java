/*
 * Declares handles to the five child views of the small shop card layout, and static factories to
 * inflate or bind that layout. The overloads without a component supply the default component and
 * forward to those that take one. ViewDataBinding then builds the concrete binding. No bindable
 * variables are declared, so callers fill the views through these public fields.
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

public abstract class ItemSmallCardShopBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView logo;

  @NonNull
  public final android.widget.TextView badge;

  @NonNull
  public final android.widget.TextView deliveryCost;

  @NonNull
  public final android.widget.TextView deliveryTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView favourite;

  /**
   * The superclass stores the component, root and observed field count; then the five child views
   * are stored.
   */
  protected ItemSmallCardShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView logo,
      android.widget.TextView badge,
      android.widget.TextView deliveryCost,
      android.widget.TextView deliveryTime,
      androidx.appcompat.widget.AppCompatImageView favourite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.badge = badge;
    this.deliveryCost = deliveryCost;
    this.deliveryTime = deliveryTime;
    this.favourite = favourite;
  }

  @NonNull
  public static ItemSmallCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the small card layout and returns the binding for it.
    return ViewDataBinding.<ItemSmallCardShopBinding>inflateInternal(inflater, R.layout.item_small_card_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmallCardShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSmallCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSmallCardShopBinding>inflateInternal(inflater, R.layout.item_small_card_shop, null, false, component);
  }

  public static ItemSmallCardShopBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmallCardShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding for this layout ID is cast to this type.
    return (ItemSmallCardShopBinding)bind(component, view, R.layout.item_small_card_shop);
  }
}
