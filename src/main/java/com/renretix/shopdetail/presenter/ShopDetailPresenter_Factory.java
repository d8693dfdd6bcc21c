/*
 * Builds ShopDetailPresenter objects for Dagger from eleven providers, one per constructor
 * parameter. The constructor and create only store the providers. get resolves each provider once
 * and constructs a new presenter per call, while newShopDetailPresenter builds one from instances
 * the caller already holds. The header presenter arrives through its own provider, so each shop
 * detail presenter built by get receives whatever header presenter that provider yields at that
 * moment.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.cart.CartTrackingWrapper;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.managers.NotificationToastManger;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.FilterState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.ShopDetailContextWrapper;
import com.renretix.shopdetail.ShopDetailHelper;
import com.renretix.utils.IndexingUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailPresenter_Factory implements Factory<ShopDetailPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<IndexingUtils> indexingUtilsProvider;

  private final Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider;

  /**
   * The header presenter is itself a dependency resolved through a provider. If that binding is
   * unscoped, each shop detail presenter gets its own header presenter.
   */
  private final Provider<ShopDetailHeaderPresenter> shopDetailHeaderPresenterProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<ShopDetailHelper> shopDetailHelperProvider;

  private final Provider<NotificationToastManger> notificationToastMangerProvider;

  private final Provider<CartTrackingWrapper> cartTrackingWrapperProvider;

  private final Provider<FilterState> filterStateProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Only assigns the fields and queries no provider, so constructing the factory builds none of
   * the eleven dependencies.
   */
  public ShopDetailPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<IndexingUtils> indexingUtilsProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<ShopDetailHeaderPresenter> shopDetailHeaderPresenterProvider,
      Provider<CurrentState> currentStateProvider, Provider<ShopDetailHelper> shopDetailHelperProvider,
      Provider<NotificationToastManger> notificationToastMangerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<FilterState> filterStateProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.indexingUtilsProvider = indexingUtilsProvider;
    this.shopDetailContextWrapperProvider = shopDetailContextWrapperProvider;
    this.shopDetailHeaderPresenterProvider = shopDetailHeaderPresenterProvider;
    this.currentStateProvider = currentStateProvider;
    this.shopDetailHelperProvider = shopDetailHelperProvider;
    this.notificationToastMangerProvider = notificationToastMangerProvider;
    this.cartTrackingWrapperProvider = cartTrackingWrapperProvider;
    this.filterStateProvider = filterStateProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it returns a factory, not
   * a presenter.
   */
  public static ShopDetailPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<IndexingUtils> indexingUtilsProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<ShopDetailHeaderPresenter> shopDetailHeaderPresenterProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<ShopDetailHelper> shopDetailHelperProvider,
      Provider<NotificationToastManger> notificationToastMangerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<FilterState> filterStateProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    return new ShopDetailPresenter_Factory(sessionProvider, taskSchedulerProvider, indexingUtilsProvider, shopDetailContextWrapperProvider, shopDetailHeaderPresenterProvider, currentStateProvider, shopDetailHelperProvider, notificationToastMangerProvider, cartTrackingWrapperProvider, filterStateProvider, fwfExecutorProvider);
  }

  /**
   * Direct construction path that skips the providers. The caller supplies all eleven dependencies
   * and decides whether any of them, such as the TaskScheduler, are shared with other objects.
   */
  public static ShopDetailPresenter newShopDetailPresenter(Session session,
      TaskScheduler taskScheduler, IndexingUtils indexingUtils,
      ShopDetailContextWrapper shopDetailContextWrapper,
      ShopDetailHeaderPresenter shopDetailHeaderPresenter, CurrentState currentState,
      ShopDetailHelper shopDetailHelper, NotificationToastManger notificationToastManger,
      CartTrackingWrapper cartTrackingWrapper, FilterState filterState, FwfExecutor fwfExecutor) {
    return new ShopDetailPresenter(session, taskScheduler, indexingUtils, shopDetailContextWrapper, shopDetailHeaderPresenter, currentState, shopDetailHelper, notificationToastManger, cartTrackingWrapper, filterState, fwfExecutor);
  }

  @Override
  public ShopDetailPresenter get() {
    // Each call resolves all eleven providers once, left to right in constructor order. A provider
    // that builds a fresh object on each get yields a new dependency for each presenter, while a
    // scoped one hands the same object to every presenter.
    return new ShopDetailPresenter(sessionProvider.get(), taskSchedulerProvider.get(), indexingUtilsProvider.get(), shopDetailContextWrapperProvider.get(), shopDetailHeaderPresenterProvider.get(), currentStateProvider.get(), shopDetailHelperProvider.get(), notificationToastMangerProvider.get(), cartTrackingWrapperProvider.get(), filterStateProvider.get(), fwfExecutorProvider.get());
  }
}
