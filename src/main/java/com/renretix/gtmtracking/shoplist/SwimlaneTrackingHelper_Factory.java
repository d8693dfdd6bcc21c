/*
 * Lets Dagger obtain SwimlaneTrackingHelper objects. create() always returns the single shared
 * factory, and both get() and newSwimlaneTrackingHelper() build a new helper with its no-argument
 * constructor on each call.
 */
package com.renretix.gtmtracking.shoplist;

import dagger.internal.Factory;

public final class SwimlaneTrackingHelper_Factory implements Factory<SwimlaneTrackingHelper> {
  private static final SwimlaneTrackingHelper_Factory INSTANCE = new SwimlaneTrackingHelper_Factory();

  @Override
  public SwimlaneTrackingHelper get() {
    return new SwimlaneTrackingHelper();
  }

  public static SwimlaneTrackingHelper_Factory create() {
    return INSTANCE;
  }

  public static SwimlaneTrackingHelper newSwimlaneTrackingHelper() {
    return new SwimlaneTrackingHelper();
  }
}
