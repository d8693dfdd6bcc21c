/*
 * Supplies UpSellingManager instances, which need no dependencies. create returns one shared
 * factory, while get builds a new manager on every call.
 */
package com.renretix.cart;

import dagger.internal.Factory;

public final class UpSellingManager_Factory implements Factory<UpSellingManager> {
  private static final UpSellingManager_Factory INSTANCE = new UpSellingManager_Factory();

  @Override
  public UpSellingManager get() {
    return newUpSellingManager();
  }

  public static UpSellingManager_Factory create() {
    return INSTANCE;
  }

  public static UpSellingManager newUpSellingManager() {
    return new UpSellingManager();
  }
}
