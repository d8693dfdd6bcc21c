/*
 * Builds OrderStatusConfirmationWrapper instances for Dagger injection. get() takes a Session and
 * a CurrentState from the two stored providers and hands them to the static
 * newOrderStatusConfirmationWrapper(), which callers can also use directly with instances they
 * already hold. create() only wraps the providers.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusConfirmationWrapper_Factory implements Factory<OrderStatusConfirmationWrapper> {
  private final Provider<Session> sessionProvider;

  private final Provider<CurrentState> currentStateProvider;

  public OrderStatusConfirmationWrapper_Factory(Provider<Session> sessionProvider,
      Provider<CurrentState> currentStateProvider) {
    this.sessionProvider = sessionProvider;
    this.currentStateProvider = currentStateProvider;
  }

  @Override
  public OrderStatusConfirmationWrapper get() {
    // The providers are queried on every get(), so whether two wrappers share one Session or
    // CurrentState depends on how those providers are scoped, not on this factory.
    return newOrderStatusConfirmationWrapper(sessionProvider.get(), currentStateProvider.get());
  }

  public static OrderStatusConfirmationWrapper_Factory create(Provider<Session> sessionProvider,
      Provider<CurrentState> currentStateProvider) {
    return new OrderStatusConfirmationWrapper_Factory(sessionProvider, currentStateProvider);
  }

  public static OrderStatusConfirmationWrapper newOrderStatusConfirmationWrapper(Session session,
      CurrentState currentState) {
    return new OrderStatusConfirmationWrapper(session, currentState);
  }
}
