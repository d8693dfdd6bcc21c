/*
 * Dagger factory for BillingPresenter. Each get call reads a Session and a TaskScheduler from the
 * providers and builds a new presenter, whose constructor also resolves the checkout repository,
 * update task and validation strategy from Koin. create wraps the providers, and
 * newBillingPresenter builds straight from resolved values.
 */
package com.renretix.presenters.billing;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingPresenter_Factory implements Factory<BillingPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  public BillingPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public BillingPresenter get() {
    return new BillingPresenter(sessionProvider.get(), taskSchedulerProvider.get());
  }

  public static BillingPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new BillingPresenter_Factory(sessionProvider, taskSchedulerProvider);
  }

  public static BillingPresenter newBillingPresenter(Session session,
      TaskScheduler taskScheduler) {
    return new BillingPresenter(session, taskScheduler);
  }
}
