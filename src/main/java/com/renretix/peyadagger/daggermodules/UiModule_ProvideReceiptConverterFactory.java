package com.renretix.peyadagger.daggermodules;

import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptConverter;
import com.renretix.converters.orderstatus.receipt.OrderStatusReceiptWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that hands out OrderStatusReceiptConverter instances built by UiModule from a wrapper it
 * pulls from its provider.
 */
@SuppressWarnings("unchecked")
public final class UiModule_ProvideReceiptConverterFactory implements Factory<OrderStatusReceiptConverter> {
    private final UiModule module;
    private final Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider;

    /**
     * Instantiates a new provide receipt converter factory.
     *
     * @param module the module
     * @param orderStatusReceiptWrapperProvider the order status receipt wrapper provider
     */
    public UiModule_ProvideReceiptConverterFactory(
        UiModule module, Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider) {
        this.module = module;
        this.orderStatusReceiptWrapperProvider = orderStatusReceiptWrapperProvider;
    }

    @Override
    public OrderStatusReceiptConverter get() {
        // The wrapper provider is read on every call, so each get() may receive a different
        // wrapper. If the module returns null, this throws NullPointerException with the message
        // below instead of returning it.
        return Preconditions.checkNotNull(
            module.createOrderStatusReceiptConverter(orderStatusReceiptWrapperProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Creates a new instance of this factory.
     *
     * @param module the module
     * @param orderStatusReceiptWrapperProvider the order status receipt wrapper provider
     * @return the ui module_ provide receipt converter factory
     */
    public static UiModule_ProvideReceiptConverterFactory create(
        UiModule module, Provider<OrderStatusReceiptWrapper> orderStatusReceiptWrapperProvider) {
        return new UiModule_ProvideReceiptConverterFactory(module, orderStatusReceiptWrapperProvider);
    }

    /**
     * Proxy provide receipt converter.
     *
     * @param instance the instance
     * @param orderStatusReceiptWrapper the order status receipt wrapper
     * @return the order status receipt converter
     */
    public static OrderStatusReceiptConverter proxyProvideReceiptConverter(
        UiModule instance, OrderStatusReceiptWrapper orderStatusReceiptWrapper) {
        // Same null rule as get(), but the caller passes the module and the wrapper directly.
        return Preconditions.checkNotNull(
            instance.createOrderStatusReceiptConverter(orderStatusReceiptWrapper),
            "Cannot return null from a non-@Nullable @Provides method");
    }
}
