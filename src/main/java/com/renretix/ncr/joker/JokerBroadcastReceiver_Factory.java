/*
 * Supplies JokerBroadcastReceiver objects through a Factory; get and newJokerBroadcastReceiver
 * both call the no-argument constructor, so each call yields a new receiver.
 */
package com.renretix.ncr.joker;

import dagger.internal.Factory;

public final class JokerBroadcastReceiver_Factory implements Factory<JokerBroadcastReceiver> {
  /**
   * A single shared factory, since it keeps no per-instance state; create always returns it.
   */
  private static final JokerBroadcastReceiver_Factory INSTANCE = new JokerBroadcastReceiver_Factory();

  @Override
  public JokerBroadcastReceiver get() {
    return new JokerBroadcastReceiver();
  }

  public static JokerBroadcastReceiver_Factory create() {
    return INSTANCE;
  }

  public static JokerBroadcastReceiver newJokerBroadcastReceiver() {
    return new JokerBroadcastReceiver();
  }
}
