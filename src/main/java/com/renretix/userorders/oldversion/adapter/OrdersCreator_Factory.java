/*
 * Dagger Factory that builds an OrdersCreator from four providers: the layout inflater helper,
 * image loader, shop utilities and fonts utility.
 */
package com.renretix.userorders.oldversion.adapter;

import com.renretix.baseui.utils.ui.FontsUtil;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.utils.ShopUtils;
import com.renretix.utils.imageloader.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersCreator_Factory implements Factory<OrdersCreator> {
    /**
     * One provider per constructor argument, kept for the lifetime of the factory.
     */
    private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<ShopUtils> shopUtilsProvider;
    private final Provider<FontsUtil> fontsUtilProvider;

    public OrdersCreator_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ShopUtils> shopUtilsProvider, Provider<FontsUtil> fontsUtilProvider) {
        this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.shopUtilsProvider = shopUtilsProvider;
        this.fontsUtilProvider = fontsUtilProvider;
    }

    /**
     * Static entry point that wraps the four providers in a new factory; the argument order
     * follows the constructor's.
     */
    public static OrdersCreator_Factory create(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider, Provider<ImageLoader> imageLoaderProvider, Provider<ShopUtils> shopUtilsProvider, Provider<FontsUtil> fontsUtilProvider) {
        return new OrdersCreator_Factory(layoutInflaterHelperProvider, imageLoaderProvider, shopUtilsProvider, fontsUtilProvider);
    }

    /**
     * Calls the constructor directly with already-resolved dependencies, skipping the providers.
     */
    public static OrdersCreator newOrdersCreator(LayoutInflaterHelper inflaterHelper, ImageLoader imageLoader, ShopUtils shopUtils, FontsUtil fontsUtil) {
        return new OrdersCreator(inflaterHelper, imageLoader, shopUtils, fontsUtil);
    }

    @Override
    public OrdersCreator get() {
        // Resolves each provider once per call, in constructor parameter order, and returns a new
        // OrdersCreator, so every get yields a separate instance.
        return newOrdersCreator(layoutInflaterHelperProvider.get(), imageLoaderProvider.get(), shopUtilsProvider.get(), fontsUtilProvider.get());
    }
}
