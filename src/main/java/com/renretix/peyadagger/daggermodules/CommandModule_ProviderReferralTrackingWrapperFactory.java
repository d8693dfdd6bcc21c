/*
 * Supplies a ReferralTrackingWrapper: get() asks the Application provider for the application and
 * passes it, with the stored CommandModule, to the static proxy, which calls
 * provideReferralTrackingWrapper and rejects null. The module method is unscoped, so each get()
 * yields a wrapper newly built by the module.
 */
package com.renretix.peyadagger.daggermodules;

import android.app.Application;

import com.renretix.handlers.gtmtracking.referraltracking.ReferralTrackingWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProviderReferralTrackingWrapperFactory implements Factory<ReferralTrackingWrapper> {
    private final CommandModule module;
    private final Provider<Application> applicationProvider;

    public CommandModule_ProviderReferralTrackingWrapperFactory(CommandModule module,
                                                                Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CommandModule_ProviderReferralTrackingWrapperFactory create(CommandModule module,
                                                                              Provider<Application> applicationProvider) {
        return new CommandModule_ProviderReferralTrackingWrapperFactory(module, applicationProvider);
    }

    /**
     * Callable directly with an Application when no Provider is at hand; a null return becomes a
     * NullPointerException.
     */
    public static ReferralTrackingWrapper proxyProviderReferralTrackingWrapper(CommandModule instance,
                                                                               Application application) {
        ReferralTrackingWrapper object = instance.provideReferralTrackingWrapper(application);
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public ReferralTrackingWrapper get() {
        // The Application is resolved only when the wrapper is actually requested, not when the
        // factory is built.
        return proxyProviderReferralTrackingWrapper(module,
                applicationProvider.get());
    }
}
