/*
 * Builds OrderStatusTrackingPresenter instances for dependency injection. It keeps one Provider
 * for each of the four constructor arguments. get() resolves all four and calls the presenter
 * constructor with them in a fixed order. create wraps the providers in a new factory.
 * newOrderStatusTrackingPresenter builds a presenter directly from resolved values. The tracking
 * task is not among the arguments, because the presenter obtains it itself.
 */
package com.renretix.presenters.orderstatus.tracking;

import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.presenters.orderstatus.detail.OrderStatusContextWrapper;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusTrackingPresenter_Factory implements Factory<OrderStatusTrackingPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * Supplies the OrderStatusContextWrapper, despite the field name. It fills the presenter's
   * contextWrapper.
   */
  private final Provider<OrderStatusContextWrapper> orderStatusTrackingWrapperProvider;

  private final Provider<OrderStatusTrackingWrapper> trackingWrapperProvider;

  public OrderStatusTrackingPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusContextWrapper> orderStatusTrackingWrapperProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.orderStatusTrackingWrapperProvider = orderStatusTrackingWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
  }

  @Override
  public OrderStatusTrackingPresenter get() {
    // Builds a new presenter on each call. That runs the presenter constructor's side effects
    // every time, including the Koin lookup and initTrackingService.
    return new OrderStatusTrackingPresenter(sessionProvider.get(), taskSchedulerProvider.get(), orderStatusTrackingWrapperProvider.get(), trackingWrapperProvider.get());
  }

  public static OrderStatusTrackingPresenter_Factory create(
      Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusContextWrapper> orderStatusTrackingWrapperProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider) {
    return new OrderStatusTrackingPresenter_Factory(sessionProvider, taskSchedulerProvider, orderStatusTrackingWrapperProvider, trackingWrapperProvider);
  }

  /**
   * The argument order must match the presenter constructor: session, scheduler, context wrapper,
   * then tracking wrapper.
   */
  public static OrderStatusTrackingPresenter newOrderStatusTrackingPresenter(Session session,
      TaskScheduler taskScheduler, OrderStatusContextWrapper orderStatusTrackingWrapper,
      OrderStatusTrackingWrapper trackingWrapper) {
    return new OrderStatusTrackingPresenter(session, taskScheduler, orderStatusTrackingWrapper, trackingWrapper);
  }
}
