/*
 * Supplies a UserSessionManager by calling AppModule.provideUserSessionManager. The factory keeps
 * no state beyond the module, so every get() request goes back to the module method.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.managers.usersession.UserSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesUserSessionManagerFactory implements Factory<UserSessionManager> {
    private final AppModule module;

    public AppModule_ProvidesUserSessionManagerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesUserSessionManagerFactory create(AppModule module) {
        return new AppModule_ProvidesUserSessionManagerFactory(module);
    }

    /**
     * Static form usable without a factory instance; a null manager raises a NullPointerException
     * here.
     */
    public static UserSessionManager proxyProvidesUserSessionManager(AppModule instance) {
        UserSessionManager object = instance.provideUserSessionManager();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public UserSessionManager get() {
        return proxyProvidesUserSessionManager(module);
    }
}
