package com.renretix.peyadagger.daggermodules;

import android.util.DisplayMetrics;

import com.renretix.models.models.Session;
import com.renretix.shoplist.converter.ShopConverter;
import com.renretix.utils.ShopUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ShopConverter. Its three dependencies come from separate providers and go to
 * UiModule.createShopConverter in the order shop utils, session, display metrics.
 */
@SuppressWarnings("unchecked")
public final class UiModule_ProvideRestaurantConverterFactory implements Factory<ShopConverter> {
    private final UiModule module;
    private final Provider<ShopUtils> shopUtilsProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<DisplayMetrics> displayMetricsProvider;

    /**
     * Instantiates a new provide restaurant converter factory.
     *
     * @param module the module
     * @param shopUtilsProvider the shop utils provider
     * @param sessionProvider the session provider
     * @param displayMetricsProvider the display metrics provider
     */
    public UiModule_ProvideRestaurantConverterFactory(UiModule module, Provider<ShopUtils> shopUtilsProvider,
        Provider<Session> sessionProvider, Provider<DisplayMetrics> displayMetricsProvider) {
        this.module = module;
        this.shopUtilsProvider = shopUtilsProvider;
        this.sessionProvider = sessionProvider;
        this.displayMetricsProvider = displayMetricsProvider;
    }

    @Override
    public ShopConverter get() {
        // All three providers are read on every call, left to right, before the module runs. A
        // null result throws NullPointerException rather than reaching the caller.
        return Preconditions.checkNotNull(
            module.createShopConverter(shopUtilsProvider.get(), sessionProvider.get(), displayMetricsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new instance of this factory.
     *
     * @param module the module
     * @param shopUtilsProvider the shop utils provider
     * @param sessionProvider the session provider
     * @param displayMetricsProvider the display metrics provider
     * @return the ui module_ provide restaurant converter factory
     */
    public static UiModule_ProvideRestaurantConverterFactory create(UiModule module, Provider<ShopUtils> shopUtilsProvider,
        Provider<Session> sessionProvider, Provider<DisplayMetrics> displayMetricsProvider) {
        return new UiModule_ProvideRestaurantConverterFactory(module, shopUtilsProvider, sessionProvider, displayMetricsProvider);
    }

    /**
     * Proxy provide restaurant converter.
     *
     * @param instance the instance
     * @param shopUtils the shop utils
     * @param session the session
     * @param displayMetrics the display metrics
     * @return the shop converter
     */
    public static ShopConverter proxyProvideRestaurantConverter(UiModule instance, ShopUtils shopUtils, Session session,
        DisplayMetrics displayMetrics) {
        // Static path with caller-supplied arguments. It keeps the same non-null guarantee as
        // get().
        return Preconditions.checkNotNull(
            instance.createShopConverter(shopUtils, session, displayMetrics),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
