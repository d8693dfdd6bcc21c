/*
 * Dagger factory for SearchExpandedPresenter that holds twelve providers. On each get, it takes
 * one value from every provider and passes them all to the presenter's constructor. Unlike the
 * launcher factory, fwfExecutor is a constructor argument here, so no members injection follows
 * and the presenter is complete when returned. create builds the factory from providers, and
 * newSearchExpandedPresenter exposes the plain constructor call.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.models.models.filter.shops.RestaurantsForFilterQueryParameters;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.restaurantmanager.interfaces.PagingManager;
import com.renretix.services.restaurantmanager.interfaces.ShopFiltersManager;
import com.renretix.shoplist.converter.ShopListConverter;
import com.renretix.shoplist.search.suggestedSearch.SearchConverter;
import com.renretix.shoplist.ui.presenter.managers.InitialDataManager;
import com.renretix.shoplist.wrappers.ShopListContextWrapper;
import com.renretix.shoplist.wrappers.ShopListTrackingWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

// CHECKSTYLE - Generated file
@SuppressWarnings({"squid:S1192", "rawtypes"})
public final class SearchExpandedPresenter_Factory implements Factory<SearchExpandedPresenter> {
  // Providers are kept unresolved; nothing is fetched until get, so each presenter receives
  // whatever each provider yields at that moment.
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CurrentState> currentStateProvider;

  // Whether presenters share one query parameters object depends on how this provider is scoped.
  private final Provider<RestaurantsForFilterQueryParameters> queryParametersProvider;

  private final Provider<PagingManager> pagingManagerProvider;

  private final Provider<ShopListContextWrapper> contextWrapperProvider;

  private final Provider<ShopListConverter> shopListConverterProvider;

  private final Provider<ShopFiltersManager> shopFiltersManagerProvider;

  private final Provider<ShopListTrackingWrapper> trackingWrapperProvider;

  private final Provider<InitialDataManager> initialDataManagerProvider;

  // The value from this provider reaches the constructor parameter named searchResultConverter.
  private final Provider<SearchConverter> searchConverterProvider;

  // Passed through the constructor here, whereas LauncherPresenter_Factory injects the same
  // dependency into a field.
  private final Provider<FwfExecutor> fwfExecutorProvider;

  // Every parameter has a different type, so passing arguments in the wrong order fails to compile
  // instead of wiring the wrong dependency.
  public SearchExpandedPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<SearchConverter> searchConverterProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.currentStateProvider = currentStateProvider;
    this.queryParametersProvider = queryParametersProvider;
    this.pagingManagerProvider = pagingManagerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.shopListConverterProvider = shopListConverterProvider;
    this.shopFiltersManagerProvider = shopFiltersManagerProvider;
    this.trackingWrapperProvider = trackingWrapperProvider;
    this.initialDataManagerProvider = initialDataManagerProvider;
    this.searchConverterProvider = searchConverterProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public SearchExpandedPresenter get() {
    // Argument order follows the constructor exactly: session, scheduler, current state, query
    // parameters, paging manager, context wrapper, shop list converter, filters manager, tracking
    // wrapper, initial-data manager, search converter, executor.
    return newSearchExpandedPresenter(sessionProvider.get(), taskSchedulerProvider.get(), currentStateProvider.get(), queryParametersProvider.get(), pagingManagerProvider.get(), contextWrapperProvider.get(), shopListConverterProvider.get(), shopFiltersManagerProvider.get(), trackingWrapperProvider.get(), initialDataManagerProvider.get(), searchConverterProvider.get(), fwfExecutorProvider.get());
  }

  public static SearchExpandedPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<RestaurantsForFilterQueryParameters> queryParametersProvider,
      Provider<PagingManager> pagingManagerProvider,
      Provider<ShopListContextWrapper> contextWrapperProvider,
      Provider<ShopListConverter> shopListConverterProvider,
      Provider<ShopFiltersManager> shopFiltersManagerProvider,
      Provider<ShopListTrackingWrapper> trackingWrapperProvider,
      Provider<InitialDataManager> initialDataManagerProvider,
      Provider<SearchConverter> searchConverterProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    // Only wraps the providers; no dependency is fetched until get is called.
    return new SearchExpandedPresenter_Factory(sessionProvider, taskSchedulerProvider, currentStateProvider, queryParametersProvider, pagingManagerProvider, contextWrapperProvider, shopListConverterProvider, shopFiltersManagerProvider, trackingWrapperProvider, initialDataManagerProvider, searchConverterProvider, fwfExecutorProvider);
  }

  public static SearchExpandedPresenter newSearchExpandedPresenter(Session session,
      TaskScheduler taskScheduler, CurrentState currentState,
      RestaurantsForFilterQueryParameters queryParameters, PagingManager pagingManager,
      ShopListContextWrapper contextWrapper, ShopListConverter shopListConverter,
      ShopFiltersManager shopFiltersManager, ShopListTrackingWrapper trackingWrapper,
      InitialDataManager initialDataManager, SearchConverter searchResultConverter,
      FwfExecutor fwfExecutor) {
    // Performs no injection beyond the constructor, which is enough because every dependency is a
    // constructor argument.
    return new SearchExpandedPresenter(session, taskScheduler, currentState, queryParameters, pagingManager, contextWrapper, shopListConverter, shopFiltersManager, trackingWrapper, initialDataManager, searchResultConverter, fwfExecutor);
  }
}
