/*
 * Sets the fwfExecutor field on an existing ConfigMigration; injectMembers asks the provider on
 * every call, while the static injectFwfExecutor lets ConfigMigration_Factory pass an already
 * resolved value.
 */
package com.renretix.configuration;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigMigration_MembersInjector implements MembersInjector<ConfigMigration> {
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public ConfigMigration_MembersInjector(Provider<FwfExecutor> fwfExecutorProvider) {
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<ConfigMigration> create(
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new ConfigMigration_MembersInjector(fwfExecutorProvider);
  }

  @Override
  public void injectMembers(ConfigMigration instance) {
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectFwfExecutor(ConfigMigration instance, FwfExecutor fwfExecutor) {
    // Direct field write, so the field must stay visible to this class; any value already there is
    // overwritten.
    instance.fwfExecutor = fwfExecutor;
  }
}
