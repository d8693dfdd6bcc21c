/*
 * Builds a new ShopDetailHelper from the Context provider on each get, or from a given Context
 * through newShopDetailHelper.
 */
package com.renretix.shopdetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailHelper_Factory implements Factory<ShopDetailHelper> {
    private final Provider<Context> contextProvider;

    public ShopDetailHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ShopDetailHelper get() {
        // Calls the provider once per get, so every call yields a separate helper.
        return new ShopDetailHelper(contextProvider.get());
    }

    public static ShopDetailHelper_Factory create(Provider<Context> contextProvider) {
        return new ShopDetailHelper_Factory(contextProvider);
    }

    public static ShopDetailHelper newShopDetailHelper(Context context) {
        return new ShopDetailHelper(context);
    }
}
