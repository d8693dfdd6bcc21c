/*
 * Fills the session field of an existing PendingBenefitsRenderer. injectMembers asks the provider
 * for a session on each call. The static injectSession is also called by the renderer's factory
 * right after construction, so both paths set the field the same way.
 */
package com.renretix.loyalties.adapters;

import com.renretix.models.models.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PendingBenefitsRenderer_MembersInjector implements MembersInjector<PendingBenefitsRenderer> {
  private final Provider<Session> sessionProvider;

  public PendingBenefitsRenderer_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<PendingBenefitsRenderer> create(
      Provider<Session> sessionProvider) {
    return new PendingBenefitsRenderer_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(PendingBenefitsRenderer instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(PendingBenefitsRenderer instance, Session session) {
    instance.session = session;
  }
}
