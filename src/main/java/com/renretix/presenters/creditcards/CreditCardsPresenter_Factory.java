/*
 * Builds CreditCardsPresenter instances for Dagger from six Providers. The constructor or create
 * stores the Providers. Each get call pulls one value from every Provider and passes them to
 * newCreditCardsPresenter, which calls the presenter constructor. The factory keeps no instance,
 * so every get yields a new presenter. newCreditCardsPresenter can also be called directly with
 * values that are already resolved.
 */
package com.renretix.presenters.creditcards;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.services.core.connection.ConnectionManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardsPresenter_Factory implements Factory<CreditCardsPresenter> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<CheckoutStateRepository> checkoutStateRepositoryProvider;

  private final Provider<CardContextWrapper> contextWrapperProvider;

  private final Provider<ConnectionManagerProvider> managerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public CreditCardsPresenter_Factory(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<Session> sessionProvider,
      Provider<CheckoutStateRepository> checkoutStateRepositoryProvider,
      Provider<CardContextWrapper> contextWrapperProvider,
      Provider<ConnectionManagerProvider> managerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.sessionProvider = sessionProvider;
    this.checkoutStateRepositoryProvider = checkoutStateRepositoryProvider;
    this.contextWrapperProvider = contextWrapperProvider;
    this.managerProvider = managerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public CreditCardsPresenter get() {
    // Each Provider is queried once per call, so whether presenters share a dependency depends
    // only on how each Provider scopes its value.
    return newCreditCardsPresenter(taskSchedulerProvider.get(), sessionProvider.get(), checkoutStateRepositoryProvider.get(), contextWrapperProvider.get(), managerProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Returns a new factory on every call, and nothing is cached between calls.
   */
  public static CreditCardsPresenter_Factory create(
      Provider<TaskScheduler> taskSchedulerProvider, Provider<Session> sessionProvider,
      Provider<CheckoutStateRepository> checkoutStateRepositoryProvider,
      Provider<CardContextWrapper> contextWrapperProvider,
      Provider<ConnectionManagerProvider> managerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new CreditCardsPresenter_Factory(taskSchedulerProvider, sessionProvider, checkoutStateRepositoryProvider, contextWrapperProvider, managerProvider, fwfExecutorProvider);
  }

  /**
   * A static path that skips the Providers entirely, for callers that already hold all six
   * dependencies, passed in the same order as the presenter constructor.
   */
  public static CreditCardsPresenter newCreditCardsPresenter(TaskScheduler taskScheduler,
      Session session, CheckoutStateRepository checkoutStateRepository,
      CardContextWrapper contextWrapper, ConnectionManagerProvider managerProvider,
      FwfExecutor fwfExecutor) {
    return new CreditCardsPresenter(taskScheduler, session, checkoutStateRepository, contextWrapper, managerProvider, fwfExecutor);
  }
}
