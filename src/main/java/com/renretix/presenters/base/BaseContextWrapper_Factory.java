/*
 * Dagger factory for BaseContextWrapper. Each get call reads a fresh Context and Session from the
 * providers and builds a new wrapper, so nothing is cached here. create wires the providers, and
 * newBaseContextWrapper builds an instance straight from values that are already resolved.
 */
package com.renretix.presenters.base;

import android.content.Context;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseContextWrapper_Factory implements Factory<BaseContextWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  public BaseContextWrapper_Factory(Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BaseContextWrapper get() {
    return new BaseContextWrapper(contextProvider.get(), sessionProvider.get());
  }

  public static BaseContextWrapper_Factory create(Provider<Context> contextProvider,
      Provider<Session> sessionProvider) {
    return new BaseContextWrapper_Factory(contextProvider, sessionProvider);
  }

  public static BaseContextWrapper newBaseContextWrapper(Context context, Session session) {
    return new BaseContextWrapper(context, session);
  }
}
