/*
 * Supplies MenuDataManager instances through Dagger's Factory interface. Each get() call takes a
 * scheduler and a paging manager from the held providers and passes them to newMenuDataManager,
 * which calls the @Inject constructor; create builds the factory from the two providers.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.api.ShopMenuPagingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDataManager_Factory implements Factory<MenuDataManager> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ShopMenuPagingManager> pagingManagerProvider;

  public MenuDataManager_Factory(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopMenuPagingManager> pagingManagerProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.pagingManagerProvider = pagingManagerProvider;
  }

  @Override
  public MenuDataManager get() {
    // Both values are fetched on every call, so whether instances share a scheduler or a paging
    // manager depends on how the providers are scoped.
    return newMenuDataManager(taskSchedulerProvider.get(), pagingManagerProvider.get());
  }

  public static MenuDataManager_Factory create(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopMenuPagingManager> pagingManagerProvider) {
    return new MenuDataManager_Factory(taskSchedulerProvider, pagingManagerProvider);
  }

  public static MenuDataManager newMenuDataManager(TaskScheduler taskScheduler,
      ShopMenuPagingManager pagingManager) {
    return new MenuDataManager(taskScheduler, pagingManager);
  }
}
