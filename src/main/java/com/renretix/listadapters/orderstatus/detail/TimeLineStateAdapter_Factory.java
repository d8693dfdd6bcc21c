/*
 * Builds TimeLineStateAdapter instances for Dagger, handing each one an
 * OrderStateViewHolderCreator taken from a provider.
 */
package com.renretix.listadapters.orderstatus.detail;

import com.renretix.listadapters.orderstatus.detail.viewholders.OrderStateViewHolderCreator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeLineStateAdapter_Factory implements Factory<TimeLineStateAdapter> {
  private final Provider<OrderStateViewHolderCreator> orderStateViewHolderCreatorProvider;

  public TimeLineStateAdapter_Factory(
      Provider<OrderStateViewHolderCreator> orderStateViewHolderCreatorProvider) {
    this.orderStateViewHolderCreatorProvider = orderStateViewHolderCreatorProvider;
  }

  @Override
  public TimeLineStateAdapter get() {
    // A new adapter is made on every get, and the provider is asked for a creator each time;
    // whether that creator is shared depends on its binding.
    return newTimeLineStateAdapter(orderStateViewHolderCreatorProvider.get());
  }

  public static TimeLineStateAdapter_Factory create(
      Provider<OrderStateViewHolderCreator> orderStateViewHolderCreatorProvider) {
    return new TimeLineStateAdapter_Factory(orderStateViewHolderCreatorProvider);
  }

  /**
   * Static helper that calls the constructor directly, for callers that hold a creator rather than
   * a provider.
   */
  public static TimeLineStateAdapter newTimeLineStateAdapter(
      OrderStateViewHolderCreator orderStateViewHolderCreator) {
    return new TimeLineStateAdapter(orderStateViewHolderCreator);
  }
}
