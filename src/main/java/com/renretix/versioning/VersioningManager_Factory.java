/*
 * Dagger factory with no inputs: create() hands out one shared factory instance, and each get()
 * returns a new VersioningManager.
 */
package com.renretix.versioning;

import dagger.internal.Factory;

public final class VersioningManager_Factory implements Factory<VersioningManager> {
  private static final VersioningManager_Factory INSTANCE = new VersioningManager_Factory();

  @Override
  public VersioningManager get() {
    return newVersioningManager();
  }

  public static VersioningManager_Factory create() {
    return INSTANCE;
  }

  public static VersioningManager newVersioningManager() {
    return new VersioningManager();
  }
}
