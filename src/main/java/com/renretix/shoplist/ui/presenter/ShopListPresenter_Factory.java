/*
 * Builds ShopListPresenter objects for Dagger from twenty-one javax.inject Providers, one for each
 * kind of dependency the presenter needs. The constructor and the static create method only store
 * the providers, so nothing is resolved until get() runs. Each get() call asks every provider for
 * a value and passes the values to a new ShopListPresenter, in the order its constructor declares
 * them. newShopListPresenter skips the providers and takes ready-made values, including two
 * separate PagingManager arguments. The list manager and the swimlanes manager share one provider
 * in this class.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.customercomms.BannersManager;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.gtmtracking.shoplist.SwimlaneTrackingHelper;
import com.renretix.managers.usersession.UserSessionManager;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.presenters.FilterState;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.ui.presenter.managers.ActivityResultManager;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListFwfManager;
import com.renretix.shoplist.ui.presenter.managers.ShopListRxEventsManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.ui.presenter.swimlanesManager.SwimlanesManager;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListPresenter_Factory implements Factory<ShopListPresenter> {
  /**
   * The providers are only held, not called, so every dependency is resolved later, inside get(),
   * and once for each presenter built.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ShopListContextWrapper> contextWrapperProvider;

  private final Provider<ShopListTrackingWrapper> trackingWrapperProvider;

  private final Provider<CurrentState> currentStateProvider;

  /**
   * One provider feeds both PagingManager constructor parameters. get() calls it twice, so the
   * list pager and the swimlanes pager are the same object only if this provider returns the same
   * instance on both calls.
   */
  private final Provider<PagingManager> listPagingManagerAndSwimlanesPagingManagerProvider;

  private final Provider<ShopFiltersManager> shopFiltersManagerProvider;

  private final Provider<ActivityResultManager> activityResultManagerProvider;

  private final Provider<SwimlanesManager> swimlanesManagerProvider;

  private final Provider<ShopListConverter> shopListConverterProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  private final Provider<ShopListRxEventsManager> shopListRxEventsManagerProvider;

  private final Provider<SwimlaneClickManager> swimlaneClickManagerProvider;

  private final Provider<RestaurantsForFilterQueryParameters> queryParametersProvider;

  private final Provider<ShopListFwfManager> shopListFwfManagerProvider;

  private final Provider<UserSessionManager> userSessionManagerProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  private final Provider<FilterState> filterStateProvider;

  private final Provider<BannersManager> bannersManagerProvider;

  private final Provider<SwimlaneTrackingHelper> swimlaneTrackingHelperProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * Stores the providers without checking them. A null provider is not noticed here and only fails
   * with a NullPointerException when get() first calls it.
   */
  public ShopListPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PagingManager> listPagingManagerAndSwimlanesPagingManagerProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<SwimlanesManager> swimlanesManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopListRxEventsManager> shopListRxEventsManagerProvider,
      Provider<SwimlaneClickManager> swimlaneClickManagerProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<ShopListFwfManager> shopListFwfManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<FilterState> filterStateProvider, Provider<BannersManager> bannersManagerProvider,
      Provider<SwimlaneTrackingHelper> swimlaneTrackingHelperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
    this.currentStateProvider = currentStateProvider;
    this.listPagingManagerAndSwimlanesPagingManagerProvider = listPagingManagerAndSwimlanesPagingManagerProvider;
    this.shopFiltersManagerProvider = shopFiltersManagerProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.swimlanesManagerProvider = swimlanesManagerProvider;
    this.shopListConverterProvider = shopListConverterProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.shopListRxEventsManagerProvider = shopListRxEventsManagerProvider;
    this.swimlaneClickManagerProvider = swimlaneClickManagerProvider;
    this.queryParametersProvider = queryParametersProvider;
    this.shopListFwfManagerProvider = shopListFwfManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
    this.filterStateProvider = filterStateProvider;
    this.bannersManagerProvider = bannersManagerProvider;
    this.swimlaneTrackingHelperProvider = swimlaneTrackingHelperProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  /**
   * Builds a new presenter on every call. Java evaluates arguments left to right, so the providers
   * are asked in the order listed, and a provider that throws stops the construction.
   */
  @Override
  public ShopListPresenter get() {
    // The argument order must match the ShopListPresenter constructor exactly. The compiler
    // catches type mismatches, but this call passes the paging provider twice in the sixth and
    // seventh positions, and those are the only two arguments of the same type.
    return new ShopListPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), trackingWrapperProvider.get(), currentStateProvider.get(), listPagingManagerAndSwimlanesPagingManagerProvider.get(), listPagingManagerAndSwimlanesPagingManagerProvider.get(), shopFiltersManagerProvider.get(), activityResultManagerProvider.get(), swimlanesManagerProvider.get(), shopListConverterProvider.get(), initialDataManagerProvider.get(), shopListRxEventsManagerProvider.get(), swimlaneClickManagerProvider.get(), queryParametersProvider.get(), shopListFwfManagerProvider.get(), userSessionManagerProvider.get(), verticalTextManagerProvider.get(), filterStateProvider.get(), bannersManagerProvider.get(), swimlaneTrackingHelperProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same twenty-one providers in the same
   * order and wraps them in a new factory without calling any of them.
   */
  public static ShopListPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<PagingManager> listPagingManagerAndSwimlanesPagingManagerProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ActivityResultManager> activityResultManagerProvider,
      Provider<SwimlanesManager> swimlanesManagerProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<ShopListRxEventsManager> shopListRxEventsManagerProvider,
      Provider<SwimlaneClickManager> swimlaneClickManagerProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<ShopListFwfManager> shopListFwfManagerProvider,
      Provider<UserSessionManager> userSessionManagerProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider,
      Provider<FilterState> filterStateProvider, Provider<BannersManager> bannersManagerProvider,
      Provider<SwimlaneTrackingHelper> swimlaneTrackingHelperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new ShopListPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider, trackingWrapperProvider, currentStateProvider, listPagingManagerAndSwimlanesPagingManagerProvider, shopFiltersManagerProvider, activityResultManagerProvider, swimlanesManagerProvider, shopListConverterProvider, initialDataManagerProvider, shopListRxEventsManagerProvider, swimlaneClickManagerProvider, queryParametersProvider, shopListFwfManagerProvider, userSessionManagerProvider, verticalTextManagerProvider, filterStateProvider, bannersManagerProvider, swimlaneTrackingHelperProvider, fwfExecutorProvider);
  }

  /**
   * Builds a presenter directly from values that are already resolved, with no providers involved.
   * Unlike get(), it takes the list and swimlanes paging managers as two separate arguments, so
   * callers can give them different instances.
   */
  public static ShopListPresenter newShopListPresenter(Session session, TaskScheduler taskScheduler,
      ShopListContextWrapper contextWrapper, ShopListTrackingWrapper trackingWrapper,
      CurrentState currentState, PagingManager listPagingManager,
      PagingManager swimlanesPagingManager, ShopFiltersManager shopFiltersManager,
      ActivityResultManager activityResultManager, SwimlanesManager swimlanesManager,
      ShopListConverter shopListConverter, InitialDataManager initialDataManager,
      ShopListRxEventsManager shopListRxEventsManager, SwimlaneClickManager swimlaneClickManager,
      RestaurantsForFilterQueryParameters queryParameters, ShopListFwfManager shopListFwfManager,
      UserSessionManager userSessionManager, VerticalTextManager verticalTextManager,
      FilterState filterState, BannersManager bannersManager,
      SwimlaneTrackingHelper swimlaneTrackingHelper, FwfExecutor fwfExecutor) {
    // listPagingManager comes before swimlanesPagingManager, matching the constructor's order.
    // Both have the type PagingManager, so swapping them would still compile but would mix up the
    // two pagers.
    return new ShopListPresenter(session, taskScheduler, contextWrapper, trackingWrapper, currentState, listPagingManager, swimlanesPagingManager, shopFiltersManager, activityResultManager, swimlanesManager, shopListConverter, initialDataManager, shopListRxEventsManager, swimlaneClickManager, queryParameters, shopListFwfManager, userSessionManager, verticalTextManager, filterState, bannersManager, swimlaneTrackingHelper, fwfExecutor);
  }
}
