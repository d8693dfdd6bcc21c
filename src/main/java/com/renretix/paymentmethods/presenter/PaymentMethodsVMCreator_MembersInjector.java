package com.renretix.paymentmethods.presenter;

import com.renretix.utils.ShopUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the package-visible shopUtils field of an existing PaymentMethodsVMCreator. It takes the
 * value from a provider when injecting members, or directly through the static method that the
 * factory calls.
 */
public final class PaymentMethodsVMCreator_MembersInjector implements MembersInjector<PaymentMethodsVMCreator> {
  private final Provider<ShopUtils> shopUtilsProvider;

  public PaymentMethodsVMCreator_MembersInjector(Provider<ShopUtils> shopUtilsProvider) {
    this.shopUtilsProvider = shopUtilsProvider;
  }

  public static MembersInjector<PaymentMethodsVMCreator> create(
      Provider<ShopUtils> shopUtilsProvider) {
    return new PaymentMethodsVMCreator_MembersInjector(shopUtilsProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsVMCreator instance) {
    injectShopUtils(instance, shopUtilsProvider.get());
  }

  public static void injectShopUtils(PaymentMethodsVMCreator instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }
}
