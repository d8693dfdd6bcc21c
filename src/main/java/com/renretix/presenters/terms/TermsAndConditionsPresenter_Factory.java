/*
 * Dagger factory that builds a TermsAndConditionsPresenter from a session provider and a task
 * scheduler provider. get asks both providers again on every call, so each call yields a new
 * presenter, and create only wraps the providers.
 */
package com.renretix.presenters.terms;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsAndConditionsPresenter_Factory implements Factory<TermsAndConditionsPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public TermsAndConditionsPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public TermsAndConditionsPresenter get() {
    return new TermsAndConditionsPresenter(sessionProvider.get(), taskSchedulerProvider.get());
  }

  public static TermsAndConditionsPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new TermsAndConditionsPresenter_Factory(sessionProvider, taskSchedulerProvider);
  }

  /**
   * Builds a presenter straight from a session and scheduler the caller already holds, bypassing
   * providers.
   */
  public static TermsAndConditionsPresenter newTermsAndConditionsPresenter(Session session, TaskScheduler taskScheduler) {
    return new TermsAndConditionsPresenter(session, taskScheduler);
  }
}
