/*
 * Dagger factory for LauncherPresenter. On each get, it takes one value from each of the four
 * constructor providers, builds the presenter, then field-injects fwfExecutor from the fifth
 * provider. Because construction comes first, fwfExecutor is null while the constructor runs.
 * Every get returns a new presenter; any sharing of dependencies comes from the providers.
 */
package com.renretix.shoplist.ui.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shoplist.wrappers.HomeViewContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

// CHECKSTYLE - Generated file
@SuppressWarnings({"squid:S1192", "rawtypes"})
public final class LauncherPresenter_Factory implements Factory<LauncherPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<HomeViewContextWrapper> contextWrapperProvider;

  private final Provider<CurrentState> currentStateProvider;

  // Not a constructor argument; it is used only after construction, to fill the inherited @Inject
  // field.
  private final Provider<FwfExecutor> fwfExecutorProvider;

  public LauncherPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HomeViewContextWrapper> contextWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.currentStateProvider = currentStateProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public LauncherPresenter get() {
    LauncherPresenter instance = newLauncherPresenter(sessionProvider.get(), taskSchedulerProvider.get(), contextWrapperProvider.get(), currentStateProvider.get());
    // Uses the base class's static injector because the only injected field is declared in
    // BaseHomeViewPresenter.
    BaseHomeViewPresenter_MembersInjector.injectFwfExecutor(instance, fwfExecutorProvider.get());
    return instance;
  }

  public static LauncherPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<HomeViewContextWrapper> contextWrapperProvider,
      Provider<CurrentState> currentStateProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new LauncherPresenter_Factory(sessionProvider, taskSchedulerProvider, contextWrapperProvider, currentStateProvider, fwfExecutorProvider);
  }

  // Only calls the constructor, so anyone using it must set fwfExecutor separately.
  public static LauncherPresenter newLauncherPresenter(Session session,
      TaskScheduler taskScheduler, HomeViewContextWrapper contextWrapper,
      CurrentState currentState) {
    return new LauncherPresenter(session, taskScheduler, contextWrapper, currentState);
  }
}
