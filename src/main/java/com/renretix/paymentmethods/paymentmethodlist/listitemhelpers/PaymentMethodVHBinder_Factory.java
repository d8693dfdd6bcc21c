/*
 * Supplies PaymentMethodVHBinder instances to Dagger. Both get() and newPaymentMethodVHBinder()
 * build a fresh binder, while create() returns one shared factory, because the factory needs no
 * providers.
 */
package com.renretix.paymentmethods.paymentmethodlist.listitemhelpers;

import dagger.internal.Factory;

public final class PaymentMethodVHBinder_Factory implements Factory<PaymentMethodVHBinder> {
  /**
   * The factory holds no state, so a single static instance serves every create() call.
   */
  private static final PaymentMethodVHBinder_Factory INSTANCE = new PaymentMethodVHBinder_Factory();

  @Override
  public PaymentMethodVHBinder get() {
    return new PaymentMethodVHBinder();
  }

  public static PaymentMethodVHBinder_Factory create() {
    return INSTANCE;
  }

  public static PaymentMethodVHBinder newPaymentMethodVHBinder() {
    return new PaymentMethodVHBinder();
  }
}
