/*
 * Creates a new CartStampsManager from the session provider on each get call. create wraps the
 * provider, and newCartStampsManager builds directly from a given session.
 */
package com.renretix.cart;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartStampsManager_Factory implements Factory<CartStampsManager> {
  private final Provider<Session> sessionProvider;

  public CartStampsManager_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CartStampsManager get() {
    // The session provider is queried once per created manager.
    return newCartStampsManager(sessionProvider.get());
  }

  public static CartStampsManager_Factory create(Provider<Session> sessionProvider) {
    return new CartStampsManager_Factory(sessionProvider);
  }

  public static CartStampsManager newCartStampsManager(Session session) {
    return new CartStampsManager(session);
  }
}
