/*
 * Dagger factory for UserOrdersDialogManager. It resolves an Android Context and a
 * VerticalTextManager from their providers and passes both to the manager's constructor.
 */
package com.renretix.userorders.view.utils;

import android.content.Context;

import com.renretix.repository.verticaltext.VerticalTextManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserOrdersDialogManager_Factory implements Factory<UserOrdersDialogManager> {
  private final Provider<Context> contextProvider;

  private final Provider<VerticalTextManager> verticalTextManagerProvider;

  public UserOrdersDialogManager_Factory(Provider<Context> contextProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    this.contextProvider = contextProvider;
    this.verticalTextManagerProvider = verticalTextManagerProvider;
  }

  @Override
  public UserOrdersDialogManager get() {
    // Both providers are read on each get, and a new manager is built every time. Any sharing of
    // instances comes from the binding's scope, not from this factory.
    return newUserOrdersDialogManager(contextProvider.get(), verticalTextManagerProvider.get());
  }

  public static UserOrdersDialogManager_Factory create(Provider<Context> contextProvider,
      Provider<VerticalTextManager> verticalTextManagerProvider) {
    return new UserOrdersDialogManager_Factory(contextProvider, verticalTextManagerProvider);
  }

  /**
   * Static helper used by get. It takes dependencies that are already resolved, in the same order
   * as the UserOrdersDialogManager constructor: context first, then the text manager.
   */
  public static UserOrdersDialogManager newUserOrdersDialogManager(Context context,
      VerticalTextManager verticalTextManager) {
    return new UserOrdersDialogManager(context, verticalTextManager);
  }
}
