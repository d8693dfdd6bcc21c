/*
 * Declares the binding type for checkout_payment_method_row, which exposes its
 * CheckoutWalletWidget as a public field. The inflate overloads build the view tree from that
 * layout resource, either attached to a given parent or standalone. The bind overloads wrap a view
 * that is already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and delegates to the deprecated form that takes one.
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

public abstract class CheckoutPaymentMethodRowBinding extends ViewDataBinding {
  @NonNull
  public final com.renretix.wallet.delivery.checkout.CheckoutWalletWidget checkoutWalletWidget;

  /**
   * Passes _bindingComponent, _root and _localFieldCount straight to ViewDataBinding and stores
   * the widget reference as given.
   */
  protected CheckoutPaymentMethodRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.renretix.wallet.delivery.checkout.CheckoutWalletWidget checkoutWalletWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutWalletWidget = checkoutWalletWidget;
  }

  @NonNull
  public static CheckoutPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the checkout_payment_method_row layout; with a null root,
    // attachToRoot has no effect under LayoutInflater's rules.
    return ViewDataBinding.<CheckoutPaymentMethodRowBinding>inflateInternal(inflater, R.layout.checkout_payment_method_row, root, attachToRoot, component);
  }

  @NonNull
  public static CheckoutPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckoutPaymentMethodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<CheckoutPaymentMethodRowBinding>inflateInternal(inflater, R.layout.checkout_payment_method_row, null, false, component);
  }

  public static CheckoutPaymentMethodRowBinding bind(@NonNull View view) {
    // Uses the default component for wrapping an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutPaymentMethodRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding.bind result for this layout id is cast to this type.
    return (CheckoutPaymentMethodRowBinding)bind(component, view, R.layout.checkout_payment_method_row);
  }
}
