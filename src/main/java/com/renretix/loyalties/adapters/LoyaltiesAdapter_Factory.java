/*
 * Supplies LoyaltiesAdapter instances for injection through one shared factory object whose get
 * builds a new adapter on every call, with no dependencies.
 */
package com.renretix.loyalties.adapters;

import dagger.internal.Factory;

public final class LoyaltiesAdapter_Factory implements Factory<LoyaltiesAdapter> {
  private static final LoyaltiesAdapter_Factory INSTANCE = new LoyaltiesAdapter_Factory();

  @Override
  public LoyaltiesAdapter get() {
    return newLoyaltiesAdapter();
  }

  public static LoyaltiesAdapter_Factory create() {
    return INSTANCE;
  }

  public static LoyaltiesAdapter newLoyaltiesAdapter() {
    return new LoyaltiesAdapter();
  }
}
