/*
 * Each get() makes a new AntiFraudManager around whatever AntiFraudConfig the provider returns;
 * create() wraps the provider, and newAntiFraudManager builds from a config already in hand.
 */
package com.renretix.antifraud;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiFraudManager_Factory implements Factory<AntiFraudManager> {
  private final Provider<AntiFraudConfig> antiFraudConfigProvider;

  public AntiFraudManager_Factory(Provider<AntiFraudConfig> antiFraudConfigProvider) {
    this.antiFraudConfigProvider = antiFraudConfigProvider;
  }

  @Override
  public AntiFraudManager get() {
    return newAntiFraudManager(antiFraudConfigProvider.get());
  }

  public static AntiFraudManager_Factory create(Provider<AntiFraudConfig> antiFraudConfigProvider) {
    return new AntiFraudManager_Factory(antiFraudConfigProvider);
  }

  public static AntiFraudManager newAntiFraudManager(AntiFraudConfig antiFraudConfig) {
    return new AntiFraudManager(antiFraudConfig);
  }
}
