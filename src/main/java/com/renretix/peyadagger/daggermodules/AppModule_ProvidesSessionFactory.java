/*
 * Supplies the Session that CommandModule passes into the order-status receipt and context
 * wrappers, by calling AppModule.provideSession on every get() request.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.models.models.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesSessionFactory implements Factory<Session> {
    private final AppModule module;

    public AppModule_ProvidesSessionFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesSessionFactory create(AppModule module) {
        return new AppModule_ProvidesSessionFactory(module);
    }

    /**
     * A null Session from the module raises a NullPointerException here rather than later inside a
     * wrapper.
     */
    public static Session proxyProvidesSession(AppModule instance) {
        Session object = instance.provideSession();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public Session get() {
        return proxyProvidesSession(module);
    }
}
