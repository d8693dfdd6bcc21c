/*
 * Supplies a NavigationCommandI through AppModule.provideNavigationCommand, the module method
 * actually called despite this factory's NavigationUtils naming. get() repeats the module call on
 * every request with no caching.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.baseui.deprecated.navigation.NavigationCommandI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesNavigationUtilsFactory implements Factory<NavigationCommandI> {
    private final AppModule module;

    public AppModule_ProvidesNavigationUtilsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesNavigationUtilsFactory create(AppModule module) {
        return new AppModule_ProvidesNavigationUtilsFactory(module);
    }

    /**
     * Preconditions.checkNotNull turns a null result from the module into a NullPointerException
     * carrying this message.
     */
    public static NavigationCommandI proxyProvidesNavigationUtils(AppModule instance) {
        NavigationCommandI object = instance.provideNavigationCommand();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public NavigationCommandI get() {
        return proxyProvidesNavigationUtils(module);
    }
}
