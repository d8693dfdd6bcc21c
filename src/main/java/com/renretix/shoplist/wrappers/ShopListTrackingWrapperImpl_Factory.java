/*
 * Builds ShopListTrackingWrapperImpl objects for Dagger from four providers: a Context, a
 * ShopListDispatcher, a BannerPromoGTMHandler and a SwimLaneTrackingHandler. create wraps the
 * providers in a factory whose get resolves each of them and passes the results to the wrapper's
 * constructor. newShopListTrackingWrapperImpl instead takes instances that are already resolved.
 * Both paths hand the four arguments over in the same fixed order.
 */
package com.renretix.shoplist.wrappers;

import android.content.Context;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;
import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;
import com.renretix.shoplist.ui.presenter.tracking.SwimLaneTrackingHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so the dependencies are resolved at each get call and not
 * when the factory is built.
 */
public final class ShopListTrackingWrapperImpl_Factory implements Factory<ShopListTrackingWrapperImpl> {
    private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

    private final Provider<Context> contextProvider;

    private final Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider;

    private final Provider<ShopListDispatcher> shopListDispatcherProvider;

    /**
     * Parameters come in context, dispatcher, banner, launcher order, which differs from the field
     * declaration order; create and get both follow the parameter order.
     */
    public ShopListTrackingWrapperImpl_Factory(Provider<Context> contextProvider,
                                               Provider<ShopListDispatcher> shopListDispatcherProvider, Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
                                               Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider) {
        this.contextProvider = contextProvider;
        this.shopListDispatcherProvider = shopListDispatcherProvider;
        this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
        this.launcherTrackingHandlerProvider = launcherTrackingHandlerProvider;
    }

    public static ShopListTrackingWrapperImpl_Factory create(Provider<Context> contextProvider,
                                                             Provider<ShopListDispatcher> shopListDispatcherProvider, Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider,
                                                             Provider<SwimLaneTrackingHandler> launcherTrackingHandlerProvider) {
        return new ShopListTrackingWrapperImpl_Factory(contextProvider, shopListDispatcherProvider,
                bannerPromoGTMHandlerProvider, launcherTrackingHandlerProvider);
    }

    /**
     * Bypasses the providers entirely: the caller supplies the instances, so nothing here is
     * resolved lazily.
     */
    public static ShopListTrackingWrapperImpl newShopListTrackingWrapperImpl(Context context,
                                                                             ShopListDispatcher shopListDispatcher, BannerPromoGTMHandler bannerPromoGTMHandler,
                                                                             SwimLaneTrackingHandler launcherTrackingHandler) {
        return new ShopListTrackingWrapperImpl(context, shopListDispatcher, bannerPromoGTMHandler,
                launcherTrackingHandler);
    }

    /**
     * Calls get on each of the four providers once per call and returns a new wrapper every time;
     * whether the dependencies themselves are shared depends on those providers.
     */
    @Override // javax.inject.Provider
    public ShopListTrackingWrapperImpl get() {
        return new ShopListTrackingWrapperImpl(this.contextProvider.get(),
                this.shopListDispatcherProvider.get(), this.bannerPromoGTMHandlerProvider.get(),
                this.launcherTrackingHandlerProvider.get());
    }
}
