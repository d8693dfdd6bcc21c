/*
 * Dagger factory that builds a ChannelTrackingWrapper in two steps. get constructs the instance
 * with the Context from contextProvider, then sets its shopListDispatcher field through
 * ChannelTrackingWrapper_MembersInjector. Each get call creates a new wrapper and queries both
 * providers once.
 */
package com.renretix.customercomms.channels;

import android.content.Context;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelTrackingWrapper_Factory implements Factory<ChannelTrackingWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<ShopListDispatcher> shopListDispatcherProvider;

  public ChannelTrackingWrapper_Factory(Provider<Context> contextProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.shopListDispatcherProvider = shopListDispatcherProvider;
  }

  @Override
  public ChannelTrackingWrapper get() {
    ChannelTrackingWrapper instance = newChannelTrackingWrapper(contextProvider.get());
    // Field injection can only happen after construction; until this line, shopListDispatcher is
    // unset.
    ChannelTrackingWrapper_MembersInjector.injectShopListDispatcher(instance, shopListDispatcherProvider.get());
    return instance;
  }

  public static ChannelTrackingWrapper_Factory create(Provider<Context> contextProvider,
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    return new ChannelTrackingWrapper_Factory(contextProvider, shopListDispatcherProvider);
  }

  /**
   * Builds the wrapper from the Context alone, so a caller using this must set shopListDispatcher
   * itself.
   */
  public static ChannelTrackingWrapper newChannelTrackingWrapper(Context context) {
    return new ChannelTrackingWrapper(context);
  }
}
