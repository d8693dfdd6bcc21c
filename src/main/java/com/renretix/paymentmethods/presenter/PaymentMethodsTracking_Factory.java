/*
 * Dagger factory for PaymentMethodsTracking. Each get() builds a new instance with the Session
 * taken from the provider, and newPaymentMethodsTracking constructs one directly from a given
 * session.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsTracking_Factory implements Factory<PaymentMethodsTracking> {
  private final Provider<Session> sessionProvider;

  public PaymentMethodsTracking_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PaymentMethodsTracking get() {
    return newPaymentMethodsTracking(sessionProvider.get());
  }

  public static PaymentMethodsTracking_Factory create(Provider<Session> sessionProvider) {
    return new PaymentMethodsTracking_Factory(sessionProvider);
  }

  public static PaymentMethodsTracking newPaymentMethodsTracking(Session session) {
    return new PaymentMethodsTracking(session);
  }
}
