/*
 * Fills the tracking field of an already-built CardFormActivity through Dagger's MembersInjector
 * contract. create wraps a provider, and injectMembers takes one PaymentMethodsTracking from it
 * and hands it to the static setter.
 */
package com.renretix.checkout.cardform;

import com.renretix.paymentmethods.presenter.PaymentMethodsTracking;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFormActivity_MembersInjector implements MembersInjector<CardFormActivity> {
  private final Provider<PaymentMethodsTracking> trackingProvider;

  public CardFormActivity_MembersInjector(Provider<PaymentMethodsTracking> trackingProvider) {
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<CardFormActivity> create(
      Provider<PaymentMethodsTracking> trackingProvider) {
    return new CardFormActivity_MembersInjector(trackingProvider);
  }

  @Override
  public void injectMembers(CardFormActivity instance) {
    // get() runs on every call, so the provider alone decides whether repeated injections share
    // one tracking instance.
    injectTracking(instance, trackingProvider.get());
  }

  public static void injectTracking(CardFormActivity instance, PaymentMethodsTracking tracking) {
    instance.tracking = tracking;
  }
}
