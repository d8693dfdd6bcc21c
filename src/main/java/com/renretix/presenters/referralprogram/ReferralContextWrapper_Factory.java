/*
 * Supplies ReferralContextWrapper instances for Dagger. Each get() pulls a Context and a Session
 * from the providers, builds the wrapper through its constructor, and then sets
 * verticalTextManager through the members injector. The field step has to follow construction
 * because that dependency is field-injected, and without it the wrapper would hold a null manager.
 */
package com.renretix.presenters.referralprogram;

import android.content.Context;

import com.renretix.models.models.Session;
import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralContextWrapper_Factory implements Factory<ReferralContextWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public ReferralContextWrapper_Factory(
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  @Override
  public ReferralContextWrapper get() {
    ReferralContextWrapper instance = newReferralContextWrapper(contextProvider.get(), sessionProvider.get());
    // Must run after construction, since the wrapper reads verticalTextManager only when
    // formatting business types.
    ReferralContextWrapper_MembersInjector.injectVerticalTextManager(instance, verticalTextManagerProvider.get());
    return instance;
  }

  public static ReferralContextWrapper_Factory create(
      Provider<Context> contextProvider,
      Provider<Session> sessionProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new ReferralContextWrapper_Factory(contextProvider, sessionProvider, verticalTextManagerProvider);
  }

  /**
   * Builds the wrapper without field injection; a caller using this directly must set
   * verticalTextManager itself.
   */
  public static ReferralContextWrapper newReferralContextWrapper(Context context, Session session) {
    return new ReferralContextWrapper(context, session);
  }
}
