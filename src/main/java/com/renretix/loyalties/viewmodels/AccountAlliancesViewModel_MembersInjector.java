/*
 * Fills the injected fields of an already constructed AccountAlliancesViewModel: two tracking
 * handlers and an FwfExecutor. injectMembers takes one value from each provider and assigns it
 * through a static setter, and those setters can also be called alone to set a single field. No
 * dependency arrives through a constructor here, so the view model's fields stay unset until
 * injectMembers or the setters run.
 */
package com.renretix.loyalties.viewmodels;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.loyalties.tracking.handlers.SubscriptionTrackingHandler;
import com.renretix.loyalties.tracking.handlers.SubscriptionsListTrackingHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountAlliancesViewModel_MembersInjector implements MembersInjector<AccountAlliancesViewModel> {
  /**
   * Providers are stored rather than values, so nothing is fetched until injectMembers runs and
   * each call fetches anew.
   */
  private final Provider<SubscriptionsListTrackingHandler> subscriptionsListTrackingHandlerProvider;

  private final Provider<SubscriptionTrackingHandler> subscriptionTrackingHandlerProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public AccountAlliancesViewModel_MembersInjector(
      Provider<SubscriptionsListTrackingHandler> subscriptionsListTrackingHandlerProvider,
      Provider<SubscriptionTrackingHandler> subscriptionTrackingHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.subscriptionsListTrackingHandlerProvider = subscriptionsListTrackingHandlerProvider;
    this.subscriptionTrackingHandlerProvider = subscriptionTrackingHandlerProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  public static MembersInjector<AccountAlliancesViewModel> create(
      Provider<SubscriptionsListTrackingHandler> subscriptionsListTrackingHandlerProvider,
      Provider<SubscriptionTrackingHandler> subscriptionTrackingHandlerProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new AccountAlliancesViewModel_MembersInjector(subscriptionsListTrackingHandlerProvider, subscriptionTrackingHandlerProvider, fwfExecutorProvider);
  }

  @Override
  public void injectMembers(AccountAlliancesViewModel instance) {
    // Each injectMembers call queries every provider again, so injecting the same view model twice
    // replaces all three fields; if a get throws, the fields set before it stay assigned and the
    // later ones stay unset.
    injectSubscriptionsListTrackingHandler(instance, subscriptionsListTrackingHandlerProvider.get());
    injectSubscriptionTrackingHandler(instance, subscriptionTrackingHandlerProvider.get());
    injectFwfExecutor(instance, fwfExecutorProvider.get());
  }

  public static void injectSubscriptionsListTrackingHandler(AccountAlliancesViewModel instance,
      SubscriptionsListTrackingHandler subscriptionsListTrackingHandler) {
    // These setters write the fields directly with no null check, so the fields must be visible
    // from this package and a null value is stored as given.
    instance.subscriptionsListTrackingHandler = subscriptionsListTrackingHandler;
  }

  public static void injectSubscriptionTrackingHandler(AccountAlliancesViewModel instance,
      SubscriptionTrackingHandler subscriptionTrackingHandler) {
    instance.subscriptionTrackingHandler = subscriptionTrackingHandler;
  }

  public static void injectFwfExecutor(AccountAlliancesViewModel instance,
      FwfExecutor fwfExecutor) {
    instance.fwfExecutor = fwfExecutor;
  }
}
