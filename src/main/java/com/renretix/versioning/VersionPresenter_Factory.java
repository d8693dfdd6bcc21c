/*
 * Dagger factory for VersionPresenter. get() pulls a Session, a TaskScheduler and a
 * VersioningContextWrapper from its providers and builds a new presenter from them, so whether
 * those parts are shared depends on how each provider is scoped.
 */
package com.renretix.versioning;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<VersioningContextWrapper> contextWrapperProvider;

  public VersionPresenter_Factory(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<VersioningContextWrapper> contextWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
  }

  @Override
  public VersionPresenter get() {
    // The providers are read in constructor-argument order on every call, and none of the results
    // is cached here.
    return newVersionPresenter(
        sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get());
  }

  public static VersionPresenter_Factory create(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<VersioningContextWrapper> contextWrapperProvider) {
    return new VersionPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider);
  }

  /**
   * Builds a presenter from ready instances for callers that bypass the providers.
   */
  public static VersionPresenter newVersionPresenter(Session session,
      TaskScheduler taskScheduler, VersioningContextWrapper contextWrapper) {
    return new VersionPresenter(session, taskScheduler, contextWrapper);
  }
}
