/*
 * Builds ShopDetailHeaderPresenter objects for Dagger from providers of the session, task
 * scheduler, shop detail context wrapper and FwfExecutor. The constructor and create only hold the
 * providers. get resolves them into a new presenter on each call, and newShopDetailHeaderPresenter
 * builds one straight from instances.
 */
package com.renretix.shopdetail.presenter;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.ShopDetailContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailHeaderPresenter_Factory implements Factory<ShopDetailHeaderPresenter> {
  private final Provider<Session> sessionProvider;

  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public ShopDetailHeaderPresenter_Factory(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.sessionProvider = sessionProvider;
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.shopDetailContextWrapperProvider = shopDetailContextWrapperProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public ShopDetailHeaderPresenter get() {
    // Every call constructs a new presenter and asks each provider once. The order is session,
    // scheduler, context wrapper, then FwfExecutor, which must match the presenter's constructor
    // parameters.
    return new ShopDetailHeaderPresenter(sessionProvider.get(), taskSchedulerProvider.get(), shopDetailContextWrapperProvider.get(), fwfExecutorProvider.get());
  }

  public static ShopDetailHeaderPresenter_Factory create(Provider<Session> sessionProvider,
      Provider<TaskScheduler> taskSchedulerProvider,
      Provider<ShopDetailContextWrapper> shopDetailContextWrapperProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    // Passes the four providers straight to the constructor. It creates no presenter, so nothing
    // is resolved until get runs.
    return new ShopDetailHeaderPresenter_Factory(sessionProvider, taskSchedulerProvider, shopDetailContextWrapperProvider, fwfExecutorProvider);
  }

  public static ShopDetailHeaderPresenter newShopDetailHeaderPresenter(Session session, TaskScheduler taskScheduler,
      ShopDetailContextWrapper shopDetailContextWrapper, FwfExecutor fwfExecutor) {
    // Bypasses the providers entirely, for callers that already hold all four instances.
    return new ShopDetailHeaderPresenter(session, taskScheduler, shopDetailContextWrapper, fwfExecutor);
  }
}
