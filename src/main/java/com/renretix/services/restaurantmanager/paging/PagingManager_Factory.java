/*
 * Dagger factory: get and newPagingManager each build a new PagingManager, while create returns
 * one shared factory instance.
 */
package com.renretix.services.restaurantmanager.paging;

import dagger.internal.Factory;

public final class PagingManager_Factory implements Factory<PagingManager> {
  private static final PagingManager_Factory INSTANCE = new PagingManager_Factory();

  @Override
  public PagingManager get() {
    return new PagingManager();
  }

  public static PagingManager_Factory create() {
    return INSTANCE;
  }

  public static PagingManager newPagingManager() {
    return new PagingManager();
  }
}
