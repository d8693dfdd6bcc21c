/*
 * Builds ShopDetailContextWrapper instances from providers of its three dependencies. get asks
 * each provider for a value on every call and returns a new wrapper each time, so the wrapper
 * itself is never cached here. newShopDetailContextWrapper builds one directly from values,
 * without providers.
 */
package com.renretix.shopdetail;

import android.content.Context;

import com.renretix.handlers.gtmtracking.bannerpromo.BannerPromoGTMHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailContextWrapper_Factory implements Factory<ShopDetailContextWrapper> {
    private final Provider<Context> contextProvider;

    private final Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider;

    private final Provider<ShopDetailTrackingHelper> shopDetailTrackingHelperProvider;

    /**
     * Stores the providers as given; none is called until get runs.
     */
    public ShopDetailContextWrapper_Factory(Provider<Context> contextProvider, Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider, Provider<ShopDetailTrackingHelper> shopDetailTrackingHelperProvider) {
        this.contextProvider = contextProvider;
        this.bannerPromoGTMHandlerProvider = bannerPromoGTMHandlerProvider;
        this.shopDetailTrackingHelperProvider = shopDetailTrackingHelperProvider;
    }

    public static ShopDetailContextWrapper_Factory create(Provider<Context> contextProvider, Provider<BannerPromoGTMHandler> bannerPromoGTMHandlerProvider, Provider<ShopDetailTrackingHelper> shopDetailTrackingHelperProvider) {
        return new ShopDetailContextWrapper_Factory(contextProvider, bannerPromoGTMHandlerProvider, shopDetailTrackingHelperProvider);
    }

    @Override
    public ShopDetailContextWrapper get() {
        // Provider order matches the wrapper constructor's parameters: context, banner handler,
        // then tracking helper.
        return new ShopDetailContextWrapper(contextProvider.get(), bannerPromoGTMHandlerProvider.get(), shopDetailTrackingHelperProvider.get());
    }

    public static ShopDetailContextWrapper newShopDetailContextWrapper(Context context, BannerPromoGTMHandler bannerPromoGTMHandler, ShopDetailTrackingHelper shopDetailTrackingHelper) {
        return new ShopDetailContextWrapper(context, bannerPromoGTMHandler, shopDetailTrackingHelper);
    }
}
