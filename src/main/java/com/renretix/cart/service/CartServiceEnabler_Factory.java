/*
 * Dagger factory that builds a CartServiceEnabler from a CurrentState and a Session supplied by
 * two providers. get() asks both providers for a value on every call, reading currentStateProvider
 * first, and passes the values to newCartServiceEnabler. The factory keeps no built instance
 * between calls. create and newCartServiceEnabler are static entry points that build the factory
 * or the object directly.
 */
package com.renretix.cart.service;

import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartServiceEnabler_Factory implements Factory<CartServiceEnabler> {
  private final Provider<CurrentState> currentStateProvider;

  private final Provider<Session> sessionProvider;

  public CartServiceEnabler_Factory(Provider<CurrentState> currentStateProvider,
      Provider<Session> sessionProvider) {
    this.currentStateProvider = currentStateProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CartServiceEnabler get() {
    return newCartServiceEnabler(currentStateProvider.get(), sessionProvider.get());
  }

  public static CartServiceEnabler_Factory create(Provider<CurrentState> currentStateProvider,
      Provider<Session> sessionProvider) {
    return new CartServiceEnabler_Factory(currentStateProvider, sessionProvider);
  }

  public static CartServiceEnabler newCartServiceEnabler(CurrentState currentState,
      Session session) {
    return new CartServiceEnabler(currentState, session);
  }
}
