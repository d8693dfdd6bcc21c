/*
 * Dagger Factory for InformationContextWrapper. It holds one Context Provider, and get resolves a
 * Context on each call and hands it to newInformationContextWrapper, so every call returns a new
 * wrapper; create also returns a new factory each time.
 */
package com.renretix.presenters.information;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationContextWrapper_Factory implements Factory<InformationContextWrapper> {
  private final Provider<Context> contextProvider;

  public InformationContextWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InformationContextWrapper get() {
    return newInformationContextWrapper(contextProvider.get());
  }

  public static InformationContextWrapper_Factory create(Provider<Context> contextProvider) {
    return new InformationContextWrapper_Factory(contextProvider);
  }

  public static InformationContextWrapper newInformationContextWrapper(Context context) {
    return new InformationContextWrapper(context);
  }
}
