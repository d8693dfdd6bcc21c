/*
 * Dagger factory for SubscriptionsListTrackingHandler, which takes no dependencies; get builds a
 * new handler on every call.
 */
package com.renretix.loyalties.tracking.handlers;

import dagger.internal.Factory;

public final class SubscriptionsListTrackingHandler_Factory implements Factory<SubscriptionsListTrackingHandler> {
  /**
   * One shared factory is enough because it holds no state, so create always returns this same
   * object.
   */
  private static final SubscriptionsListTrackingHandler_Factory INSTANCE = new SubscriptionsListTrackingHandler_Factory();

  @Override
  public SubscriptionsListTrackingHandler get() {
    return newSubscriptionsListTrackingHandler();
  }

  public static SubscriptionsListTrackingHandler_Factory create() {
    return INSTANCE;
  }

  public static SubscriptionsListTrackingHandler newSubscriptionsListTrackingHandler() {
    return new SubscriptionsListTrackingHandler();
  }
}
