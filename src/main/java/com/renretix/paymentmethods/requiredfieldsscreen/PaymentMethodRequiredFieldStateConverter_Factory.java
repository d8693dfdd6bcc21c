/*
 * Supplies PaymentMethodRequiredFieldStateConverter instances for dependency injection, taking the
 * Context from its provider on each get call.
 */
package com.renretix.paymentmethods.requiredfieldsscreen;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodRequiredFieldStateConverter_Factory implements Factory<PaymentMethodRequiredFieldStateConverter> {
  private final Provider<Context> contextProvider;

  public PaymentMethodRequiredFieldStateConverter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new converter per call, holding whichever Context the provider returns at that
   * moment.
   */
  @Override
  public PaymentMethodRequiredFieldStateConverter get() {
    return new PaymentMethodRequiredFieldStateConverter(contextProvider.get());
  }

  /**
   * Static way to build the factory from a Context provider, equivalent to the constructor.
   */
  public static PaymentMethodRequiredFieldStateConverter_Factory create(
      Provider<Context> contextProvider) {
    return new PaymentMethodRequiredFieldStateConverter_Factory(contextProvider);
  }

  /**
   * Proxies {@link PaymentMethodRequiredFieldStateConverter#PaymentMethodRequiredFieldStateConverter}
   */
  public static PaymentMethodRequiredFieldStateConverter newPaymentMethodRequiredFieldStateConverter(
      Context context) {
    return new PaymentMethodRequiredFieldStateConverter(context);
  }
}
