/*
 * Builds CartPresenter objects for Dagger from nine injected providers. The constructor only
 * stores the providers. get() resolves each provider in a fixed order and passes the results to
 * the static newCartPresenter, which calls the CartPresenter constructor, so every get() returns a
 * new presenter. create() wraps the same providers in a factory, and newCartPresenter can be
 * called directly with ready dependencies, skipping the providers.
 */
package com.renretix.presenters;

import com.renretix.cart.CartCheckoutButtonClickManager;
import com.renretix.cart.CartStampsManager;
import com.renretix.cart.CartTrackingWrapper;
import com.renretix.cart.UpSellingManager;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.shopdetail.presenter.ProductDataManager;
import com.renretix.wrappers.CartContextWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartPresenter_Factory implements Factory<CartPresenter> {
  private final Provider<TaskScheduler> taskSchedulerProvider;

  private final Provider<CartTrackingWrapper> cartTrackingWrapperProvider;

  private final Provider<CartContextWrapper> cartContextWrapperProvider;

  /**
   * The field is named for a one-click checkout strategy but its type is
   * CartCheckoutButtonClickManager; the type, not the name, decides what gets injected.
   */
  private final Provider<CartCheckoutButtonClickManager> oneClickCheckoutFWFStrategyProvider;

  private final Provider<CartStampsManager> cartStampsManagerProvider;

  private final Provider<UpSellingManager> upSellingManagerProvider;

  private final Provider<ProductDataManager> productDataManagerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  private final Provider<UserActivationFlows> userActivationFlowsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public CartPresenter_Factory(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<CartContextWrapper> cartContextWrapperProvider,
      Provider<CartCheckoutButtonClickManager> oneClickCheckoutFWFStrategyProvider,
      Provider<CartStampsManager> cartStampsManagerProvider,
      Provider<UpSellingManager> upSellingManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider,
      Provider<UserActivationFlows> userActivationFlowsProvider) {
    this.taskSchedulerProvider = taskSchedulerProvider;
    this.cartTrackingWrapperProvider = cartTrackingWrapperProvider;
    this.cartContextWrapperProvider = cartContextWrapperProvider;
    this.oneClickCheckoutFWFStrategyProvider = oneClickCheckoutFWFStrategyProvider;
    this.cartStampsManagerProvider = cartStampsManagerProvider;
    this.upSellingManagerProvider = upSellingManagerProvider;
    this.productDataManagerProvider = productDataManagerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
    this.userActivationFlowsProvider = userActivationFlowsProvider;
  }

  @Override
  public CartPresenter get() {
    // Every provider is resolved again on each call, so two presenters share a dependency only if
    // that provider returns the same instance. The argument order mirrors the CartPresenter
    // constructor.
    return newCartPresenter(taskSchedulerProvider.get(), cartTrackingWrapperProvider.get(), cartContextWrapperProvider.get(), oneClickCheckoutFWFStrategyProvider.get(), cartStampsManagerProvider.get(), upSellingManagerProvider.get(), productDataManagerProvider.get(), fwfExecutorProvider.get(), userActivationFlowsProvider.get());
  }

  /**
   * Same result as calling the constructor, exposed as a static entry point with the same
   * parameter order.
   */
  public static CartPresenter_Factory create(Provider<TaskScheduler> taskSchedulerProvider,
      Provider<CartTrackingWrapper> cartTrackingWrapperProvider,
      Provider<CartContextWrapper> cartContextWrapperProvider,
      Provider<CartCheckoutButtonClickManager> oneClickCheckoutFWFStrategyProvider,
      Provider<CartStampsManager> cartStampsManagerProvider,
      Provider<UpSellingManager> upSellingManagerProvider,
      Provider<ProductDataManager> productDataManagerProvider,
      Provider<FwfExecutor> fwfExecutorProvider,
      Provider<UserActivationFlows> userActivationFlowsProvider) {
    return new CartPresenter_Factory(taskSchedulerProvider, cartTrackingWrapperProvider, cartContextWrapperProvider, oneClickCheckoutFWFStrategyProvider, cartStampsManagerProvider, upSellingManagerProvider, productDataManagerProvider, fwfExecutorProvider, userActivationFlowsProvider);
  }

  /**
   * Builds a presenter from concrete dependencies without wrapping each one in a Provider. get()
   * also ends here.
   */
  public static CartPresenter newCartPresenter(TaskScheduler taskScheduler,
      CartTrackingWrapper cartTrackingWrapper, CartContextWrapper cartContextWrapper,
      CartCheckoutButtonClickManager oneClickCheckoutFWFStrategy,
      CartStampsManager cartStampsManager, UpSellingManager upSellingManager,
      ProductDataManager productDataManager, FwfExecutor fwfExecutor,
      UserActivationFlows userActivationFlows) {
    return new CartPresenter(taskScheduler, cartTrackingWrapper, cartContextWrapper, oneClickCheckoutFWFStrategy, cartStampsManager, upSellingManager, productDataManager, fwfExecutor, userActivationFlows);
  }
}
