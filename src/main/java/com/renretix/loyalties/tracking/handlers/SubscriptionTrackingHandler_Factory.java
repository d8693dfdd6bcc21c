/*
 * Dagger factory for SubscriptionTrackingHandler, which takes no dependencies, so create returns
 * one shared factory while get still builds a new handler on every call.
 */
package com.renretix.loyalties.tracking.handlers;

import dagger.internal.Factory;

public final class SubscriptionTrackingHandler_Factory implements Factory<SubscriptionTrackingHandler> {
  private static final SubscriptionTrackingHandler_Factory INSTANCE = new SubscriptionTrackingHandler_Factory();

  @Override
  public SubscriptionTrackingHandler get() {
    return newSubscriptionTrackingHandler();
  }

  public static SubscriptionTrackingHandler_Factory create() {
    return INSTANCE;
  }

  public static SubscriptionTrackingHandler newSubscriptionTrackingHandler() {
    return new SubscriptionTrackingHandler();
  }
}
