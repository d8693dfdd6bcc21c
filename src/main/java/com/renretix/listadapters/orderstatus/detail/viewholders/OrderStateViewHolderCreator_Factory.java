/*
 * Builds OrderStateViewHolderCreator instances for Dagger, calling its LayoutInflaterHelper
 * provider on each get. create wraps a provider into a factory, and newOrderStateViewHolderCreator
 * builds a creator directly from a supplied helper.
 */
package com.renretix.listadapters.orderstatus.detail.viewholders;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderStateViewHolderCreator_Factory implements Factory<OrderStateViewHolderCreator> {

    private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;

    public OrderStateViewHolderCreator_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
        this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
    }

    @Override
    public OrderStateViewHolderCreator get() {
        // Each call builds a new creator; whether the helper is shared between creators depends on
        // how the provider is scoped.
        return newOrderStateViewHolderCreator(layoutInflaterHelperProvider.get());
    }

    public static OrderStateViewHolderCreator_Factory create(
            Provider<LayoutInflaterHelper> layoutInflaterHelperProvider) {
        return new OrderStateViewHolderCreator_Factory(layoutInflaterHelperProvider);
    }

    public static OrderStateViewHolderCreator newOrderStateViewHolderCreator(LayoutInflaterHelper layoutInflaterHelper) {
        return new OrderStateViewHolderCreator(layoutInflaterHelper);
    }
}
