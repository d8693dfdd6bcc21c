/*
 * Bridges AppModule.provideWalletBalance into a Factory of GetWalletBalance; each get runs the
 * module method once through the static proxy, with no caching.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.wallet.domain.actions.GetWalletBalance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetWalletBalanceFactory implements Factory<GetWalletBalance> {
  private final AppModule module;

  public AppModule_GetWalletBalanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GetWalletBalance get() {
    return proxyGetWalletBalance(module);
  }

  public static AppModule_GetWalletBalanceFactory create(AppModule module) {
    return new AppModule_GetWalletBalanceFactory(module);
  }

  /**
   * Throws with the fixed message when the module returns null, so a missing Koin result fails at
   * injection time.
   */
  public static GetWalletBalance proxyGetWalletBalance(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideWalletBalance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
