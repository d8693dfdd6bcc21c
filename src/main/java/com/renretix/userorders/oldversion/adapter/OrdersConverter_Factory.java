/*
 * Dagger Factory that builds an OrdersConverter around an OrdersExtrasConverter from its provider.
 */
package com.renretix.userorders.oldversion.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersConverter_Factory implements Factory<OrdersConverter> {
    private final Provider<OrdersExtrasConverter> extrasConverterProvider;

    public OrdersConverter_Factory(Provider<OrdersExtrasConverter> extrasConverterProvider) {
        this.extrasConverterProvider = extrasConverterProvider;
    }

    /**
     * Static entry point that wraps the provider in a new factory.
     */
    public static OrdersConverter_Factory create(Provider<OrdersExtrasConverter> extrasConverterProvider) {
        return new OrdersConverter_Factory(extrasConverterProvider);
    }

    /**
     * Static helper that calls the constructor directly, bypassing the provider.
     */
    public static OrdersConverter newOrdersConverter(OrdersExtrasConverter extras) {
        return new OrdersConverter(extras);
    }

    @Override
    public OrdersConverter get() {
        // Asks the provider for a value on each call and returns a new converter.
        return newOrdersConverter(extrasConverterProvider.get());
    }
}
