/*
 * Supplies the Application from AppModule.provideApplication through a Factory. The static proxy
 * is named proxyProvidesApplication, while the module method it calls is provideApplication. Each
 * get() asks the module again, and a null result throws NullPointerException.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
    private final AppModule module;

    public AppModule_ProvidesApplicationFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesApplicationFactory create(AppModule module) {
        return new AppModule_ProvidesApplicationFactory(module);
    }

    public static Application proxyProvidesApplication(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return proxyProvidesApplication(module);
    }
}
