/*
 * Dagger Factory for OrdersBinder, which needs no dependencies.
 */
package com.renretix.userorders.oldversion.adapter;

import dagger.internal.Factory;

public final class OrdersBinder_Factory implements Factory<OrdersBinder> {
    /**
     * One shared factory is enough because it holds no state; get still builds a new binder on
     * every call.
     */
    private static final OrdersBinder_Factory INSTANCE = new OrdersBinder_Factory();

    public static OrdersBinder_Factory create() {
        return INSTANCE;
    }

    public static OrdersBinder newOrdersBinder() {
        return new OrdersBinder();
    }

    @Override
    public OrdersBinder get() {
        return newOrdersBinder();
    }
}
