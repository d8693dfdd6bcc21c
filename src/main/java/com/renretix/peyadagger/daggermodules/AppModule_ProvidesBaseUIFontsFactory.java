/*
 * Gives Dagger the FontsUtil that AppModule's provideFontsUtil returns. Each get call asks the
 * module again and never passes on a null result.
 */
package com.renretix.peyadagger.daggermodules;

import com.renretix.baseui.utils.ui.FontsUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBaseUIFontsFactory implements Factory<FontsUtil> {
    private final AppModule module;

    public AppModule_ProvidesBaseUIFontsFactory(AppModule module) {
        this.module = module;
    }

    public static AppModule_ProvidesBaseUIFontsFactory create(AppModule module) {
        return new AppModule_ProvidesBaseUIFontsFactory(module);
    }

    /**
     * Static path for callers that hold the module but not a factory. checkNotNull throws a
     * NullPointerException carrying this message when provideFontsUtil returns null.
     */
    public static FontsUtil proxyProvidesBaseUIFonts(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideFontsUtil(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FontsUtil get() {
        return proxyProvidesBaseUIFonts(module);
    }
}
