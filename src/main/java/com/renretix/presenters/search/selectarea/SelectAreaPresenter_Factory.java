/*
 * Dagger factory that builds SelectAreaPresenter from providers of the session, task scheduler and
 * areas converter.
 */
package com.renretix.presenters.search.selectarea;

import com.renretix.converters.search.AreasConverter;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAreaPresenter_Factory implements Factory<SelectAreaPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<AreasConverter> converterProvider;

  public SelectAreaPresenter_Factory(
      Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<AreasConverter> converterProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public SelectAreaPresenter get() {
    // Each get call asks every provider again and constructs a new presenter. Nothing is cached
    // here.
    return newSelectAreaPresenter(sessionProvider.get(), taskSchedulerProvider.get(), converterProvider.get());
  }

  public static SelectAreaPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<AreasConverter> converterProvider) {
    // Only wraps the providers. No value is read from them until get runs.
    return new SelectAreaPresenter_Factory(sessionProvider, taskSchedulerProvider, converterProvider);
  }

  public static SelectAreaPresenter newSelectAreaPresenter(Session session,
      TaskScheduler taskScheduler, AreasConverter converter) {
    // Builds a presenter directly from already resolved dependencies, without going through the
    // providers.
    return new SelectAreaPresenter(session, taskScheduler, converter);
  }
}
