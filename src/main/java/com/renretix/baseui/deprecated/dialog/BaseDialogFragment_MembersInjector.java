/*
 * Writes a Session into a BaseDialogFragment for Dagger: injectMembers asks the provider for a
 * fresh Session on every call and passes it to the static injectSession, which assigns the
 * fragment's session field directly.
 */
package com.renretix.baseui.deprecated.dialog;

import com.renretix.models.models.Session;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<Session> sessionProvider;

  public BaseDialogFragment_MembersInjector(Provider<Session> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<Session> sessionProvider) {
    return new BaseDialogFragment_MembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectSession(instance, sessionProvider.get());
  }

  public static void injectSession(BaseDialogFragment instance, Session session) {
    instance.session = session;
  }
}
