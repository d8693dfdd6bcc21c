/*
 * Dagger factory for PaymentMethodListAdapter that holds providers for the view holder creator and
 * binder. On each get it pulls one of each and passes them to the adapter's injected constructor.
 * Every get returns a new adapter, so callers needing one shared adapter must keep the instance
 * themselves.
 */
package com.renretix.paymentmethods.paymentmethodlist;

import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHBinder;
import com.renretix.paymentmethods.paymentmethodlist.listitemhelpers.PaymentMethodVHCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodListAdapter_Factory implements Factory<PaymentMethodListAdapter> {
  private final Provider<PaymentMethodVHCreator> viewHolderCreatorProvider;

  private final Provider<PaymentMethodVHBinder> viewHolderBinderProvider;

  public PaymentMethodListAdapter_Factory(Provider<PaymentMethodVHCreator> viewHolderCreatorProvider, Provider<PaymentMethodVHBinder> viewHolderBinderProvider) {
    this.viewHolderCreatorProvider = viewHolderCreatorProvider;
    this.viewHolderBinderProvider = viewHolderBinderProvider;
  }

  @Override
  public PaymentMethodListAdapter get() {
    // Creator and binder are fetched on every call, so whether two adapters share them depends on
    // the providers.
    return newPaymentMethodListAdapter(viewHolderCreatorProvider.get(), viewHolderBinderProvider.get());
  }

  public static PaymentMethodListAdapter_Factory create(Provider<PaymentMethodVHCreator> viewHolderCreatorProvider, Provider<PaymentMethodVHBinder> viewHolderBinderProvider) {
    return new PaymentMethodListAdapter_Factory(viewHolderCreatorProvider, viewHolderBinderProvider);
  }

  public static PaymentMethodListAdapter newPaymentMethodListAdapter(PaymentMethodVHCreator viewHolderCreator, PaymentMethodVHBinder viewHolderBinder) {
    return new PaymentMethodListAdapter(viewHolderCreator, viewHolderBinder);
  }
}
