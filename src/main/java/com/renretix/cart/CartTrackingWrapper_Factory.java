/*
 * Builds a CartTrackingWrapper from a Session provider and a Context provider. Each get call
 * creates a new wrapper, so the constructor's package lookup and Koin resolution repeat on every
 * call. create wraps the providers.
 */
package com.renretix.cart;

import android.content.Context;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartTrackingWrapper_Factory implements Factory<CartTrackingWrapper> {
  private final Provider<Session> sessionProvider;

  private final Provider<Context> contextProvider;

  public CartTrackingWrapper_Factory(Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CartTrackingWrapper get() {
    // Arguments are pulled in constructor order: session first, then context.
    return newCartTrackingWrapper(sessionProvider.get(), contextProvider.get());
  }

  public static CartTrackingWrapper_Factory create(Provider<Session> sessionProvider,
      Provider<Context> contextProvider) {
    return new CartTrackingWrapper_Factory(sessionProvider, contextProvider);
  }

  /**
   * Builds directly from the given session and context, without providers.
   */
  public static CartTrackingWrapper newCartTrackingWrapper(Session session, Context context) {
    return new CartTrackingWrapper(session, context);
  }
}
