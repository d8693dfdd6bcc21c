/*
 * Builds SwimlaneDetailPresenter objects for Dagger from nine javax.inject Providers, matching the
 * presenter's @Inject constructor parameter by parameter. The constructor and create() only store
 * the providers, and each get() resolves all nine and builds a new presenter.
 * newSwimlaneDetailPresenter does the same from values that are already resolved. The presenter's
 * two tasks are not supplied here, since its constructor fetches them from Koin.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.restaurantmanager.paging.PagingManager;
import com.renretix.shoplist.ui.presenter.managers.SwimlaneClickManager;
import com.renretix.shoplist.utils.SwimlanePartnerConverter;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimlaneDetailPresenter_Factory implements Factory<SwimlaneDetailPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<RestaurantsForFilterQueryParameters> queryParametersProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<SwimlanePartnerConverter> converterProvider;

  private final Provider<SwimlaneClickManager> swimlaneClickManagerProvider;

  private final Provider<ShopListContextWrapper> contextWrapperProvider;

  private final Provider<ShopListTrackingWrapper> trackingWrapperProvider;

  /**
   * Stores the providers without calling them. A null provider only fails, with a
   * NullPointerException, when get() runs.
   */
  public SwimlaneDetailPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<SwimlanePartnerConverter> converterProvider,
      Provider<SwimlaneClickManager> swimlaneClickManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.currentStateProvider = currentStateProvider;
    this.queryParametersProvider = queryParametersProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.converterProvider = converterProvider;
    this.swimlaneClickManagerProvider = swimlaneClickManagerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
  }

  @Override
  public SwimlaneDetailPresenter get() {
    return new SwimlaneDetailPresenter(sessionProvider.get(), taskSchedulerProvider.get(), currentStateProvider.get(), queryParametersProvider.get(), pagingManagerProvider.get(), converterProvider.get(), swimlaneClickManagerProvider.get(), contextWrapperProvider.get(), trackingWrapperProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the same nine providers in the same order and
   * calls none of them.
   */
  public static SwimlaneDetailPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<SwimlanePartnerConverter> converterProvider,
      Provider<SwimlaneClickManager> swimlaneClickManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider) {
    return new SwimlaneDetailPresenter_Factory(sessionProvider, taskSchedulerProvider, currentStateProvider, queryParametersProvider, pagingManagerProvider, converterProvider, swimlaneClickManagerProvider, contextWrapperProvider, trackingWrapperProvider);
  }

  /**
   * Skips the providers and passes the given values straight to the presenter's constructor, in
   * the same order.
   */
  public static SwimlaneDetailPresenter newSwimlaneDetailPresenter(Session session,
      TaskScheduler taskScheduler, CurrentState currentState,
      RestaurantsForFilterQueryParameters queryParameters, PagingManager pagingManager,
      SwimlanePartnerConverter converter, SwimlaneClickManager swimlaneClickManager,
      ShopListContextWrapper contextWrapper, ShopListTrackingWrapper trackingWrapper) {
    return new SwimlaneDetailPresenter(session, taskScheduler, currentState, queryParameters, pagingManager, converter, swimlaneClickManager, contextWrapper, trackingWrapper);
  }
}
