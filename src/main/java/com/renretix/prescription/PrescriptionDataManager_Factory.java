/*
 * Supplies PrescriptionDataManager instances to Dagger: get() pulls a TaskScheduler from the
 * stored provider and passes it to the static newPrescriptionDataManager, which calls the
 * constructor, so every get() returns a new manager.
 */
package com.renretix.prescription;

import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionDataManager_Factory implements Factory<PrescriptionDataManager> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  public PrescriptionDataManager_Factory(Provider<TaskScheduler> taskSchedulerProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
  }

  @Override
  public PrescriptionDataManager get() {
    // The scheduler is fetched on each call, not when the factory is built, so managers share one
    // scheduler only if the provider hands out the same instance.
    return newPrescriptionDataManager(taskSchedulerProvider.get());
  }

  public static PrescriptionDataManager_Factory create(
      Provider<TaskScheduler> taskSchedulerProvider) {
    return new PrescriptionDataManager_Factory(taskSchedulerProvider);
  }

  public static PrescriptionDataManager newPrescriptionDataManager(TaskScheduler taskScheduler) {
    return new PrescriptionDataManager(taskScheduler);
  }
}
