/*
 * Exposes AppModule.provideVoucherFlows as a Factory for one module; get does no caching and
 * forwards each request to the static proxy.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.commons.flows.vouchers.VoucherFlows;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetVoucherFlowsFactory implements Factory<VoucherFlows> {
  private final AppModule module;

  public AppModule_GetVoucherFlowsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VoucherFlows get() {
    return proxyGetVoucherFlows(module);
  }

  public static AppModule_GetVoucherFlowsFactory create(AppModule module) {
    return new AppModule_GetVoucherFlowsFactory(module);
  }

  /**
   * Rejects a null VoucherFlows with the fixed message, so consumers never receive null.
   */
  public static VoucherFlows proxyGetVoucherFlows(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideVoucherFlows(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
