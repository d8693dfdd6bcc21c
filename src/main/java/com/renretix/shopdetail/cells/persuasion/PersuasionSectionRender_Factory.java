/*
 * Builds PersuasionSectionRender objects for Dagger, pulling a Session from the held provider each
 * time one is requested.
 */
package com.renretix.shopdetail.cells.persuasion;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersuasionSectionRender_Factory implements Factory<PersuasionSectionRender> {
  private final Provider<Session> sessionProvider;

  public PersuasionSectionRender_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PersuasionSectionRender get() {
    // Every call constructs a fresh render and queries the provider again, so whether renders
    // share one Session depends on how that provider is bound.
    return newPersuasionSectionRender(sessionProvider.get());
  }

  public static PersuasionSectionRender_Factory create(Provider<Session> sessionProvider) {
    return new PersuasionSectionRender_Factory(sessionProvider);
  }

  public static PersuasionSectionRender newPersuasionSectionRender(Session session) {
    return new PersuasionSectionRender(session);
  }
}
