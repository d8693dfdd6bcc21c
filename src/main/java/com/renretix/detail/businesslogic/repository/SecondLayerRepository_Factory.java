/*
 * Supplies SecondLayerRepository instances for Dagger. It holds one Provider per constructor
 * dependency. On each get call it pulls a value from every provider and passes them to the
 * repository constructor in a fixed order.
 */
package com.renretix.detail.businesslogic.repository;

import com.renretix.servicecore.internal.core.ApiClient;
import com.renretix.servicecore.internal.core.errors.ErrorHandler;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SecondLayerRepository_Factory implements Factory<SecondLayerRepository> {
  private final Provider<TaskScheduler> schedulerProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  /**
   * Has the same Scheduler type as ioSchedulerProvider, so the compiler cannot catch the two being
   * swapped. Only their position in the constructor and in newSecondLayerRepository keeps them
   * apart.
   */
  private final Provider<Scheduler> threadSchedulerProvider;

  public SecondLayerRepository_Factory(Provider<TaskScheduler> schedulerProvider,
      Provider<ApiClient> apiClientProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> threadSchedulerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.apiClientProvider = apiClientProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  /**
   * Asks every provider again on each call, so whether repositories or their dependencies are
   * shared depends on the providers, not on this factory.
   */
  @Override
  public SecondLayerRepository get() {
    return newSecondLayerRepository(schedulerProvider.get(), apiClientProvider.get(), errorHandlerProvider.get(), ioSchedulerProvider.get(), threadSchedulerProvider.get());
  }

  public static SecondLayerRepository_Factory create(
      Provider<TaskScheduler> schedulerProvider, Provider<ApiClient> apiClientProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> threadSchedulerProvider) {
    return new SecondLayerRepository_Factory(schedulerProvider, apiClientProvider, errorHandlerProvider, ioSchedulerProvider, threadSchedulerProvider);
  }

  /**
   * Builds a repository directly from ready values, bypassing the providers; get delegates here.
   */
  public static SecondLayerRepository newSecondLayerRepository(TaskScheduler scheduler,
      ApiClient apiClient, ErrorHandler errorHandler, Scheduler ioScheduler,
      Scheduler threadScheduler) {
    return new SecondLayerRepository(scheduler, apiClient, errorHandler, ioScheduler, threadScheduler);
  }
}
