/*
 * Dagger Factory for OrdersExtrasConverter, which has no dependencies.
 */
package com.renretix.userorders.oldversion.adapter;

import dagger.internal.Factory;

public final class OrdersExtrasConverter_Factory implements Factory<OrdersExtrasConverter> {
    /**
     * A single stateless factory is shared, yet each get call constructs a new converter.
     */
    private static final OrdersExtrasConverter_Factory INSTANCE = new OrdersExtrasConverter_Factory();

    public static OrdersExtrasConverter_Factory create() {
        return INSTANCE;
    }

    public static OrdersExtrasConverter newOrdersExtrasConverter() {
        return new OrdersExtrasConverter();
    }

    @Override
    public OrdersExtrasConverter get() {
        return newOrdersExtrasConverter();
    }
}
