/*
 * Dagger Factory for ShopListFwfManager, holding one Provider for each of its four dependencies:
 * CurrentState, Session, GetWalletBalance and FwfExecutor. get pulls a value from every provider
 * in constructor order and builds a new manager on each call, so whether those dependencies are
 * shared between managers depends on the providers.
 */
package com.renretix.shoplist.ui.presenter.managers;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.wallet.domain.actions.GetWalletBalance;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListFwfManager_Factory implements Factory<ShopListFwfManager> {
  private final Provider<CurrentState> currentStateProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<GetWalletBalance> getWalletBalanceProvider;

  private final Provider<FwfExecutor> fwfExecutorProvider;

  public ShopListFwfManager_Factory(Provider<CurrentState> currentStateProvider,
      Provider<Session> sessionProvider,
      Provider<GetWalletBalance> getWalletBalanceProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    this.currentStateProvider = currentStateProvider;
    this.sessionProvider = sessionProvider;
    this.getWalletBalanceProvider = getWalletBalanceProvider;
    this.fwfExecutorProvider = fwfExecutorProvider;
  }

  @Override
  public ShopListFwfManager get() {
    return newShopListFwfManager(currentStateProvider.get(), sessionProvider.get(), getWalletBalanceProvider.get(), fwfExecutorProvider.get());
  }

  /**
   * Static shortcut that only wraps the four providers; it does not resolve them.
   */
  public static ShopListFwfManager_Factory create(Provider<CurrentState> currentStateProvider,
      Provider<Session> sessionProvider,
      Provider<GetWalletBalance> getWalletBalanceProvider,
      Provider<FwfExecutor> fwfExecutorProvider) {
    return new ShopListFwfManager_Factory(currentStateProvider, sessionProvider, getWalletBalanceProvider, fwfExecutorProvider);
  }

  /**
   * Builds a manager directly from dependencies already in hand, with no providers involved.
   */
  public static ShopListFwfManager newShopListFwfManager(CurrentState currentState, Session session,
      GetWalletBalance getWalletBalance, FwfExecutor fwfExecutor) {
    return new ShopListFwfManager(currentState, session, getWalletBalance, fwfExecutor);
  }
}
