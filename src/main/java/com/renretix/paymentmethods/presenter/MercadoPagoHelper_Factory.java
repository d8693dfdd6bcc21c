/*
 * Builds MercadoPagoHelper objects for Dagger from three Providers: the payment method list, the
 * Context and the PaymentDataRepository. Each get() asks every provider at call time and returns a
 * new helper. create wraps the providers into a factory, and newMercadoPagoHelper builds a helper
 * straight from plain values.
 */
package com.renretix.paymentmethods.presenter;

import android.content.Context;

import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.payments.repositories.PaymentDataRepository;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class MercadoPagoHelper_Factory implements Factory<MercadoPagoHelper> {
  private final Provider<List<PaymentMethod>> paymentMethodsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<PaymentDataRepository> paymentDataRepositoryProvider;

  public MercadoPagoHelper_Factory(Provider<List<PaymentMethod>> paymentMethodsProvider,
      Provider<Context> contextProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    this.paymentMethodsProvider = paymentMethodsProvider;
    this.contextProvider = contextProvider;
    this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
  }

  @Override
  public MercadoPagoHelper get() {
    // The arguments follow the helper constructor's order: list, context, repository.
    return new MercadoPagoHelper(paymentMethodsProvider.get(), contextProvider.get(), paymentDataRepositoryProvider.get());
  }

  public static MercadoPagoHelper_Factory create(Provider<List<PaymentMethod>> paymentMethodsProvider,
      Provider<Context> contextProvider,
      Provider<PaymentDataRepository> paymentDataRepositoryProvider) {
    return new MercadoPagoHelper_Factory(paymentMethodsProvider, contextProvider, paymentDataRepositoryProvider);
  }

  public static MercadoPagoHelper newMercadoPagoHelper(List<PaymentMethod> paymentMethods,
      Context context, PaymentDataRepository paymentDataRepository) {
    return new MercadoPagoHelper(paymentMethods, context, paymentDataRepository);
  }
}
