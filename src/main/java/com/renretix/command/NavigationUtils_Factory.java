/*
 * Builds NavigationUtils objects from four providers: create() only stores the providers, and each
 * get() asks every provider for a value and passes the four values, in the order current state,
 * OrderStatusGTMHandler, CourierFlows, UserActivationFlows, to newNavigationUtils, which calls the
 * constructor. Nothing is resolved until get() runs, and each get() returns a new NavigationUtils,
 * so whether two instances share a dependency depends only on how each provider is scoped.
 */
package com.renretix.command;

import com.renretix.commons.flows.courier.CourierFlows;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationUtils_Factory implements Factory<NavigationUtils> {
  private final Provider<CurrentState> currentStateProvider;

  private final Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider;

  private final Provider<CourierFlows> courierFlowsProvider;

  private final Provider<UserActivationFlows> userActivationFlowsProvider;

  public NavigationUtils_Factory(Provider<CurrentState> currentStateProvider,
      Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
      Provider<CourierFlows> courierFlowsProvider,
      Provider<UserActivationFlows> userActivationFlowsProvider) {
    this.currentStateProvider = currentStateProvider;
    this.orderStatusGTMHandlerProvider = orderStatusGTMHandlerProvider;
    this.courierFlowsProvider = courierFlowsProvider;
    this.userActivationFlowsProvider = userActivationFlowsProvider;
  }

  @Override
  public NavigationUtils get() {
    // The argument order must match the NavigationUtils constructor parameters; swapping two
    // providers of different types would no longer compile.
    return newNavigationUtils(currentStateProvider.get(), orderStatusGTMHandlerProvider.get(), courierFlowsProvider.get(), userActivationFlowsProvider.get());
  }

  public static NavigationUtils_Factory create(Provider<CurrentState> currentStateProvider,
      Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
      Provider<CourierFlows> courierFlowsProvider,
      Provider<UserActivationFlows> userActivationFlowsProvider) {
    return new NavigationUtils_Factory(currentStateProvider, orderStatusGTMHandlerProvider, courierFlowsProvider, userActivationFlowsProvider);
  }

  /**
   * Static so a caller holding concrete values can build NavigationUtils without any providers;
   * the arguments are passed straight through with no null checks.
   */
  public static NavigationUtils newNavigationUtils(CurrentState currentState,
      OrderStatusGTMHandler orderStatusGTMHandler, CourierFlows courierFlows,
      UserActivationFlows userActivationFlows) {
    return new NavigationUtils(currentState, orderStatusGTMHandler, courierFlows, userActivationFlows);
  }
}
