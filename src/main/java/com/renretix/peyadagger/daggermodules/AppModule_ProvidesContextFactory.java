/*
 * Gives Dagger the Context that AppModule's provideContext returns, calling the module again on
 * every get.
 */
package com.renretix.peyadagger.daggermodules;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
    private final AppModule module;

    public AppModule_ProvidesContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesContextFactory create(AppModule module) {
        return new AppModule_ProvidesContextFactory(module);
    }

    /**
     * Throws a NullPointerException with this message instead of returning null, so no null
     * Context leaves this method.
     */
    public static Context proxyProvidesContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return proxyProvidesContext(module);
    }
}
