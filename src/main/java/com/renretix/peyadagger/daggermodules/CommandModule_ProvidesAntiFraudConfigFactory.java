/*
 * Supplies an AntiFraudConfig by fetching a Context from the injected provider and passing it to
 * CommandModule.provideAntiFraudConfig through the static proxy, which throws a
 * NullPointerException if the module returns null.
 */
package com.renretix.peyadagger.daggermodules;

import android.content.Context;

import com.renretix.antifraud.AntiFraudConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommandModule_ProvidesAntiFraudConfigFactory implements Factory<AntiFraudConfig> {
    private final CommandModule module;
    private final Provider<Context> contextProvider;

    public CommandModule_ProvidesAntiFraudConfigFactory(CommandModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    public static CommandModule_ProvidesAntiFraudConfigFactory create(CommandModule instance, Provider<Context> provider) {
        return new CommandModule_ProvidesAntiFraudConfigFactory(instance, provider);
    }

    @Override
    public AntiFraudConfig get() {
        // The Context is fetched on each call, and because the module method is unscoped a new
        // AntiFraudConfig is built every time.
        return proxyProvidesAntiFraudConfig(module, contextProvider.get());
    }

    public static AntiFraudConfig proxyProvidesAntiFraudConfig(CommandModule instance, Context context) {
        AntiFraudConfig object = instance.provideAntiFraudConfig(context);
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }
}
