/*
 * Typed access to the vouchers fragment_checkout_coupons layout. inflate creates its views,
 * attaching them to root only if attachToRoot is true; bind takes an already inflated root view
 * instead. In each pair, the shorter overload supplies DataBindingUtil.getDefaultComponent() to
 * the deprecated overload that takes a component.
 */
package com.renretix.vouchers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCheckoutCouponsBinding extends ViewDataBinding {

  protected FragmentCheckoutCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCheckoutCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentCheckoutCouponsBinding>inflateInternal(inflater, com.renretix.vouchers.R.layout.fragment_checkout_coupons, root, attachToRoot, component);
  }

  public static FragmentCheckoutCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (FragmentCheckoutCouponsBinding)bind(component, view, com.renretix.vouchers.R.layout.fragment_checkout_coupons);
  }
}
