/*
 * Creates an AntiFraudConfig from the application Context the provider returns on each get() call;
 * create() wraps the provider, and newAntiFraudConfig builds from a context already in hand.
 */
package com.renretix.antifraud;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiFraudConfig_Factory implements Factory<AntiFraudConfig> {
  private final Provider<Context> applicationContextProvider;

  public AntiFraudConfig_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AntiFraudConfig get() {
    return newAntiFraudConfig(applicationContextProvider.get());
  }

  public static AntiFraudConfig_Factory create(Provider<Context> applicationContextProvider) {
    return new AntiFraudConfig_Factory(applicationContextProvider);
  }

  public static AntiFraudConfig newAntiFraudConfig(Context applicationContext) {
    return new AntiFraudConfig(applicationContext);
  }
}
