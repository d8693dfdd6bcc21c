/*
 * Builds an OfertonGTMHandler from a Context; because the factory holds a context provider, create
 * returns a new factory each time.
 */
package com.renretix.ncr.oferton.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfertonGTMHandler_Factory implements Factory<OfertonGTMHandler> {
  private final Provider<Context> contextProvider;

  public OfertonGTMHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OfertonGTMHandler get() {
    // A Context is requested from the provider on every get, and every call constructs a new
    // handler.
    return new OfertonGTMHandler(contextProvider.get());
  }

  public static OfertonGTMHandler_Factory create(Provider<Context> contextProvider) {
    return new OfertonGTMHandler_Factory(contextProvider);
  }

  public static OfertonGTMHandler newOfertonGTMHandler(Context context) {
    return new OfertonGTMHandler(context);
  }
}
