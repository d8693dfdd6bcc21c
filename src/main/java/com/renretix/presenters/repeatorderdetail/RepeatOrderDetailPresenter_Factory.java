/*
 * Builds RepeatOrderDetailPresenter instances for Dagger from five providers, one for each
 * constructor argument. get() asks every provider for a value and makes a new presenter on each
 * call, so nothing is cached here. The static create and newRepeatOrderDetailPresenter helpers
 * wrap the two constructors for callers that hold providers or plain values.
 */
package com.renretix.presenters.repeatorderdetail;

import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepeatOrderDetailPresenter_Factory implements Factory<RepeatOrderDetailPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<RepeatOrderCreateViewTask> repeatOrderCreateViewTaskProvider;

  private final Provider<RepeatOrderCreateCartTask> repeatOrderCreateCartTaskProvider;

  private final Provider<TrackingRepeatOrderWrapper> trackingRepeatOrderWrapperProvider;

  public RepeatOrderDetailPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<RepeatOrderCreateViewTask> repeatOrderCreateViewTaskProvider,
      Provider<RepeatOrderCreateCartTask> repeatOrderCreateCartTaskProvider,
      Provider<TrackingRepeatOrderWrapper> trackingRepeatOrderWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.repeatOrderCreateViewTaskProvider = repeatOrderCreateViewTaskProvider;
    this.repeatOrderCreateCartTaskProvider = repeatOrderCreateCartTaskProvider;
    this.trackingRepeatOrderWrapperProvider = trackingRepeatOrderWrapperProvider;
  }

  /**
   * Returns a new factory each time; the providers are stored and not read until get().
   */
  public static RepeatOrderDetailPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<RepeatOrderCreateViewTask> repeatOrderCreateViewTaskProvider,
      Provider<RepeatOrderCreateCartTask> repeatOrderCreateCartTaskProvider,
      Provider<TrackingRepeatOrderWrapper> trackingRepeatOrderWrapperProvider) {
    return new RepeatOrderDetailPresenter_Factory(sessionProvider, taskSchedulerProvider, repeatOrderCreateViewTaskProvider, repeatOrderCreateCartTaskProvider, trackingRepeatOrderWrapperProvider);
  }

  /**
   * Builds a presenter from values already in hand, without going through any provider.
   */
  public static RepeatOrderDetailPresenter newRepeatOrderDetailPresenter(Session session,
      TaskScheduler taskScheduler, RepeatOrderCreateViewTask repeatOrderCreateViewTask,
      RepeatOrderCreateCartTask repeatOrderCreateCartTask,
      TrackingRepeatOrderWrapper trackingRepeatOrderWrapper) {
    return new RepeatOrderDetailPresenter(session, taskScheduler, repeatOrderCreateViewTask, repeatOrderCreateCartTask, trackingRepeatOrderWrapper);
  }

  /**
   * Providers are read in constructor order; the presenter's Koin-backed fields are resolved
   * inside its own construction, not here.
   */
  @Override
  public RepeatOrderDetailPresenter get() {
    return new RepeatOrderDetailPresenter(sessionProvider.get(), taskSchedulerProvider.get(), repeatOrderCreateViewTaskProvider.get(), repeatOrderCreateCartTaskProvider.get(), trackingRepeatOrderWrapperProvider.get());
  }
}
