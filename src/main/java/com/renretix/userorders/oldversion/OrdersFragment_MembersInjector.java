/*
 * Fills the three @Inject fields of an OrdersFragment: injectMembers pulls one value from each
 * Provider, in the order adapter, presenter, pre-order dialog manager, and passes each to a static
 * setter that writes the field directly. The static setters can also be called alone to set a
 * single field. Providers are read on every injectMembers call, so what a fragment receives
 * depends on each provider's own scope.
 */
package com.renretix.userorders.oldversion;

import com.renretix.shoplist.dialogs.PreOrderDialogManager;
import com.renretix.userorders.oldversion.adapter.OrdersAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersFragment_MembersInjector implements MembersInjector<OrdersFragment> {
  private final Provider<OrdersAdapter> adapterProvider;

  private final Provider<UserOrdersPresenter> presenterProvider;

  private final Provider<PreOrderDialogManager> preOrderDialogManagerProvider;

  public OrdersFragment_MembersInjector(Provider<OrdersAdapter> adapterProvider,
      Provider<UserOrdersPresenter> presenterProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.preOrderDialogManagerProvider = preOrderDialogManagerProvider;
  }

  @Override
  public void injectMembers(OrdersFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPreOrderDialogManager(instance, preOrderDialogManagerProvider.get());
  }

  public static MembersInjector<OrdersFragment> create(
      Provider<OrdersAdapter> adapterProvider, Provider<UserOrdersPresenter> presenterProvider,
      Provider<PreOrderDialogManager> preOrderDialogManagerProvider) {
    return new OrdersFragment_MembersInjector(adapterProvider, presenterProvider, preOrderDialogManagerProvider);
  }

  public static void injectAdapter(OrdersFragment instance, OrdersAdapter adapter) {
    // Direct field writes work because the fields are protected and this class shares the
    // fragment's package.
    instance.adapter = adapter;
  }

  public static void injectPresenter(OrdersFragment instance, UserOrdersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreOrderDialogManager(OrdersFragment instance,
      PreOrderDialogManager preOrderDialogManager) {
    instance.preOrderDialogManager = preOrderDialogManager;
  }
}
