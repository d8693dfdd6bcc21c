/*
 * Supplies AccessTrackingWrapper objects through one shared, stateless factory instance; get() and
 * newAccessTrackingWrapper() each build a new wrapper with the no-argument constructor.
 */
package com.renretix.access;

import dagger.internal.Factory;

public final class AccessTrackingWrapper_Factory implements Factory<AccessTrackingWrapper> {
  private static final AccessTrackingWrapper_Factory INSTANCE = new AccessTrackingWrapper_Factory();

  @Override
  public AccessTrackingWrapper get() {
    return new AccessTrackingWrapper();
  }

  public static AccessTrackingWrapper_Factory create() {
    return INSTANCE;
  }

  public static AccessTrackingWrapper newAccessTrackingWrapper() {
    return new AccessTrackingWrapper();
  }
}
