/*
 * Dagger factory that builds a GetPushReviewTask, reading the ConnectionManagerProvider from its
 * provider at the moment get is called.
 */
package com.renretix.userorders.oldversion.tasks;

import com.renretix.services.core.connection.ConnectionManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPushReviewTask_Factory implements Factory<GetPushReviewTask> {
  private final Provider<ConnectionManagerProvider> managerProvider;

  public GetPushReviewTask_Factory(Provider<ConnectionManagerProvider> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public GetPushReviewTask get() {
    // Each get creates a new task. The factory caches nothing, so any sharing comes from the
    // binding's scope.
    return newGetPushReviewTask(managerProvider.get());
  }

  public static GetPushReviewTask_Factory create(
      Provider<ConnectionManagerProvider> managerProvider) {
    return new GetPushReviewTask_Factory(managerProvider);
  }

  /**
   * Static constructor helper used by get. It can also build a task directly from an already
   * resolved provider.
   */
  public static GetPushReviewTask newGetPushReviewTask(ConnectionManagerProvider managerProvider) {
    return new GetPushReviewTask(managerProvider);
  }
}
