/*
 * Supplies ReceiptItemsAdapter to Dagger from two providers, one for the LayoutInflaterHelper and
 * one for the Session. Static helpers either wrap providers into a factory or build an adapter
 * from plain values.
 */
package com.renretix.listadapters.orderstatus.receipt;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.models.models.Session;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptItemsAdapter_Factory implements Factory<ReceiptItemsAdapter> {

    private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;
    private final Provider<Session> sessionProvider;

    public ReceiptItemsAdapter_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
            Provider<Session> sessionProvider) {
        this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public ReceiptItemsAdapter get() {
        // Both providers are queried on every get, so each call yields a new adapter; whether the
        // arguments are shared depends on the providers' scope.
        return newReceiptItemsAdapter(layoutInflaterHelperProvider.get(), sessionProvider.get());
    }

    public static ReceiptItemsAdapter_Factory create(
            Provider<LayoutInflaterHelper> layoutInflaterHelperProvider, Provider<Session> sessionProvider) {
        return new ReceiptItemsAdapter_Factory(layoutInflaterHelperProvider, sessionProvider);
    }

    /**
     * Builds the adapter straight from values already in hand, with no provider lookup.
     */
    public static ReceiptItemsAdapter newReceiptItemsAdapter(LayoutInflaterHelper layoutInflaterHelper,
            Session session) {
        return new ReceiptItemsAdapter(layoutInflaterHelper, session);
    }
}
