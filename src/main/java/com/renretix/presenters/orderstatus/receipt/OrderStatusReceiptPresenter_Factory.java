/*
 * Builds OrderStatusReceiptPresenter instances for dependency injection. It holds one Provider for
 * each constructor argument. On each get() call it asks every provider for a value and passes the
 * five results to the presenter constructor in a fixed order. The static create method wraps a set
 * of providers in a factory. newOrderStatusReceiptPresenter skips the providers and builds the
 * presenter from values that are already resolved.
 */
package com.renretix.presenters.orderstatus.receipt;

import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusReceiptPresenter_Factory implements Factory<OrderStatusReceiptPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<OrderStatusReceiptConverter> converterProvider;

  private final Provider<OrderStatusTrackingWrapper> trackingWrapperProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Only stores the providers. None of them is called until get() runs.
   */
  public OrderStatusReceiptPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusReceiptConverter> converterProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.converterProvider = converterProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public OrderStatusReceiptPresenter get() {
    // A new presenter is built on every call and none is cached here, so whether dependencies are
    // shared depends on what each provider returns.
    return new OrderStatusReceiptPresenter(sessionProvider.get(), taskSchedulerProvider.get(), converterProvider.get(), trackingWrapperProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Equivalent to the constructor. It gives callers a static entry point for building the factory.
   */
  public static OrderStatusReceiptPresenter_Factory create(
      Provider<Session> sessionProvider, Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusReceiptConverter> converterProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new OrderStatusReceiptPresenter_Factory(sessionProvider, taskSchedulerProvider, converterProvider, trackingWrapperProvider, fwfExecutorProvider);
  }

  /**
   * The argument order must match the presenter constructor: session, scheduler, converter,
   * tracking wrapper, then the Fwf executor.
   */
  public static OrderStatusReceiptPresenter newOrderStatusReceiptPresenter(Session session,
      TaskScheduler taskScheduler, OrderStatusReceiptConverter converter,
      OrderStatusTrackingWrapper trackingWrapper, FwfExecutor fwfExecutor) {
    return new OrderStatusReceiptPresenter(session, taskScheduler, converter, trackingWrapper, fwfExecutor);
  }
}
