/*
 * Dagger factory for OrderStatusMapTrackingWrapper. create() always returns one shared factory,
 * while get() and newOrderStatusMapTrackingWrapper() build a new wrapper on each call, so each
 * injection gets its own map state.
 */
package com.renretix.activities.orderstatus.tracking;

import dagger.internal.Factory;

public final class OrderStatusMapTrackingWrapper_Factory implements Factory<OrderStatusMapTrackingWrapper> {
    private static final OrderStatusMapTrackingWrapper_Factory INSTANCE = new OrderStatusMapTrackingWrapper_Factory();

    public static OrderStatusMapTrackingWrapper_Factory create() {
        return INSTANCE;
    }

    public static OrderStatusMapTrackingWrapper newOrderStatusMapTrackingWrapper() {
        return new OrderStatusMapTrackingWrapper();
    }

    @Override
    public OrderStatusMapTrackingWrapper get() {
        return new OrderStatusMapTrackingWrapper();
    }
}
