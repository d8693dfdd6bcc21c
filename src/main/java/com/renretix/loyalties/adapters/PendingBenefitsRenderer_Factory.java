/*
 * Builds a PendingBenefitsRenderer in two steps: the no-argument constructor, then the session
 * field set through the members injector's static method with a value from the provider. Each get
 * call returns a new renderer and asks the provider again.
 */
package com.renretix.loyalties.adapters;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingBenefitsRenderer_Factory implements Factory<PendingBenefitsRenderer> {
  private final Provider<Session> sessionProvider;

  public PendingBenefitsRenderer_Factory(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PendingBenefitsRenderer get() {
    PendingBenefitsRenderer instance = newPendingBenefitsRenderer();
    PendingBenefitsRenderer_MembersInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }

  public static PendingBenefitsRenderer_Factory create(Provider<Session> sessionProvider) {
    return new PendingBenefitsRenderer_Factory(sessionProvider);
  }

  public static PendingBenefitsRenderer newPendingBenefitsRenderer() {
    return new PendingBenefitsRenderer();
  }
}
