/*
 * Typed access to the checkout_fragment layout, exposing the partner info card, a separator view
 * and the checkout recycler. Each inflate and bind overload ends in ViewDataBinding with that
 * layout id. The ones without a component pass DataBindingUtil's default component. No bound
 * variables are declared.
 */
package com.renretix.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renretix.checkout.R;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.renretix.orderui.view.customviews.PartnerInfoCard infoCardView;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final com.renretix.checkout.view.customviews.CheckoutRecycler checkoutRecycler;

  /**
   * The three views arrive already found in the inflated tree, in the order infoCardView,
   * separator, checkoutRecycler, and are kept in final fields.
   */
  protected CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.orderui.view.customviews.PartnerInfoCard infoCardView,
      android.view.View separator,
      com.renretix.checkout.view.customviews.CheckoutRecycler checkoutRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCardView = infoCardView;
    this.separator = separator;
    this.checkoutRecycler = checkoutRecycler;
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new hierarchy is added to root, whose layout parameters are also
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<CheckoutFragmentBinding>inflateInternal(inflater, R.layout.checkout_fragment, null, false, component);
  }

  public static CheckoutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated checkout_fragment layout and casts the result to this
    // type.
    return (CheckoutFragmentBinding)bind(component, view, R.layout.checkout_fragment);
  }
}
