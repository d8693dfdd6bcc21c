/*
 * Forwards payment-method screen events to analytics handlers. The load, omit and select methods
 * first copy the wallet-enabled flag from PaymentState into WalletTracking. They then build an
 * event from it, from the given shop and cards or the current checkout data, and send it.
 * WalletTracking and PaymentMethodsEvents are fetched from Koin when the object is built, while
 * the checkout repository and payment state resolve on first use.
 */
package com.renretix.paymentmethods.presenter;

import com.renretix.checkout.tracking.CheckoutGtmHandler;
import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.wallet.domain.tracking.WalletTracking;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodsTracking {
    private final Session session;
    /**
     * Fetched eagerly, so these definitions must already be registered in Koin when this class is
     * constructed.
     */
    private final WalletTracking walletTracking = KoinJavaComponent.get(WalletTracking.class);
    private final PaymentMethodsEvents paymentMethodsEvents = KoinJavaComponent.get(PaymentMethodsEvents.class);
    private Lazy<CheckoutStateRepository> checkoutStateRepository = KoinJavaComponent.inject(CheckoutStateRepository.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);

    @Inject
    public PaymentMethodsTracking(Session session) {
        this.session = session;
    }

    public void topUpAddCard() {
        paymentMethodsEvents.topUpAddCard();
    }

    public void trackEventFwf(FwfResult result) {
        // Sends the feature-flag result with an empty second argument.
        GenericEventsGTMHandler.getInstance().fwfEvent(result, "");
    }

    public void trackPaymentMethodLoaded(Shop shop, String amountWallet, String amountMpLabel, ArrayList<CreditCard> paymentMethodArrayList) {
        // The flag is set first so that the status and balance read next are taken after the
        // update.
        walletTracking.setWalletAvailable(paymentState.getValue().getPaymentWalletData().getWalletEnabled());
        paymentMethodsEvents.getLoadingEvent(shop, amountWallet, amountMpLabel, paymentMethodArrayList, walletTracking.getPaymentStatus(), walletTracking.getBalance()).send();
    }

    public void trackPaymentMethodOmitted(Shop shop, ArrayList<CreditCard> paymentMethodArrayList) {
        walletTracking.setWalletAvailable(paymentState.getValue().getPaymentWalletData().getWalletEnabled());
        paymentMethodsEvents.getOmittedEvent(shop, paymentMethodArrayList, walletTracking.getPaymentStatus(), walletTracking.getBalance()).send();
    }

    public void trackPaymentMethodSelected() {
        walletTracking.setWalletAvailable(paymentState.getValue().getPaymentWalletData().getWalletEnabled());
        // Reads the shop id as text and the cart's food items amount as a Double, so it needs a
        // selected shop and a cart result.
        paymentMethodsEvents.getSelectionEvent(session, checkoutStateRepository.getValue().getSelectedShop().getId().toString(), paymentState.getValue(), walletTracking, Double.valueOf(checkoutStateRepository.getValue().getCartResult().getFoodItemsAmount())).send();
    }

    public void trackVoucherConditionsModalLoaded(String modalName) {
        GenericEventsGTMHandler.getInstance().modalLoaded(modalName);
    }

    public void trackVoucherConditionsModalClosed(boolean hasClosed, String vendorName, String modalName) {
        // The checkout handler takes modalName first, then the closed flag and vendor name.
        CheckoutGtmHandler.getInstance().modalClose(modalName, hasClosed, vendorName);
    }
}
