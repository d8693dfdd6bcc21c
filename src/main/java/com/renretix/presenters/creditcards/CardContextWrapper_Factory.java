/*
 * Dagger Factory that builds a new CardContextWrapper on every get call, pulling a Context,
 * WalletTracking and PaymentMethodsEvents from its three providers at that moment rather than when
 * the factory is built. create only wraps the providers without resolving them.
 * newCardContextWrapper is the static path that passes already-resolved values to the injected
 * constructor.
 */
package com.renretix.presenters.creditcards;

import android.content.Context;

import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents;
import com.renretix.wallet.domain.tracking.WalletTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardContextWrapper_Factory implements Factory<CardContextWrapper> {
    private final Provider<Context> contextProvider;

    private final Provider<WalletTracking> walletTrackingProvider;

    private final Provider<PaymentMethodsEvents> paymentMethodsEventsProvider;

    public CardContextWrapper_Factory(Provider<Context> contextProvider,
                                      Provider<WalletTracking> walletTrackingProvider,
                                      Provider<PaymentMethodsEvents> paymentMethodsEventsProvider) {
        this.contextProvider = contextProvider;
        this.walletTrackingProvider = walletTrackingProvider;
        this.paymentMethodsEventsProvider = paymentMethodsEventsProvider;
    }

    @Override
    public CardContextWrapper get() {
        // Each call resolves the providers again and returns a fresh wrapper; any reuse of the
        // dependencies comes from the providers themselves.
        return newCardContextWrapper(contextProvider.get(),
                walletTrackingProvider.get(),
                paymentMethodsEventsProvider.get());
    }

    public static CardContextWrapper_Factory create(
            Provider<Context> contextProvider,
            Provider<WalletTracking> walletTrackingProvider,
            Provider<PaymentMethodsEvents> paymentMethodsEventsProvider) {
        return new CardContextWrapper_Factory(contextProvider,
                walletTrackingProvider,
                paymentMethodsEventsProvider);
    }

    /**
     * Argument order must match the CardContextWrapper constructor: context, then walletTracking,
     * then paymentMethodsEvents.
     */
    public static CardContextWrapper newCardContextWrapper(Context context,
                                                           WalletTracking walletTracking,
                                                           PaymentMethodsEvents paymentMethodsEvents) {
        return new CardContextWrapper(context, walletTracking, paymentMethodsEvents);
    }
}
