/*
 * Exposes AppModule.provideServiceProperties as a Factory of ServiceProperties. create and the
 * constructor only hold the module. Each get() goes through the static proxy, which calls the
 * module every time and throws NullPointerException if it returns null.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.servicecore.internal.core.ServiceProperties;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideServicePropertiesFactory implements Factory<ServiceProperties> {
    private final AppModule module;

    public AppModule_ProvideServicePropertiesFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideServicePropertiesFactory create(AppModule module) {
        return new AppModule_ProvideServicePropertiesFactory(module);
    }

    public static ServiceProperties proxyProvideServiceProperties(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideServiceProperties(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ServiceProperties get() {
        return proxyProvideServiceProperties(module);
    }
}
