/*
 * Creates ShelveSectionRender objects for Dagger from a single Session provider.
 */
package com.renretix.shopdetail.cells.shelve;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShelveSectionRender_Factory implements Factory<ShelveSectionRender> {
  private final Provider<Session> sessionProvider;

  public ShelveSectionRender_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ShelveSectionRender get() {
    // A new render is constructed on every get and nothing is cached, so repeated calls yield
    // distinct instances.
    return newShelveSectionRender(sessionProvider.get());
  }

  /**
   * A static shortcut for the constructor, letting binding code obtain the factory without calling
   * new.
   */
  public static ShelveSectionRender_Factory create(Provider<Session> sessionProvider) {
    return new ShelveSectionRender_Factory(sessionProvider);
  }

  public static ShelveSectionRender newShelveSectionRender(Session session) {
    return new ShelveSectionRender(session);
  }
}
