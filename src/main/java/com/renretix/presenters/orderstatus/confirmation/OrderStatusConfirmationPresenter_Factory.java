/*
 * Builds presenters for the dependency-injection graph from seven providers, one for each injected
 * constructor argument. Each get() pulls a value from every provider and constructs a new
 * presenter, so whether collaborators are shared depends on each provider's scope. The presenter's
 * other collaborators are looked up from Koin inside its constructor, so they do not appear here.
 */
package com.renretix.presenters.orderstatus.confirmation;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.ncr.oferton.tracking.OfertonGTMHandler;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so every get() resolves them at the moment it is called.
 */
public final class OrderStatusConfirmationPresenter_Factory implements Factory<OrderStatusConfirmationPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<OrderStatusConfirmationWrapper> orderStatusConfirmationWrapperProvider;

  private final Provider<OrderStatusTrackingWrapper> trackingWrapperProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<OfertonGTMHandler> ofertonGTMHandlerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * The argument order matches the presenter constructor, since get() passes the values by
   * position.
   */
  public OrderStatusConfirmationPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusConfirmationWrapper> orderStatusConfirmationWrapperProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<OfertonGTMHandler> ofertonGTMHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.orderStatusConfirmationWrapperProvider = orderStatusConfirmationWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
    this.currentStateProvider = currentStateProvider;
    this.ofertonGTMHandlerProvider = ofertonGTMHandlerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public OrderStatusConfirmationPresenter get() {
    return newOrderStatusConfirmationPresenter(sessionProvider.get(), taskSchedulerProvider.get(), orderStatusConfirmationWrapperProvider.get(), trackingWrapperProvider.get(), currentStateProvider.get(), ofertonGTMHandlerProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them yet.
   */
  public static OrderStatusConfirmationPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrderStatusConfirmationWrapper> orderStatusConfirmationWrapperProvider,
      Provider<OrderStatusTrackingWrapper> trackingWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<OfertonGTMHandler> ofertonGTMHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new OrderStatusConfirmationPresenter_Factory(sessionProvider, taskSchedulerProvider, orderStatusConfirmationWrapperProvider, trackingWrapperProvider, currentStateProvider, ofertonGTMHandlerProvider, fwfExecutorProvider);
  }

  /**
   * Builds a presenter from ready values without going through providers; get() delegates here.
   */
  public static OrderStatusConfirmationPresenter newOrderStatusConfirmationPresenter(Session session,
      TaskScheduler taskScheduler, OrderStatusConfirmationWrapper orderStatusConfirmationWrapper,
      OrderStatusTrackingWrapper trackingWrapper, CurrentState currentState,
      OfertonGTMHandler ofertonGTMHandler, FwfExecutor fwfExecutor) {
    return new OrderStatusConfirmationPresenter(session, taskScheduler, orderStatusConfirmationWrapper, trackingWrapper, currentState, ofertonGTMHandler, fwfExecutor);
  }
}
