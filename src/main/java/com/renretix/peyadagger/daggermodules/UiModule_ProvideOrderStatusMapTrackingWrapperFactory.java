/*
 * Supplies an OrderStatusMapTrackingWrapper by calling
 * UiModule.createOrderStatusMapTrackingWrapper, which constructs a new wrapper on each get call.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.activities.orderstatus.tracking.OrderStatusMapTrackingWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiModule_ProvideOrderStatusMapTrackingWrapperFactory implements Factory<OrderStatusMapTrackingWrapper> {
  private final UiModule module;

  public UiModule_ProvideOrderStatusMapTrackingWrapperFactory(UiModule module) {
    this.module = module;
  }

  public static UiModule_ProvideOrderStatusMapTrackingWrapperFactory create(UiModule module) {
    return new UiModule_ProvideOrderStatusMapTrackingWrapperFactory(module);
  }

  /**
   * Static entry point that raises NullPointerException with the given message if the module
   * returns null.
   */
  public static OrderStatusMapTrackingWrapper proxyProvideOrderStatusMapTrackingWrapper(
      UiModule instance) {
    return Preconditions.checkNotNull(instance.createOrderStatusMapTrackingWrapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderStatusMapTrackingWrapper get() {
    // Each call goes through the module, so no wrapper is shared between get calls.
    return proxyProvideOrderStatusMapTrackingWrapper(module);
  }
}
