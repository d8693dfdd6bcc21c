/*
 * Wraps the payment option item layout and exposes its single image view. It has no bindable
 * variables, so it only gives typed access to that view. Items are created with the inflate
 * overloads, with or without a parent, or an existing inflated view is wrapped with bind.
 * Overloads without a component use DataBindingUtil's default.
 */
package com.renretix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView paymentOptionImage;

  protected PaymentOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView paymentOptionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    // The image view passed in is the one from the inflated layout and stays fixed for the
    // binding's life.
    this.paymentOptionImage = paymentOptionImage;
  }

  @NonNull
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaymentOptionItemBinding>inflateInternal(inflater, com.renretix.R.layout.payment_option_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root's layout params from the layout file are dropped
    // until the caller adds the view somewhere.
    return ViewDataBinding.<PaymentOptionItemBinding>inflateInternal(inflater, com.renretix.R.layout.payment_option_item, null, false, component);
  }

  public static PaymentOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaymentOptionItemBinding)bind(component, view, com.renretix.R.layout.payment_option_item);
  }
}
