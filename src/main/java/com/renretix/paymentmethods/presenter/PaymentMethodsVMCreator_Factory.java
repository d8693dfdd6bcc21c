/*
 * Supplies PaymentMethodsVMCreator instances for Dagger. It builds each one through the Session
 * constructor and then fills the ShopUtils field through the members injector, drawing fresh
 * values from both providers on every get call.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.models.models.Session;
import com.renretix.utils.ShopUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsVMCreator_Factory implements Factory<PaymentMethodsVMCreator> {
  private final Provider<Session> sessionProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  public PaymentMethodsVMCreator_Factory(Provider<Session> sessionProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    this.sessionProvider = sessionProvider;
    this.shopUtilsProvider = shopUtilsProvider;
  }

  @Override
  public PaymentMethodsVMCreator get() {
    // The constructor runs before field injection, so shopUtils is still null until the next line.
    PaymentMethodsVMCreator instance = newPaymentMethodsVMCreator(sessionProvider.get());
    PaymentMethodsVMCreator_MembersInjector.injectShopUtils(instance, shopUtilsProvider.get());
    return instance;
  }

  public static PaymentMethodsVMCreator_Factory create(Provider<Session> sessionProvider,
      Provider<ShopUtils> shopUtilsProvider) {
    return new PaymentMethodsVMCreator_Factory(sessionProvider, shopUtilsProvider);
  }

  public static PaymentMethodsVMCreator newPaymentMethodsVMCreator(Session session) {
    return new PaymentMethodsVMCreator(session);
  }
}
