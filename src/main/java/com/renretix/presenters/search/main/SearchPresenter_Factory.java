/*
 * Dagger factory for SearchPresenter, holding one provider for each of the five constructor
 * dependencies: session, task scheduler, home view context wrapper, current state and flag
 * executor. get asks every provider for a value and builds a new presenter on each call, so the
 * factory itself keeps no presenter. create builds the factory from providers, and
 * newSearchPresenter builds a presenter directly from resolved values.
 */
package com.renretix.presenters.search.main;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<HomeViewContextWrapper> contextWrapperProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  /**
   * The providers are only stored here, so no dependency is resolved until get runs.
   */
  public SearchPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HomeViewContextWrapper> contextWrapperProvider,
      Provider<CurrentState> currentStateProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.currentStateProvider = currentStateProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static SearchPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HomeViewContextWrapper> contextWrapperProvider,
      Provider<CurrentState> currentStateProvider, Provider<FwfExecutor> fwfExecutorProvider) {
    return new SearchPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider, currentStateProvider, fwfExecutorProvider);
  }

  public static SearchPresenter newSearchPresenter(Session session, TaskScheduler taskScheduler,
      HomeViewContextWrapper contextWrapper, CurrentState currentState,
      FwfExecutor fwfExecutor) {
    return new SearchPresenter(session, taskScheduler, contextWrapper, currentState, fwfExecutor);
  }

  @Override
  public SearchPresenter get() {
    // Arguments go in the same order as the SearchPresenter constructor parameters; each call asks
    // all five providers again and returns a new presenter.
    return new SearchPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), currentStateProvider.get(), fwfExecutorProvider.get());
  }
}
