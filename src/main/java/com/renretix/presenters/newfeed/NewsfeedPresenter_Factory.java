/*
 * Dagger Factory for NewsfeedPresenter that stores Providers for the session, task scheduler,
 * context wrapper and converter. Each get resolves one of each and passes them to
 * newNewsfeedPresenter, so every call yields a new presenter.
 */
package com.renretix.presenters.newfeed;

import com.renretix.converters.newsfeed.NewsfeedConverter;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsfeedPresenter_Factory implements Factory<NewsfeedPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<NewsfeedContextWrapper> contextWrapperProvider;

  private final Provider<NewsfeedConverter> converterProvider;

  public NewsfeedPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<NewsfeedContextWrapper> contextWrapperProvider,
      Provider<NewsfeedConverter> converterProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public NewsfeedPresenter get() {
    // Each Provider is read once per call, so whether presenters share a wrapper or converter
    // depends only on the scope behind each Provider.
    return newNewsfeedPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), converterProvider.get());
  }

  /**
   * Returns a new factory around the given Providers on each call.
   */
  public static NewsfeedPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<NewsfeedContextWrapper> contextWrapperProvider,
      Provider<NewsfeedConverter> converterProvider) {
    return new NewsfeedPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider, converterProvider);
  }

  /**
   * A construction path for values that are already resolved. The NewsfeedTask is not passed here,
   * because the presenter resolves it from Koin itself.
   */
  public static NewsfeedPresenter newNewsfeedPresenter(Session session,
      TaskScheduler taskScheduler, NewsfeedContextWrapper contextWrapper,
      NewsfeedConverter converter) {
    return new NewsfeedPresenter(session, taskScheduler, contextWrapper, converter);
  }
}
