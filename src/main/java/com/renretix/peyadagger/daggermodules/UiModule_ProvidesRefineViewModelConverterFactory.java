package com.renretix.peyadagger.daggermodules;

import android.content.Context;

import com.renretix.listadapters.filters.viewmodels.RefineViewModelConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for RefineViewModelConverter, which UiModule builds from a Context.
 */
@SuppressWarnings("unchecked")
public final class UiModule_ProvidesRefineViewModelConverterFactory implements Factory<RefineViewModelConverter> {
    private final UiModule module;
    private final Provider<Context> contextProvider;

    /**
     * Instantiates a new provides refine view model converter factory.
     *
     * @param module the module
     * @param contextProvider the context provider
     */
    public UiModule_ProvidesRefineViewModelConverterFactory(UiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public RefineViewModelConverter get() {
        // The Context is fetched from its provider on every call rather than captured at
        // construction. The converter gets whatever Context the provider supplies at that moment,
        // and null from the module throws NullPointerException.
        return Preconditions.checkNotNull(
            module.createRefineViewModelConverter(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new instance of this factory.
     *
     * @param module the module
     * @param contextProvider the context provider
     * @return the ui module_ provides refine view model converter factory
     */
    public static UiModule_ProvidesRefineViewModelConverterFactory create(UiModule module,
        Provider<Context> contextProvider) {
        return new UiModule_ProvidesRefineViewModelConverterFactory(module, contextProvider);
    }

    /**
     * Proxy provides refine view model converter.
     *
     * @param instance the instance
     * @param context the context
     * @return the refine view model converter
     */
    public static RefineViewModelConverter proxyProvidesRefineViewModelConverter(UiModule instance,
        Context context) {
        // Same as get(), but with a Context the caller supplies.
        return Preconditions.checkNotNull(
            instance.createRefineViewModelConverter(context),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
