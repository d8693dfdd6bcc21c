/*
 * Implements the checkout helper with an Android context, the checkout state repository and a
 * payment state obtained through a Koin-injected repository. Text methods resolve string
 * resources, while the description and logo methods branch on the selected payment method and card
 * held in that payment state. The constructor captures the payment state reference and pushes the
 * wallet-enabled flag into the wallet tracker. The selection method re-reads the repository on
 * each call and sends a tracking event only for shops with a single cash method.
 */
package com.renretix.presenters.checkout.checkoutcontextwrapper;

import android.content.Context;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.utils.TextNormalizer;
import com.renretix.wallet.domain.tracking.WalletTracking;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckoutContextWrapperImpl implements CheckOutContextWrapper {

    CheckoutStateRepository checkoutStateRepository;
    private WalletTracking walletTracking;
    private PaymentMethodsEvents paymentMethodsEvents;
    private Context context;
    /**
     * Captured once in the constructor; if the repository later hands out a different PaymentState
     * object, the description and logo methods keep reading this one.
     */
    private PaymentState paymentState;
    /**
     * Field initializers run before the constructor body, so this lazy handle already exists when
     * the constructor calls getValue on it.
     */
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    public CheckoutContextWrapperImpl(final Context context, CheckoutStateRepository checkoutStateRepository, WalletTracking walletTracking, PaymentMethodsEvents paymentMethodsEvents) {
        this.paymentState = paymentStateRepository.getValue().getPaymentState();

        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
        this.walletTracking = walletTracking;
        this.paymentMethodsEvents = paymentMethodsEvents;
        // Sets wallet availability on the tracker from the payment state's wallet data, once, at
        // construction time.
        walletTracking.setWalletAvailable(paymentStateRepository.getValue().getPaymentState().getPaymentWalletData().getWalletEnabled());
    }

    @Override
    public String getCreditCardLogo() {
        final CreditCard creditCard = paymentState.getSelectedCreditCard();
        String logo = "";
        // An empty string is returned unless a card is selected and the selected method exists and
        // is not WebPay.
        if (creditCard != null && paymentState.getSelectedPaymentMethod() != null && !paymentState.getSelectedPaymentMethod().isWebPay()) {
            if (!Strings.isNullOrEmpty(creditCard.getImage())) {
                // The card's image name is preferred, with every ".png" turned into "-and.png":
                // for example "visa.png" becomes "visa-and.png", appended to the checkout image
                // path.
                logo = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/" + creditCard.getImage().replace(".png", "-and.png");
            } else if (!Strings.isNullOrEmpty(creditCard.getCardName())) {
                // As a fallback, the normalized card name is lowercased, spaces become hyphens,
                // and it is wrapped as pay-<name>-and.png: for example "Master Card" gives
                // pay-master-card-and.png, if normalization leaves the name unchanged.
                logo = "https://images.taltedex.io/image/renretix/payment-methods/online-payments/checkout/pay-" + TextNormalizer.formatText(creditCard.getCardName()).toLowerCase().replace(" ", "-") + "-and.png";
            }
        }
        return logo;
    }

    @Override
    public String getPaymentMethodDescription() {
        String paymentDescription = "";

        // With no selected method the description stays empty.
        final PaymentMethod paymentMethod = paymentState.getSelectedPaymentMethod();
        if (paymentMethod != null) {
            if (paymentMethod.isOnline()) {
                if (!paymentMethod.isWebPay()) {
                    // For an online method that is not WebPay, the result is the secret-number
                    // label plus the card suffix when a card is chosen, otherwise the generic
                    // online-payment text.
                    if (paymentState.getSelectedCreditCard() != null) {
                        paymentDescription = context.getResources().getString(R.string.visa_net_item_secret_number) + " " + paymentState.getSelectedCreditCard().getSuffix();
                    } else {
                        paymentDescription = context.getString(R.string.checkout_online_payment_selected);
                    }
                } else {
                    paymentDescription = "WebPay";
                }
            } else {
                // Offline methods build their own text from the selected shop, the method, its
                // amount as a double and the cash-mandatory resource.
                paymentDescription = paymentState.getSelectedPaymentMethod()
                        .getSpanishDescriptionForCheckout(
                                checkoutStateRepository.getSelectedShop(),
                                paymentState.getSelectedPaymentMethod(),
                                paymentState.getSelectedPaymentMethod().getAmount().doubleValue(),
                                context.getString(R.string.cash_mandatory));
            }
        }
        return paymentDescription;
    }

    @Override
    public String getWalletBalanceError() {
        return context.getString(R.string.use_wallet_balance_error);
    }

    @Override
    public String insufficientFunds(final String paymentMethodDescription) {
        // The description is substituted into the resource's format argument.
        return context.getString(R.string.checkout_online_payment_insufficient_funds, paymentMethodDescription);
    }

    @Override
    public String notAuthorized() {
        return context.getString(R.string.checkout_online_payment_not_authorized);
    }

    @Override
    public void paymentMethodSelection(final Session session, final Shop shop, final PaymentMethod selectedPaymentMethod) {
        // Only a shop whose payment method list holds exactly one entry, and that entry is of cash
        // type, triggers the event; a null list or any other count sends nothing. The payment
        // state is re-read from the repository here rather than taken from the field.
        if (shop.getPaymentMethods() != null && shop.getPaymentMethods().size() == 1 &&
                shop.getPaymentMethods().get(0).isCashType()) {
            paymentMethodsEvents.getSelectionEvent(
                    session,
                    this.checkoutStateRepository,
                    paymentStateRepository.getValue().getPaymentState(),
                    walletTracking).send();
        }
    }

    @Override
    public void trackEventFWF(FwfResult fwfResult) {
        // Forwards the flag result to the shared GTM handler singleton.
        GenericEventsGTMHandler.getInstance().fwfEvent(fwfResult, "");
    }
}
