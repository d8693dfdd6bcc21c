/*
 * Dagger factory that builds UserOrdersPresenter from seven providers, either on each get call or
 * directly through the static helpers. Both paging-manager constructor arguments come from one
 * shared provider, so whether the pending and confirmed managers are distinct objects depends on
 * how that provider is bound. create only wraps the providers; no presenter is built until get
 * runs.
 */
package com.renretix.userorders.oldversion;

import com.renretix.managers.wrappers.RepeatOrderTrackingWrapper;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.userorders.oldversion.adapter.OrdersConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserOrdersPresenter_Factory implements Factory<UserOrdersPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  /**
   * Feeds both the pending and the confirmed paging manager.
   */
  private final Provider<OrdersPagingManager> confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider;

  private final Provider<OrdersConverter> ordersConverterProvider;

  private final Provider<OrdersContextWrapper> contextWrapperProvider;

  private final Provider<RepeatOrderTrackingWrapper> repeatOrderTrackingWrapperProvider;

  private final Provider<UserOrdersTrackingWrapper> userOrdersTrackingWrapperProvider;

  public UserOrdersPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrdersPagingManager> confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider,
      Provider<OrdersConverter> ordersConverterProvider,
      Provider<OrdersContextWrapper> contextWrapperProvider,
      Provider<RepeatOrderTrackingWrapper> repeatOrderTrackingWrapperProvider,
      Provider<UserOrdersTrackingWrapper> userOrdersTrackingWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider = confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider;
    this.ordersConverterProvider = ordersConverterProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.repeatOrderTrackingWrapperProvider = repeatOrderTrackingWrapperProvider;
    this.userOrdersTrackingWrapperProvider = userOrdersTrackingWrapperProvider;
  }

  public static UserOrdersPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<OrdersPagingManager> confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider,
      Provider<OrdersConverter> ordersConverterProvider,
      Provider<OrdersContextWrapper> contextWrapperProvider,
      Provider<RepeatOrderTrackingWrapper> repeatOrderTrackingWrapperProvider,
      Provider<UserOrdersTrackingWrapper> userOrdersTrackingWrapperProvider) {
    return new UserOrdersPresenter_Factory(sessionProvider, taskSchedulerProvider, confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider, ordersConverterProvider, contextWrapperProvider, repeatOrderTrackingWrapperProvider, userOrdersTrackingWrapperProvider);
  }

  /**
   * Builds a presenter from ready values, passing the two paging managers in the constructor's
   * pending-then-confirmed order.
   */
  public static UserOrdersPresenter newUserOrdersPresenter(Session session,
      TaskScheduler taskScheduler, OrdersPagingManager pendingOrdersPagingManager,
      OrdersPagingManager confirmedOrdersPagingManager, OrdersConverter ordersConverter,
      OrdersContextWrapper contextWrapper, RepeatOrderTrackingWrapper repeatOrderTrackingWrapper,
      UserOrdersTrackingWrapper userOrdersTrackingWrapper) {
    return new UserOrdersPresenter(session, taskScheduler, pendingOrdersPagingManager, confirmedOrdersPagingManager, ordersConverter, contextWrapper, repeatOrderTrackingWrapper, userOrdersTrackingWrapper);
  }

  @Override
  public UserOrdersPresenter get() {
    // Each call builds a new presenter and calls the shared paging-manager provider twice, first
    // for the pending argument and then for the confirmed one.
    return new UserOrdersPresenter(sessionProvider.get(), taskSchedulerProvider.get(), confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider.get(), confirmedOrdersPagingManagerAndPendingOrdersPagingManagerProvider.get(), ordersConverterProvider.get(), contextWrapperProvider.get(), repeatOrderTrackingWrapperProvider.get(), userOrdersTrackingWrapperProvider.get());
  }
}
