/*
 * Dagger Factory that builds an OrdersAdapter from a creator and a binder supplied by providers.
 */
package com.renretix.userorders.oldversion.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersAdapter_Factory implements Factory<OrdersAdapter> {
    private final Provider<OrdersCreator> creatorProvider;
    private final Provider<OrdersBinder> binderProvider;

    public OrdersAdapter_Factory(Provider<OrdersCreator> creatorProvider, Provider<OrdersBinder> binderProvider) {
        this.creatorProvider = creatorProvider;
        this.binderProvider = binderProvider;
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static OrdersAdapter_Factory create(Provider<OrdersCreator> creatorProvider, Provider<OrdersBinder> binderProvider) {
        return new OrdersAdapter_Factory(creatorProvider, binderProvider);
    }

    /**
     * Calls the constructor directly with already-resolved dependencies, skipping the providers.
     */
    public static OrdersAdapter newOrdersAdapter(OrdersCreator creator, OrdersBinder binder) {
        return new OrdersAdapter(creator, binder);
    }

    @Override
    public OrdersAdapter get() {
        // Each call asks both providers for a value and constructs a new adapter, so no adapter
        // instance is shared between calls.
        return newOrdersAdapter(creatorProvider.get(), binderProvider.get());
    }
}
