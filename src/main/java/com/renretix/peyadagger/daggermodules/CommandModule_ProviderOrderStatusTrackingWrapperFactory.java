/*
 * Supplies an OrderStatusTrackingWrapper by resolving three GTM handlers from their providers and
 * handing them to CommandModule.provideOrderStatusTrackingWrapper. get() queries the chat-rider,
 * order-status and banner-promo providers in that order on each request, then the static proxy
 * invokes the module method and rejects a null result. Providers are stored rather than instances,
 * so scoping, such as the @Singleton banner and order-status handlers, is applied by those
 * providers and not by this class.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusGTMHandler;
import com.renretix.handlers.gtmtracking.orderstatus.OrderStatusTrackingWrapper;
import com.renretix.handlers.gtmtracking.orderstatus.chat.ChatRiderGTMHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProviderOrderStatusTrackingWrapperFactory implements Factory<OrderStatusTrackingWrapper> {
    private final CommandModule module;
    /**
     * Held as Provider rather than instances, so each get() resolves the handler afresh and its
     * creation waits until the wrapper is requested.
     */
    private final Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider;
    private final Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider;
    private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

    public CommandModule_ProviderOrderStatusTrackingWrapperFactory(CommandModule module,
                                                                   Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider,
                                                                   Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
                                                                   Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider) {
        this.module = module;
        this.chatRiderGTMHandlerProvider = chatRiderGTMHandlerProvider;
        this.orderStatusGTMHandlerProvider = orderStatusGTMHandlerProvider;
        this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
    }

    public static CommandModule_ProviderOrderStatusTrackingWrapperFactory create(CommandModule module,
                                                                                 Provider<ChatRiderGTMHandler> chatRiderGTMHandlerProvider,
                                                                                 Provider<OrderStatusGTMHandler> orderStatusGTMHandlerProvider,
                                                                                 Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider) {
        return new CommandModule_ProviderOrderStatusTrackingWrapperFactory(module,
                chatRiderGTMHandlerProvider, orderStatusGTMHandlerProvider, bannerPromoGTMHandlerProvider);
    }

    /**
     * Static form for callers that already hold the three handlers; the factory is named with
     * Provider while the module method it calls is provideOrderStatusTrackingWrapper. Arguments
     * must stay in the module's order: chat rider, order status, banner promo.
     */
    public static OrderStatusTrackingWrapper proxyProviderOrderStatusTrackingWrapper(CommandModule instance,
                                                                                     ChatRiderGTMHandler chatRiderGTMHandler,
                                                                                     OrderStatusGTMHandler orderStatusGTMHandler,
                                                                                     BannerPromoGTMHandler bannerPromoGTMHandler) {
        OrderStatusTrackingWrapper object =
                instance.provideOrderStatusTrackingWrapper(chatRiderGTMHandler, orderStatusGTMHandler, bannerPromoGTMHandler);
        // Throws a NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public OrderStatusTrackingWrapper get() {
        // Every provider is queried per call, which yields new objects for unscoped handlers and
        // the cached object for scoped ones.
        return proxyProviderOrderStatusTrackingWrapper(module,
                chatRiderGTMHandlerProvider.get(), orderStatusGTMHandlerProvider.get(), bannerPromoGTMHandlerProvider.get());
    }
}
