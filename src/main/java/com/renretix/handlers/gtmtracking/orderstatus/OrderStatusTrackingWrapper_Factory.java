/*
 * Creates OrderStatusTrackingWrapper instances for Dagger from three providers, one per
 * constructor dependency. create wraps the providers in a factory. get asks each provider for a
 * value and builds a new wrapper on every call. newOrderStatusTrackingWrapper builds a wrapper
 * from instances already at hand.
 */
package com.renretix.handlers.gtmtracking.orderstatus;

import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStatusTrackingWrapper_Factory implements Factory<OrderStatusTrackingWrapper> {
  /**
   * Providers are held rather than their values, so each get call asks them again.
   */
  private final Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider;

  private final Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider;

  private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

  public OrderStatusTrackingWrapper_Factory(
      Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider,
      Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider) {
    this.chatRiderGTMHandlerProvider = chatRiderGTMHandlerProvider;
    this.orderStatusGTMHandlerProvider = orderStatusGTMHandlerProvider;
    this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
  }

  public static OrderStatusTrackingWrapper_Factory create(
      Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider,
      Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
      Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider) {
    return new OrderStatusTrackingWrapper_Factory(chatRiderGTMHandlerProvider, orderStatusGTMHandlerProvider, bannerPromoGTMHandlerProvider);
  }

  /**
   * Bypasses the providers; the caller supplies the three handlers directly.
   */
  public static OrderStatusTrackingWrapper newOrderStatusTrackingWrapper(
      ChatRiderGTMHandler chatRiderGTMHandler, OrderStatusGTMHandler orderStatusGTMHandle,
      BannerPromoGTMHandler bannerPromoGTMHandle) {
    return new OrderStatusTrackingWrapper(chatRiderGTMHandler, orderStatusGTMHandle, bannerPromoGTMHandle);
  }

  @Override
  public OrderStatusTrackingWrapper get() {
    // Argument order must match the wrapper constructor: chat, order status, banner. Whether
    // repeated calls share handlers depends on what each provider returns.
    return new OrderStatusTrackingWrapper(chatRiderGTMHandlerProvider.get(), orderStatusGTMHandlerProvider.get(), bannerPromoGTMHandlerProvider.get());
  }
}
