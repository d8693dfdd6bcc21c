/*
 * Builds ShopListTracker objects for Dagger. It holds one Provider each for the Context, the
 * Session and the ShopListTrackerState, and asks all three again on every get(). Each call
 * therefore yields a new tracker whose dependencies are whatever the providers return at that
 * moment.
 */
package com.renretix.gtmtracking.shoplist;

import android.content.Context;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListTracker_Factory implements Factory<ShopListTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<ShopListTrackerState> stateProvider;

  public ShopListTracker_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<ShopListTrackerState> stateProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ShopListTracker get() {
    // The providers are passed in the same order as the ShopListTracker constructor's parameters:
    // context, session, state.
    return new ShopListTracker(contextProvider.get(), sessionProvider.get(), stateProvider.get());
  }

  public static ShopListTracker_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider, Provider<ShopListTrackerState> stateProvider) {
    return new ShopListTracker_Factory(contextProvider, sessionProvider, stateProvider);
  }

  /**
   * Builds a tracker directly from values the caller already has, without going through any
   * Provider.
   */
  public static ShopListTracker newShopListTracker(Context context, Session session,
      ShopListTrackerState state) {
    return new ShopListTracker(context, session, state);
  }
}
