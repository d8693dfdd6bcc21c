/*
 * Dagger factory for Session: create() returns one shared stateless instance, while get() and
 * newSession() each build a fresh Session.
 */
package com.renretix.models.models.profile;

import dagger.internal.Factory;

public final class Session_Factory implements Factory<Session> {
  private static final Session_Factory INSTANCE = new Session_Factory();

  public static Session_Factory create() {
    return INSTANCE;
  }

  public static Session newSession() {
    return new Session();
  }

  @Override
  public Session get() {
    return new Session();
  }
}
