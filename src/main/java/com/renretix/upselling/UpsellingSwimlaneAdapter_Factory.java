/*
 * Dagger factory for UpsellingSwimlaneAdapter: get() and newUpsellingSwimlaneAdapter() each build
 * a new adapter with the no-argument constructor, while create() always returns the one shared,
 * stateless factory instance.
 */
package com.renretix.upselling;

import dagger.internal.Factory;

public final class UpsellingSwimlaneAdapter_Factory implements Factory<UpsellingSwimlaneAdapter> {
  private static final UpsellingSwimlaneAdapter_Factory INSTANCE = new UpsellingSwimlaneAdapter_Factory();

  @Override
  public UpsellingSwimlaneAdapter get() {
    return new UpsellingSwimlaneAdapter();
  }

  public static UpsellingSwimlaneAdapter_Factory create() {
    return INSTANCE;
  }

  public static UpsellingSwimlaneAdapter newUpsellingSwimlaneAdapter() {
    return new UpsellingSwimlaneAdapter();
  }
}
