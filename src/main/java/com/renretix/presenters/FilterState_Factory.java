/*
 * Supplies FilterState for Dagger: get() builds a new FilterState on each call, while create()
 * always returns the one shared factory, since the factory holds no state.
 */
package com.renretix.presenters;

import dagger.internal.Factory;

public final class FilterState_Factory implements Factory<FilterState> {
  @Override
  public FilterState get() {
    return newFilterState();
  }

  public static FilterState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterState newFilterState() {
    return new FilterState();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, using the
   * JVM's lazy, thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final FilterState_Factory INSTANCE = new FilterState_Factory();
  }
}
