/*
 * Supplies a RafConfiguration by calling AppModule.provideRafConfiguration. get() needs no other
 * dependency and re-invokes the module on each request, so any sharing of the configuration object
 * is decided by the module method itself.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.raf.domain.entities.RafConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesRafConfigurationFactory implements Factory<RafConfiguration> {
    private final AppModule module;

    public AppModule_ProvidesRafConfigurationFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesRafConfigurationFactory create(AppModule module) {
        return new AppModule_ProvidesRafConfigurationFactory(module);
    }

    /**
     * Static form of the lookup; a null from the module raises a NullPointerException with this
     * message.
     */
    public static RafConfiguration proxyProvidesRafConfiguration(AppModule instance) {
        RafConfiguration object = instance.provideRafConfiguration();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public RafConfiguration get() {
        return proxyProvidesRafConfiguration(module);
    }
}
