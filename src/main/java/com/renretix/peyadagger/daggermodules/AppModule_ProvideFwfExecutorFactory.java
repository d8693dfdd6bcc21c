/*
 * Turns AppModule.provideFwfExecutor into a Factory of FwfExecutor. Each get() asks the module
 * again, with no caching in this class. A null return fails with a NullPointerException carrying
 * the message given to checkNotNull.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFwfExecutorFactory implements Factory<FwfExecutor> {
    private final AppModule module;

    public AppModule_ProvideFwfExecutorFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFwfExecutorFactory create(AppModule module) {
        return new AppModule_ProvideFwfExecutorFactory(module);
    }

    public static FwfExecutor proxyProvideFwfExecutor(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideFwfExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FwfExecutor get() {
        return proxyProvideFwfExecutor(module);
    }
}
