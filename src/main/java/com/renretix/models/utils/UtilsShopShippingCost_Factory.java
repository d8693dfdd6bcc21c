/*
 * Builds UtilsShopShippingCost for Dagger injection from a Provider of CurrentState held by the
 * factory. newUtilsShopShippingCost bypasses the provider and takes a CurrentState directly.
 */
package com.renretix.models.utils;

import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilsShopShippingCost_Factory implements Factory<UtilsShopShippingCost> {
  private final Provider<CurrentState> currentStateProvider;

  public UtilsShopShippingCost_Factory(Provider<CurrentState> currentStateProvider) {
    this.currentStateProvider = currentStateProvider;
  }

  @Override
  public UtilsShopShippingCost get() {
    // Asks the provider again on every call, so each instance gets whatever CurrentState the
    // provider returns at that moment.
    return new UtilsShopShippingCost(currentStateProvider.get());
  }

  public static UtilsShopShippingCost_Factory create(Provider<CurrentState> currentStateProvider) {
    return new UtilsShopShippingCost_Factory(currentStateProvider);
  }

  public static UtilsShopShippingCost newUtilsShopShippingCost(CurrentState currentState) {
    return new UtilsShopShippingCost(currentState);
  }
}
