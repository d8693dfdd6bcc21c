/*
 * Dagger members injector that fills the shopListDispatcher field of an existing
 * ChannelTrackingWrapper. injectMembers fetches the dispatcher from the stored provider on each
 * call. The static injectShopListDispatcher is also used by ChannelTrackingWrapper_Factory after
 * it constructs an instance.
 */
package com.renretix.customercomms.channels;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelTrackingWrapper_MembersInjector implements MembersInjector<ChannelTrackingWrapper> {
  private final Provider<ShopListDispatcher> shopListDispatcherProvider;

  public ChannelTrackingWrapper_MembersInjector(
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    this.shopListDispatcherProvider = shopListDispatcherProvider;
  }

  public static MembersInjector<ChannelTrackingWrapper> create(
      Provider<ShopListDispatcher> shopListDispatcherProvider) {
    return new ChannelTrackingWrapper_MembersInjector(shopListDispatcherProvider);
  }

  @Override
  public void injectMembers(ChannelTrackingWrapper instance) {
    // The provider is queried on every call, so injecting the same instance twice can replace the
    // field with a different object.
    injectShopListDispatcher(instance, shopListDispatcherProvider.get());
  }

  public static void injectShopListDispatcher(ChannelTrackingWrapper instance,
      ShopListDispatcher shopListDispatcher) {
    // Assigns the field directly, with no null check.
    instance.shopListDispatcher = shopListDispatcher;
  }
}
