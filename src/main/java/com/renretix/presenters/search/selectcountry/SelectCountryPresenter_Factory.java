/*
 * Dagger factory that builds a SelectCountryPresenter from a session provider and a task scheduler
 * provider. get asks both providers again on every call, so each call yields a new presenter.
 * create only wraps the providers.
 */
package com.renretix.presenters.search.selectcountry;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCountryPresenter_Factory implements Factory<SelectCountryPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public SelectCountryPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public SelectCountryPresenter get() {
    // The session is requested before the scheduler, in the constructor's argument order.
    return new SelectCountryPresenter(sessionProvider.get(), taskSchedulerProvider.get());
  }

  public static SelectCountryPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new SelectCountryPresenter_Factory(sessionProvider, taskSchedulerProvider);
  }

  /**
   * Builds a presenter straight from ready values, with no providers involved.
   */
  public static SelectCountryPresenter newSelectCountryPresenter(Session session, TaskScheduler taskScheduler) {
    return new SelectCountryPresenter(session, taskScheduler);
  }
}
