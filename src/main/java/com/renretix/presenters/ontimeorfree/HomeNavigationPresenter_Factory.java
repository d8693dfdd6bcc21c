/*
 * Creates HomeNavigationPresenter instances from five providers: session, task scheduler, current
 * state, RafConfiguration and the legal-info availability check. Each get() call pulls one value
 * from every provider and passes them to a new presenter in constructor order. Whether those
 * values are shared between presenters therefore depends on the providers, not on this class.
 * create wraps a set of providers in a factory, while newHomeNavigationPresenter skips providers
 * and builds a presenter from values that are already resolved.
 */
package com.renretix.presenters.ontimeorfree;

import com.renretix.legal.EvaluateLegalInfoAvailability;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.raf.domain.entities.RafConfiguration;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeNavigationPresenter_Factory implements Factory<HomeNavigationPresenter> {
  // The five provider fields are assigned once in the constructor and never changed. Their order
  // matches the presenter constructor's parameters.
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CurrentState> currentStateProvider;

  private final Provider<RafConfiguration> rafConfigurationProvider;

  private final Provider<EvaluateLegalInfoAvailability> evaluateLegalInfoAvailabilityProvider;

  public HomeNavigationPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<CurrentState> currentStateProvider,
      Provider<RafConfiguration> rafConfigurationProvider,
      Provider<EvaluateLegalInfoAvailability> evaluateLegalInfoAvailabilityProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.currentStateProvider = currentStateProvider;
    this.rafConfigurationProvider = rafConfigurationProvider;
    this.evaluateLegalInfoAvailabilityProvider = evaluateLegalInfoAvailabilityProvider;
  }

  @Override
  public HomeNavigationPresenter get() {
    return new HomeNavigationPresenter(sessionProvider.get(), taskSchedulerProvider.get(), currentStateProvider.get(), rafConfigurationProvider.get(), evaluateLegalInfoAvailabilityProvider.get());
  }

  // Equivalent to calling the constructor; it offers a static entry point for building the
  // factory.
  public static HomeNavigationPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider, Provider<CurrentState> currentStateProvider,
      Provider<RafConfiguration> rafConfigurationProvider,
      Provider<EvaluateLegalInfoAvailability> evaluateLegalInfoAvailabilityProvider) {
    return new HomeNavigationPresenter_Factory(sessionProvider, taskSchedulerProvider, currentStateProvider, rafConfigurationProvider, evaluateLegalInfoAvailabilityProvider);
  }

  // Builds a presenter directly from resolved dependencies, bypassing the providers entirely.
  public static HomeNavigationPresenter newHomeNavigationPresenter(Session session,
      TaskScheduler taskScheduler, CurrentState currentState, RafConfiguration rafConfiguration,
      EvaluateLegalInfoAvailability evaluateLegalInfoAvailability) {
    return new HomeNavigationPresenter(session, taskScheduler, currentState, rafConfiguration, evaluateLegalInfoAvailability);
  }
}
