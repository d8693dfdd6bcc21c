/*
 * Builds a PaymentStateRepositoryImpl for Dagger. Each get() takes a PaymentState from the held
 * Provider and passes it to the static helper, so whether repositories share one state depends on
 * that provider's scope.
 */
package com.renretix.repository;

import com.renretix.models.models.payment.PaymentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentStateRepositoryImpl_Factory implements Factory<PaymentStateRepositoryImpl> {
  private final Provider<PaymentState> paymentStateProvider;

  public PaymentStateRepositoryImpl_Factory(Provider<PaymentState> paymentStateProvider) {
    this.paymentStateProvider = paymentStateProvider;
  }

  @Override
  public PaymentStateRepositoryImpl get() {
    return newPaymentStateRepositoryImpl(paymentStateProvider.get());
  }

  public static PaymentStateRepositoryImpl_Factory create(
      Provider<PaymentState> paymentStateProvider) {
    return new PaymentStateRepositoryImpl_Factory(paymentStateProvider);
  }

  /**
   * Lets callers that already hold a PaymentState build the repository without going through a
   * Provider.
   */
  public static PaymentStateRepositoryImpl newPaymentStateRepositoryImpl(
      PaymentState paymentState) {
    return new PaymentStateRepositoryImpl(paymentState);
  }
}
