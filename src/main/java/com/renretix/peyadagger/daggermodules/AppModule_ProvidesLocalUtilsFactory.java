/*
 * Supplies a LocalUtilsI by delegating to AppModule.provideLocalUtils. Each get() call invokes the
 * module again, because this class holds only the module reference and no cached result.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.baseui.deprecated.interfaces.LocalUtilsI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesLocalUtilsFactory implements Factory<LocalUtilsI> {
    private final AppModule module;

    public AppModule_ProvidesLocalUtilsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesLocalUtilsFactory create(AppModule module) {
        return new AppModule_ProvidesLocalUtilsFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException here instead of reaching an injection
     * site.
     */
    public static LocalUtilsI proxyProvidesLocalUtils(AppModule instance) {
        LocalUtilsI object = instance.provideLocalUtils();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public LocalUtilsI get() {
        return proxyProvidesLocalUtils(module);
    }
}
