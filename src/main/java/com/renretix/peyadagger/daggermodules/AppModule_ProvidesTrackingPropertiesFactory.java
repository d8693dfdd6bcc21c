/*
 * Supplies TrackingProperties by calling AppModule.provideTrackingProperties. The factory stores
 * only the module, so each get() re-invokes it and no instance is held here between calls.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.tracking.internal.TrackingProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTrackingPropertiesFactory implements Factory<TrackingProperties> {
    private final AppModule module;

    public AppModule_ProvidesTrackingPropertiesFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesTrackingPropertiesFactory create(AppModule module) {
        return new AppModule_ProvidesTrackingPropertiesFactory(module);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null.
     */
    public static TrackingProperties proxyProvidesTrackingProperties(AppModule instance) {
        TrackingProperties object = instance.provideTrackingProperties();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public TrackingProperties get() {
        return proxyProvidesTrackingProperties(module);
    }
}
