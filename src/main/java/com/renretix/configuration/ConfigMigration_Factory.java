/*
 * Supplies ConfigMigration through field injection: get() calls the no-argument constructor and
 * then sets fwfExecutor via ConfigMigration_MembersInjector, so every returned instance has the
 * executor assigned.
 */
package com.renretix.configuration;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigMigration_Factory implements Factory<ConfigMigration> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public ConfigMigration_Factory(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public ConfigMigration get() {
    ConfigMigration instance = newConfigMigration();
    // The executor is assigned only after construction, so ConfigMigration's constructor cannot
    // use it yet.
    ConfigMigration_MembersInjector.injectFwfExecutor(instance, fwfExecutorProvider.get());
    return instance;
  }

  public static ConfigMigration_Factory create(Provider<FwfExecutor> fwfExecutorProvider) {
    return new ConfigMigration_Factory(fwfExecutorProvider);
  }

  public static ConfigMigration newConfigMigration() {
    return new ConfigMigration();
  }
}
