/*
 * Supplies PersuasionHandler instances through Dagger's Factory interface. The two providers are
 * held, and each get() call asks both for a value and hands them to newPersuasionHandler, which
 * calls the constructor directly; create is the static way to build the factory itself.
 */
package com.renretix.shopdetail.persuasion;

import com.renretix.models.models.Session;
import com.renretix.shopdetail.ShopDetailContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersuasionHandler_Factory implements Factory<PersuasionHandler> {
  private final Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider;

  private final Provider<Session> sessionProvider;

  public PersuasionHandler_Factory(
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<Session> sessionProvider) {
    this.shopDetailContextWrapperProvider = shopDetailContextWrapperProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PersuasionHandler get() {
    // The wrapper is passed first and the session second, matching the constructor's parameter
    // order; a fresh value is requested from each provider on every call.
    return newPersuasionHandler(shopDetailContextWrapperProvider.get(), sessionProvider.get());
  }

  public static PersuasionHandler_Factory create(
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<Session> sessionProvider) {
    return new PersuasionHandler_Factory(shopDetailContextWrapperProvider, sessionProvider);
  }

  public static PersuasionHandler newPersuasionHandler(
      ShopDetailContextWrapper shopDetailContextWrapper, Session session) {
    return new PersuasionHandler(shopDetailContextWrapper, session);
  }
}
