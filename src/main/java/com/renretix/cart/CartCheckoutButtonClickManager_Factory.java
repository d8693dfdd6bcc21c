/*
 * Builds a CartCheckoutButtonClickManager from providers of its two constructor arguments, a
 * CartStampsManager and a Session. Each get call creates a new manager. create wraps the
 * providers, and newCartCheckoutButtonClickManager builds directly from given values.
 */
package com.renretix.cart;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartCheckoutButtonClickManager_Factory implements Factory<CartCheckoutButtonClickManager> {
  private final Provider<CartStampsManager> cartStampsManagerProvider;

  private final Provider<Session> sessionProvider;

  public CartCheckoutButtonClickManager_Factory(
      Provider<CartStampsManager> cartStampsManagerProvider,
      Provider<Session> sessionProvider) {
    this.cartStampsManagerProvider = cartStampsManagerProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CartCheckoutButtonClickManager get() {
    // Both providers are asked on every call; whether the stamps manager or session is shared
    // depends on their own scope.
    return newCartCheckoutButtonClickManager(cartStampsManagerProvider.get(), sessionProvider.get());
  }

  public static CartCheckoutButtonClickManager_Factory create(
      Provider<CartStampsManager> cartStampsManagerProvider,
      Provider<Session> sessionProvider) {
    return new CartCheckoutButtonClickManager_Factory(cartStampsManagerProvider, sessionProvider);
  }

  /**
   * Bypasses the providers entirely, constructing from the exact instances passed in.
   */
  public static CartCheckoutButtonClickManager newCartCheckoutButtonClickManager(
      CartStampsManager cartStampsManager, Session session) {
    return new CartCheckoutButtonClickManager(cartStampsManager, session);
  }
}
