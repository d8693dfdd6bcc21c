/*
 * Supplies ReceiptTicketAdapter to Dagger from three providers, for LayoutInflaterHelper, Session
 * and CurrentState. Static helpers either wrap providers into a factory or build an adapter from
 * plain values.
 */
package com.renretix.listadapters.orderstatus.receipt;

import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.models.models.Session;
import com.renretix.models.models.shopping.CurrentState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptTicketAdapter_Factory implements Factory<ReceiptTicketAdapter> {

    private final Provider<LayoutInflaterHelper> layoutInflaterHelperProvider;
    private final Provider<Session> sessionProvider;
    /**
     * The adapter reads the rebrand flag from CurrentState only in its constructor, so the state
     * supplied here fixes that flag for the adapter's lifetime.
     */
    private final Provider<CurrentState> currentStateProvider;

    public ReceiptTicketAdapter_Factory(Provider<LayoutInflaterHelper> layoutInflaterHelperProvider,
            Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
        this.layoutInflaterHelperProvider = layoutInflaterHelperProvider;
        this.sessionProvider = sessionProvider;
        this.currentStateProvider = currentStateProvider;
    }

    @Override
    public ReceiptTicketAdapter get() {
        // All three providers are queried on each get, in argument order, and every call produces
        // a new adapter.
        return newReceiptTicketAdapter(layoutInflaterHelperProvider.get(), sessionProvider.get(), currentStateProvider.get());
    }

    public static ReceiptTicketAdapter_Factory create(
            Provider<LayoutInflaterHelper> layoutInflaterHelperProvider, Provider<Session> sessionProvider, Provider<CurrentState> currentStateProvider) {
        return new ReceiptTicketAdapter_Factory(layoutInflaterHelperProvider, sessionProvider, currentStateProvider);
    }

    /**
     * Calls the adapter constructor directly, with no provider lookup.
     */
    public static ReceiptTicketAdapter newReceiptTicketAdapter(LayoutInflaterHelper layoutInflaterHelper,
            Session session, CurrentState currentState) {
        return new ReceiptTicketAdapter(layoutInflaterHelper, session, currentState);
    }
}
