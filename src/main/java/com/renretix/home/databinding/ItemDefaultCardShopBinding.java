/*
 * Declares the six view handles of the shop card layout (logo, badge, delivery cost and time,
 * favourite icon, name) and the static ways to get a binding for it. The inflate overloads build a
 * new view tree from item_default_card_shop, and the bind overloads wrap a view that already
 * exists. The short forms forward to the longer ones with DataBindingUtil's default component. A
 * subclass constructor fills the final fields once, and the class declares no bindable variables.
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

public abstract class ItemDefaultCardShopBinding extends ViewDataBinding {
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

  @NonNull
  public final android.widget.TextView name;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is passed straight
   * to the base class.
   */
  protected ItemDefaultCardShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView logo,
      android.widget.TextView badge,
      android.widget.TextView deliveryCost,
      android.widget.TextView deliveryTime,
      androidx.appcompat.widget.AppCompatImageView favourite,
      android.widget.TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.badge = badge;
    this.deliveryCost = deliveryCost;
    this.deliveryTime = deliveryTime;
    this.favourite = favourite;
    this.name = name;
  }

  @NonNull
  public static ItemDefaultCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and lets the four-argument overload do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ItemDefaultCardShopBinding>inflateInternal(inflater, R.layout.item_default_card_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDefaultCardShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDefaultCardShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<ItemDefaultCardShopBinding>inflateInternal(inflater, R.layout.item_default_card_shop, null, false, component);
  }

  public static ItemDefaultCardShopBinding bind(@NonNull View view) {
    // Forwards with the default component to the overload that does the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDefaultCardShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which binding to build for the given view.
    return (ItemDefaultCardShopBinding)bind(component, view, R.layout.item_default_card_shop);
  }
}
