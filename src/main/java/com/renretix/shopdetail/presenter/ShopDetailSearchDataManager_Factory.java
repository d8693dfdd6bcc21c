/*
 * Builds ShopDetailSearchDataManager objects for Dagger from providers of the task scheduler,
 * checkout state repository and MenuBestSellersTask. get creates a new manager per call, create
 * only wraps the providers, and newShopDetailSearchDataManager constructs a manager from ready
 * instances.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.api.bestsellers.MenuBestSellersTask;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailSearchDataManager_Factory implements Factory<ShopDetailSearchDataManager> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CheckoutStateRepository> checkoutStateRepositoryProvider;

  private final Provider<MenuBestSellersTask> menuBestSellersTaskProvider;

  public ShopDetailSearchDataManager_Factory(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CheckoutStateRepository> checkoutStateRepositoryProvider,
      Provider<MenuBestSellersTask> menuBestSellersTaskProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.checkoutStateRepositoryProvider = checkoutStateRepositoryProvider;
    this.menuBestSellersTaskProvider = menuBestSellersTaskProvider;
  }

  @Override
  public ShopDetailSearchDataManager get() {
    // The three providers are resolved in constructor order: scheduler, repository, then task. The
    // manager keeps these objects for its whole life, so the shop it queries is read later from
    // that repository, not fixed here.
    return new ShopDetailSearchDataManager(taskSchedulerProvider.get(), checkoutStateRepositoryProvider.get(), menuBestSellersTaskProvider.get());
  }

  public static ShopDetailSearchDataManager_Factory create(
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CheckoutStateRepository> checkoutStateRepositoryProvider,
      Provider<MenuBestSellersTask> menuBestSellersTaskProvider) {
    // Returns a factory; no manager or dependency is created until get is called.
    return new ShopDetailSearchDataManager_Factory(taskSchedulerProvider, checkoutStateRepositoryProvider, menuBestSellersTaskProvider);
  }

  public static ShopDetailSearchDataManager newShopDetailSearchDataManager(TaskScheduler taskScheduler,
      CheckoutStateRepository checkoutStateRepository, MenuBestSellersTask menuBestSellersTask) {
    return new ShopDetailSearchDataManager(taskScheduler, checkoutStateRepository, menuBestSellersTask);
  }
}
