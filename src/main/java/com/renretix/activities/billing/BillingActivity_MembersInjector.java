/*
 * Sets BillingActivity's session field from a Session provider. injectMembers takes one Session
 * from the provider on each call and assigns it through the static injectSession, which can also
 * assign a session directly.
 */
package com.renretix.activities.billing;

import com.renretix.models.models.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<Session> sessionProvider;

  public BillingActivity_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BillingActivity> create(Provider<Session> sessionProvider) {
    return new BillingActivity_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(BillingActivity instance, Session session) {
    instance.session = session;
  }
}
