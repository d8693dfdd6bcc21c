/*
 * Reports a failed order submission to the checkout analytics handler. The state repository,
 * wallet tracking and payment state come from Koin when the object is built. The constructor sets
 * wallet availability from the payment wallet data, so every later fail event carries it along
 * with the shop, the message, the payment state and the delivery time.
 */
package com.renretix.presenters.checkout.sendorder;

import com.renretix.checkout.tracking.CheckoutGtmHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.wallet.domain.tracking.WalletTracking;

import org.koin.java.KoinJavaComponent;

public class CheckoutSendOrderFailed {
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private Session session;
    private WalletTracking walletTracking = KoinJavaComponent.get(WalletTracking.class);
    private PaymentState paymentState = KoinJavaComponent.get(PaymentState.class);

    public CheckoutSendOrderFailed(Session session) {
        this.session = session;
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
    }

    public void trackCheckoutSendOrderFail(String message) {
        CheckoutGtmHandler.getInstance().checkoutClickedFailed(session,
                checkoutStateRepository.getSelectedShop(),
                message,
                "not set",
                paymentState,
                walletTracking,
                checkoutStateRepository.getSelectedDeliveryTime());
    }
}
