/*
 * Builds PaymentGatewayContextWrapper instances for Dagger. Each get() takes a Context from the
 * provider and constructs a fresh wrapper, and nothing is cached here.
 */
package com.renretix.paymentGateway;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentGatewayContextWrapper_Factory implements Factory<PaymentGatewayContextWrapper> {
  private final Provider<Context> contextProvider;

  public PaymentGatewayContextWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentGatewayContextWrapper get() {
    // The Context is fetched from the provider on every call, not once at factory creation.
    return newPaymentGatewayContextWrapper(contextProvider.get());
  }

  public static PaymentGatewayContextWrapper_Factory create(Provider<Context> contextProvider) {
    return new PaymentGatewayContextWrapper_Factory(contextProvider);
  }

  // The static path lets callers that already hold a Context build the wrapper without a provider.
  public static PaymentGatewayContextWrapper newPaymentGatewayContextWrapper(Context context) {
    return new PaymentGatewayContextWrapper(context);
  }
}
