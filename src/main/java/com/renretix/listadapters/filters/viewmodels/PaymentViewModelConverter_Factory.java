/*
 * Supplies PaymentViewModelConverter instances: create() returns the one shared factory, while
 * get() and newPaymentViewModelConverter() build a new converter on every call.
 */
package com.renretix.listadapters.filters.viewmodels;

import dagger.internal.Factory;

public final class PaymentViewModelConverter_Factory implements Factory<PaymentViewModelConverter> {
  private static final PaymentViewModelConverter_Factory INSTANCE = new PaymentViewModelConverter_Factory();

  public static PaymentViewModelConverter_Factory create() {
    return INSTANCE;
  }

  public static PaymentViewModelConverter newPaymentViewModelConverter() {
    return new PaymentViewModelConverter();
  }

  @Override
  public PaymentViewModelConverter get() {
    return new PaymentViewModelConverter();
  }
}
