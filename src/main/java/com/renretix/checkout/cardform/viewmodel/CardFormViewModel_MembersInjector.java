/*
 * Populates three fields of a CardFormViewModel after the object exists: a VerticalTextManager, a
 * ShopUtils and an FwfExecutor. The three providers are fixed at construction, and create is a
 * static shortcut to that constructor. injectMembers reads each provider once and passes the
 * result to the matching static setter. The setters are public and independent of each other, so
 * one dependency can be set without touching the others.
 */
package com.renretix.checkout.cardform.viewmodel;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.ShopUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardFormViewModel_MembersInjector implements MembersInjector<CardFormViewModel> {
  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  private final Provider<ShopUtils> shopUtilsProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Callers must pass the providers in this order: verticalTextManager, shopUtils, fwfExecutor.
   * create forwards them in the same order.
   */
  public CardFormViewModel_MembersInjector(
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    this.verticalTextManagerProvider = verticalTextManagerProvider;
    this.shopUtilsProvider = shopUtilsProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<CardFormViewModel> create(
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<ShopUtils> shopUtilsProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    return new CardFormViewModel_MembersInjector(verticalTextManagerProvider, shopUtilsProvider,
        fwfExecutorProvider);
  }

  @Override
  public void injectMembers(CardFormViewModel instance) {
    // Fields are filled in this fixed order, so a provider that throws leaves every later field
    // unset.
    injectVerticalTextManager(instance, verticalTextManagerProvider.get());
    injectShopUtils(instance, shopUtilsProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectVerticalTextManager(CardFormViewModel instance,
      VerticalTextManager verticalTextManager) {
    instance.verticalTextManager = verticalTextManager;
  }

  public static void injectShopUtils(CardFormViewModel instance, ShopUtils shopUtils) {
    instance.shopUtils = shopUtils;
  }

  public static void injectFwfExecutor(CardFormViewModel instance, FwfExecutor fwfExecutor) {
    instance.fwfExecutor = fwfExecutor;
  }
}
