/*
 * Sets the ShopListTracker field on an AllianceDetailTrackingHandler that already exists.
 * injectMembers fetches a tracker from its provider on every call, while the static
 * injectShopListTracker lets the factory perform the same assignment without an injector instance.
 */
package com.renretix.loyalties.tracking.handlers;

import com.renretix.gtmtracking.shoplist.ShopListTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllianceDetailTrackingHandler_MembersInjector implements MembersInjector<AllianceDetailTrackingHandler> {
  private final Provider<ShopListTracker> shopListTrackerProvider;

  public AllianceDetailTrackingHandler_MembersInjector(
      Provider<ShopListTracker> shopListTrackerProvider) {
    this.shopListTrackerProvider = shopListTrackerProvider;
  }

  public static MembersInjector<AllianceDetailTrackingHandler> create(
      Provider<ShopListTracker> shopListTrackerProvider) {
    return new AllianceDetailTrackingHandler_MembersInjector(shopListTrackerProvider);
  }

  @Override
  public void injectMembers(AllianceDetailTrackingHandler instance) {
    injectShopListTracker(instance, shopListTrackerProvider.get());
  }

  public static void injectShopListTracker(AllianceDetailTrackingHandler instance,
      ShopListTracker shopListTracker) {
    // This is a direct field write, so the field must be visible from this package, and a null
    // tracker is stored as given.
    instance.shopListTracker = shopListTracker;
  }
}
