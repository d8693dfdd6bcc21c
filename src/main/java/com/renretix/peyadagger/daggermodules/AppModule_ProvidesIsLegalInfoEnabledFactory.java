/*
 * Supplies an EvaluateLegalInfoAvailability by delegating to
 * AppModule.provideEvaluateLegalInfoAvailability. get() needs no other dependency and calls the
 * module again on each request, since this class keeps only the module reference.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.legal.EvaluateLegalInfoAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesIsLegalInfoEnabledFactory implements Factory<EvaluateLegalInfoAvailability> {
    private final AppModule module;

    public AppModule_ProvidesIsLegalInfoEnabledFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesIsLegalInfoEnabledFactory create(AppModule module) {
        return new AppModule_ProvidesIsLegalInfoEnabledFactory(module);
    }

    /**
     * Throws a NullPointerException with the given message if the module method returns null, so
     * injection sites never receive null.
     */
    public static EvaluateLegalInfoAvailability proxyProvidesIsLegalInfoEnabled(AppModule instance) {
        EvaluateLegalInfoAvailability object = instance.provideEvaluateLegalInfoAvailability();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public EvaluateLegalInfoAvailability get() {
        return proxyProvidesIsLegalInfoEnabled(module);
    }
}
