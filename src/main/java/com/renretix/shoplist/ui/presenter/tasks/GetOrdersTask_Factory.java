/*
 * Dagger factory that builds GetOrdersTask instances, asking its provider for a
 * ParallelOrderOperationWrapper on each get call. The static helpers create the factory from a
 * provider, or build a task directly from a wrapper.
 */
package com.renretix.shoplist.ui.presenter.tasks;

import com.renretix.shoplist.wrappers.ParallelOrderOperationWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrdersTask_Factory implements Factory<GetOrdersTask> {
  private final Provider<ParallelOrderOperationWrapper> orderOperationWrapperProvider;

  public GetOrdersTask_Factory(Provider<ParallelOrderOperationWrapper> orderOperationWrapperProvider) {
    this.orderOperationWrapperProvider = orderOperationWrapperProvider;
  }

  @Override
  public GetOrdersTask get() {
    // The provider is queried on every call, so whether tasks share one wrapper depends on how
    // that provider is scoped.
    return new GetOrdersTask(orderOperationWrapperProvider.get());
  }

  public static GetOrdersTask_Factory create(Provider<ParallelOrderOperationWrapper> orderOperationWrapperProvider) {
    return new GetOrdersTask_Factory(orderOperationWrapperProvider);
  }

  /** Proxies {@link GetOrdersTask#GetOrdersTask(ParallelOrderOperationWrapper)}. */
  public static GetOrdersTask newGetOrdersTask(ParallelOrderOperationWrapper orderOperationWrapper) {
    return new GetOrdersTask(orderOperationWrapper);
  }
}
