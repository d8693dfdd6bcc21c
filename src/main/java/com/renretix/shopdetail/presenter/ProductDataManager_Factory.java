/*
 * Dagger factory that builds ProductDataManager from a TaskScheduler provider and constructs a new
 * manager on every get call. newProductDataManager does the same from a scheduler instance the
 * caller already holds.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDataManager_Factory implements Factory<ProductDataManager> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  public ProductDataManager_Factory(Provider<TaskScheduler> taskSchedulerProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  public static ProductDataManager_Factory create(Provider<TaskScheduler> taskSchedulerProvider) {
    return new ProductDataManager_Factory(taskSchedulerProvider);
  }

  public static ProductDataManager newProductDataManager(TaskScheduler taskScheduler) {
    return new ProductDataManager(taskScheduler);
  }

  @Override
  public ProductDataManager get() {
    // Only the scheduler comes from Dagger; the manager's constructor fetches its product task
    // from Koin itself.
    return new ProductDataManager(taskSchedulerProvider.get());
  }
}
