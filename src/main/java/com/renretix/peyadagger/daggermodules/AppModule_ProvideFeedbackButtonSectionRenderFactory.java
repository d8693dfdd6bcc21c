/*
 * Wraps AppModule.provideFeedbackButtonSectionRender as a Dagger Factory. Each get() calls the
 * module again, with no caching in this class. Preconditions.checkNotNull turns a null result into
 * a NullPointerException carrying the shown message. The static proxy lets callers provide without
 * a factory instance.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.shopdetail.cells.feedbackbutton.FeedbackButtonSectionRender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFeedbackButtonSectionRenderFactory implements Factory<FeedbackButtonSectionRender> {
    private final AppModule module;

    public AppModule_ProvideFeedbackButtonSectionRenderFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvideFeedbackButtonSectionRenderFactory create(AppModule module) {
        return new AppModule_ProvideFeedbackButtonSectionRenderFactory(module);
    }

    public static FeedbackButtonSectionRender proxyProvideFeedbackButtonSectionRender(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideFeedbackButtonSectionRender(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FeedbackButtonSectionRender get() {
        return proxyProvideFeedbackButtonSectionRender(module);
    }
}
