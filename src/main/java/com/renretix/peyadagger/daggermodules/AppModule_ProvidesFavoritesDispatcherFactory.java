/*
 * Supplies a FavoritesDispatcher to the dependency graph: get() pulls a Context from the injected
 * provider and passes it, with the stored AppModule, to the static proxy, which calls
 * provideFavoritesDispatcher and rejects a null result.
 */
package com.renretix.peyadagger.daggermodules;

import android.content.Context;

import com.renretix.gtmtracking.favorites.FavoritesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFavoritesDispatcherFactory implements Factory<FavoritesDispatcher> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvidesFavoritesDispatcherFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppModule_ProvidesFavoritesDispatcherFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidesFavoritesDispatcherFactory(module, contextProvider);
    }

    /**
     * Static entry point for callers that already hold a Context. Preconditions.checkNotNull
     * throws a NullPointerException carrying this message when the module returns null.
     */
    public static FavoritesDispatcher proxyProvidesFavoritesDispatcher(AppModule instance, Context context) {
        FavoritesDispatcher object = instance.provideFavoritesDispatcher(context);
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public FavoritesDispatcher get() {
        // A Context is requested from the provider on every call, and nothing is cached in this
        // class.
        return proxyProvidesFavoritesDispatcher(module, contextProvider.get());
    }
}
