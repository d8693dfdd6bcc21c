/*
 * Builds CartContextWrapper instances for Dagger. get asks both providers for a Context and a
 * PaymentMethodsRepository and then calls the injected constructor. create wraps the providers
 * into a factory, and newCartContextWrapper skips providers and builds from plain values.
 */
package com.renretix.wrappers;

import android.content.Context;

import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartContextWrapper_Factory implements Factory<CartContextWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public CartContextWrapper_Factory(Provider<Context> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  @Override
  public CartContextWrapper get() {
    // A new wrapper is made on every call; whether wrappers share a context and repository depends
    // only on what the providers return.
    return new CartContextWrapper(contextProvider.get(), paymentMethodsRepositoryProvider.get());
  }

  public static CartContextWrapper_Factory create(Provider<Context> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new CartContextWrapper_Factory(contextProvider, paymentMethodsRepositoryProvider);
  }

  /** Proxies {@link CartContextWrapper#CartContextWrapper} */
  public static CartContextWrapper newCartContextWrapper(Context context,
      PaymentMethodsRepository paymentMethodsRepository) {
    return new CartContextWrapper(context, paymentMethodsRepository);
  }
}
