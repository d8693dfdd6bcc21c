/*
 * Hands out JokerGTMHandler objects: create returns the one shared factory, while get and
 * newJokerGTMHandler each build a new handler with no arguments.
 */
package com.renretix.ncr.joker.tracking;

import dagger.internal.Factory;

public final class JokerGTMHandler_Factory implements Factory<JokerGTMHandler> {
  private static final JokerGTMHandler_Factory INSTANCE = new JokerGTMHandler_Factory();

  @Override
  public JokerGTMHandler get() {
    return new JokerGTMHandler();
  }

  public static JokerGTMHandler_Factory create() {
    return INSTANCE;
  }

  public static JokerGTMHandler newJokerGTMHandler() {
    return new JokerGTMHandler();
  }
}
