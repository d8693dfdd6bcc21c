/*
 * Builds AllianceDetailTrackingHandler instances for Dagger. get takes a Context and a
 * CurrentState from their providers for the constructor, then sets the ShopListTracker field
 * through the members injector's static helper. Each get call asks every provider again, so
 * whether instances share dependencies depends on how those providers are bound.
 */
package com.renretix.loyalties.tracking.handlers;

import android.content.Context;

import com.renretix.gtmtracking.shoplist.ShopListTracker;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllianceDetailTrackingHandler_Factory implements Factory<AllianceDetailTrackingHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ShopListTracker> shopListTrackerProvider;

  public AllianceDetailTrackingHandler_Factory(Provider<Context> contextProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ShopListTracker> shopListTrackerProvider) {
    this.contextProvider = contextProvider;
    this.currentStateProvider = currentStateProvider;
    this.shopListTrackerProvider = shopListTrackerProvider;
  }

  @Override
  public AllianceDetailTrackingHandler get() {
    AllianceDetailTrackingHandler instance = newAllianceDetailTrackingHandler(contextProvider.get(), currentStateProvider.get());
    // The tracker is assigned only after construction, so the handler's constructor cannot see it.
    AllianceDetailTrackingHandler_MembersInjector.injectShopListTracker(instance, shopListTrackerProvider.get());
    return instance;
  }

  public static AllianceDetailTrackingHandler_Factory create(
      Provider<Context> contextProvider, Provider<CurrentState> currentStateProvider,
      Provider<ShopListTracker> shopListTrackerProvider) {
    return new AllianceDetailTrackingHandler_Factory(contextProvider, currentStateProvider, shopListTrackerProvider);
  }

  /**
   * Builds a handler directly from values already in hand, bypassing the providers; the tracker
   * field is not set by this path.
   */
  public static AllianceDetailTrackingHandler newAllianceDetailTrackingHandler(Context context,
      CurrentState currentState) {
    return new AllianceDetailTrackingHandler(context, currentState);
  }
}
