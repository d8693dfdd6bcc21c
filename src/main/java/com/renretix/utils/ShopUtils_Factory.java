/*
 * Dagger factory that builds ShopUtils from an injected Context and Session. get queries both
 * providers on every call, so each ShopUtils receives whatever those providers return at that
 * moment, while newShopUtils takes the two values directly.
 */
package com.renretix.utils;

import android.content.Context;

import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopUtils_Factory implements Factory<ShopUtils> {
    private final Provider<Context> contextProvider;
    private final Provider<Session> sessionProvider;

    public ShopUtils_Factory(Provider<Context> contextProvider, Provider<Session> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ShopUtils_Factory create(Provider<Context> contextProvider, Provider<Session> sessionProvider) {
        return new ShopUtils_Factory(contextProvider, sessionProvider);
    }

    public static ShopUtils newShopUtils(Context context, Session session) {
        return new ShopUtils(context, session);
    }

    @Override
    public ShopUtils get() {
        return new ShopUtils(contextProvider.get(), sessionProvider.get());
    }
}
