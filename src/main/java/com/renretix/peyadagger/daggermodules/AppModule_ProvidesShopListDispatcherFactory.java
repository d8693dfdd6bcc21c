/*
 * Supplies the ShopListDispatcher that CommandModule.createShopListTrackingWrapper receives, by
 * calling AppModule.provideShopListDispatcher. This class keeps only the module, so each get()
 * asks the module again.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.gtmtracking.shoplist.ShopListDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesShopListDispatcherFactory implements Factory<ShopListDispatcher> {
    private final AppModule module;

    public AppModule_ProvidesShopListDispatcherFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesShopListDispatcherFactory create(AppModule module) {
        return new AppModule_ProvidesShopListDispatcherFactory(module);
    }

    /**
     * Static lookup used by get(); a null dispatcher triggers a NullPointerException with this
     * message.
     */
    public static ShopListDispatcher proxyProvidesShopListDispatcher(AppModule instance) {
        ShopListDispatcher object = instance.provideShopListDispatcher();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public ShopListDispatcher get() {
        return proxyProvidesShopListDispatcher(module);
    }
}
