/*
 * Supplies TrackingRepeatOrderWrapper instances from a context provider and a payment-methods
 * repository provider. get() reads both providers and builds a new wrapper each time, while create
 * and newTrackingRepeatOrderWrapper build the factory or a wrapper directly.
 */
package com.renretix.presenters.repeatorderdetail;

import android.content.Context;

import com.renretix.models.payments.repositories.PaymentMethodsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingRepeatOrderWrapper_Factory implements Factory<TrackingRepeatOrderWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  public TrackingRepeatOrderWrapper_Factory(Provider<Context> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
  }

  public static TrackingRepeatOrderWrapper_Factory create(Provider<Context> contextProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider) {
    return new TrackingRepeatOrderWrapper_Factory(contextProvider, paymentMethodsRepositoryProvider);
  }

  public static TrackingRepeatOrderWrapper newTrackingRepeatOrderWrapper(Context context,
      PaymentMethodsRepository paymentMethodsRepository) {
    return new TrackingRepeatOrderWrapper(context, paymentMethodsRepository);
  }

  @Override
  public TrackingRepeatOrderWrapper get() {
    return new TrackingRepeatOrderWrapper(contextProvider.get(), paymentMethodsRepositoryProvider.get());
  }
}
