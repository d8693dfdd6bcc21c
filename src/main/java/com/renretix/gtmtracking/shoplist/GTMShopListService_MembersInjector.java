/*
 * Writes a ShopListTracker from its provider into a GTMShopListService's shopListTracker field,
 * through the static injectShopListTracker.
 */
package com.renretix.gtmtracking.shoplist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GTMShopListService_MembersInjector implements MembersInjector<GTMShopListService> {
  private final Provider<ShopListTracker> shopListTrackerProvider;

  public GTMShopListService_MembersInjector(Provider<ShopListTracker> shopListTrackerProvider) {
    this.shopListTrackerProvider = shopListTrackerProvider;
  }

  public static MembersInjector<GTMShopListService> create(Provider<ShopListTracker> shopListTrackerProvider) {
    return new GTMShopListService_MembersInjector(shopListTrackerProvider);
  }

  @Override
  public void injectMembers(GTMShopListService instance) {
    // Calls provider.get once per service instance; whether the tracker is shared depends on the
    // provider.
    injectShopListTracker(instance, shopListTrackerProvider.get());
  }

  public static void injectShopListTracker(GTMShopListService instance, ShopListTracker shopListTracker) {
    // Assigns directly, which needs the field to stay non-private within this package.
    instance.shopListTracker = shopListTracker;
  }
}
