/*
 * Supplies a ReportHandlerInterface by calling AppModule.provideReportHandler. Each get()
 * delegates straight to the module with no stored result, so repeated requests return whatever the
 * module hands back each time.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.logger.businesslogic.report.ReportHandlerInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesReportHandlerFactory implements Factory<ReportHandlerInterface> {
    private final AppModule module;

    public AppModule_ProvidesReportHandlerFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesReportHandlerFactory create(AppModule module) {
        return new AppModule_ProvidesReportHandlerFactory(module);
    }

    /**
     * Rejects a null return with a NullPointerException, so consumers can rely on a non-null
     * handler.
     */
    public static ReportHandlerInterface proxyProvidesReportHandler(AppModule instance) {
        ReportHandlerInterface object = instance.provideReportHandler();
        Preconditions.checkNotNull(object, "Cannot return null from a non-@Nullable @Provides method");
        return object;
    }

    @Override
    public ReportHandlerInterface get() {
        return proxyProvidesReportHandler(module);
    }
}
