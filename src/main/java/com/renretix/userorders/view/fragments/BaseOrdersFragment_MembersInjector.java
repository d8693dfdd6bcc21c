/*
 * Dagger members injector that fills the userOrdersDialogManager field of a BaseOrdersFragment
 * from its provider. It is meant to run on an instance that already exists, before the field is
 * used.
 */
package com.renretix.userorders.view.fragments;

import com.renretix.userorders.view.utils.UserOrdersDialogManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseOrdersFragment_MembersInjector implements MembersInjector<BaseOrdersFragment> {
  private final Provider<UserOrdersDialogManager> userOrdersDialogManagerProvider;

  public BaseOrdersFragment_MembersInjector(
      Provider<UserOrdersDialogManager> userOrdersDialogManagerProvider) {
    this.userOrdersDialogManagerProvider = userOrdersDialogManagerProvider;
  }

  public static MembersInjector<BaseOrdersFragment> create(
      Provider<UserOrdersDialogManager> userOrdersDialogManagerProvider) {
    return new BaseOrdersFragment_MembersInjector(userOrdersDialogManagerProvider);
  }

  @Override
  public void injectMembers(BaseOrdersFragment instance) {
    // The provider is queried on every injectMembers call. Whether fragments share one dialog
    // manager depends on how that provider is bound.
    injectUserOrdersDialogManager(instance, userOrdersDialogManagerProvider.get());
  }

  public static void injectUserOrdersDialogManager(BaseOrdersFragment instance,
      UserOrdersDialogManager userOrdersDialogManager) {
    // The field is assigned directly, so it must be accessible from this package and must not be
    // final.
    instance.userOrdersDialogManager = userOrdersDialogManager;
  }
}
