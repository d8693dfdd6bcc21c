/*
 * Dagger factory with no inputs: create() always returns the one shared factory, while get()
 * builds a new VersioningContextWrapper on every call.
 */
package com.renretix.versioning;

import dagger.internal.Factory;

public final class VersioningContextWrapper_Factory implements Factory<VersioningContextWrapper> {
  private static final VersioningContextWrapper_Factory INSTANCE = new VersioningContextWrapper_Factory();

  @Override
  public VersioningContextWrapper get() {
    return newVersioningContextWrapper();
  }

  public static VersioningContextWrapper_Factory create() {
    return INSTANCE;
  }

  public static VersioningContextWrapper newVersioningContextWrapper() {
    return new VersioningContextWrapper();
  }
}
