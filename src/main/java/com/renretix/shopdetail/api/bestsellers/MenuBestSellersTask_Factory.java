/*
 * Builds MenuBestSellersTask instances for Dagger, handing each task a ConnectionManagerProvider.
 * The factory keeps the injected Provider and queries it again on every get, so each task receives
 * whatever instance the Provider returns at that moment. The static helper skips the Provider and
 * takes a ready instance instead.
 */
package com.renretix.shopdetail.api.bestsellers;

import com.renretix.services.core.connection.ConnectionManagerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuBestSellersTask_Factory implements Factory<MenuBestSellersTask> {
  private final Provider<ConnectionManagerProvider> connectionManagerProvider;

  public MenuBestSellersTask_Factory(
      Provider<ConnectionManagerProvider> connectionManagerProvider) {
    this.connectionManagerProvider = connectionManagerProvider;
  }

  public static MenuBestSellersTask_Factory create(
      Provider<ConnectionManagerProvider> connectionManagerProvider) {
    return new MenuBestSellersTask_Factory(connectionManagerProvider);
  }

  public static MenuBestSellersTask newMenuBestSellersTask(ConnectionManagerProvider connectionManagerProvider) {
    return new MenuBestSellersTask(connectionManagerProvider);
  }

  @Override
  public MenuBestSellersTask get() {
    return new MenuBestSellersTask(connectionManagerProvider.get());
  }
}
