/*
 * Dagger Factory for InformationPresenter that stores three Providers. On each get it resolves one
 * session, one task scheduler and one InformationContextWrapper and passes them to
 * newInformationPresenter, producing a new presenter on every call.
 */
package com.renretix.presenters.information;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<InformationContextWrapper> contextWrapperProvider;

  public InformationPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InformationContextWrapper> contextWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
  }

  @Override
  public InformationPresenter get() {
    // Arguments follow the presenter constructor's order: session, then task scheduler, then
    // wrapper.
    return newInformationPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get());
  }

  /**
   * Each call builds a fresh factory around the given Providers; nothing is shared between
   * factories.
   */
  public static InformationPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<InformationContextWrapper> contextWrapperProvider) {
    return new InformationPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider);
  }

  /**
   * A direct construction path for callers that already hold resolved values, bypassing the
   * Providers.
   */
  public static InformationPresenter newInformationPresenter(Session session,
      TaskScheduler taskScheduler, InformationContextWrapper contextWrapper) {
    return new InformationPresenter(session, taskScheduler, contextWrapper);
  }
}
