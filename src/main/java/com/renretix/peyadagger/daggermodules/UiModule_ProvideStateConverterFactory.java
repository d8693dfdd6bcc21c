package com.renretix.peyadagger.daggermodules;

import com.renretix.converters.orderstatus.detail.OrderStatusStateConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for OrderStatusStateConverter. It needs nothing but the module, so it holds no
 * providers.
 */
@SuppressWarnings("unchecked")
public final class UiModule_ProvideStateConverterFactory implements Factory<OrderStatusStateConverter> {
    private final UiModule module;

    /**
     * Instantiates a new provide state converter factory.
     *
     * @param module the module
     */
    public UiModule_ProvideStateConverterFactory(UiModule module) {
        this.module = module;
    }

    @Override
    public OrderStatusStateConverter get() {
        // Each call asks the module again, and whether that yields a new converter depends on
        // UiModule. A null result throws NullPointerException.
        return Preconditions.checkNotNull(
            module.createOrderStatusStateConverter(),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new instance of this factory.
     *
     * @param module the module
     * @return the ui module_ provide state converter factory
     */
    public static UiModule_ProvideStateConverterFactory create(UiModule module) {
        return new UiModule_ProvideStateConverterFactory(module);
    }

    /**
     * Proxy provide state converter.
     *
     * @param instance the instance
     * @return the order status state converter
     */
    public static OrderStatusStateConverter proxyProvideStateConverter(UiModule instance) {
        return Preconditions.checkNotNull(
            instance.createOrderStatusStateConverter(),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
