/*
 * Supplies the card-selection presenter with everything that needs an Android Context: localized
 * error strings and analytics calls. Each message getter resolves one string resource through the
 * injected Context. getVoucherErrorMessageForResult maps a backend voucher result code to its
 * resource and falls back to the generic server-error text. The tracking methods either forward a
 * feature-flag result to the GTM handler singleton, or update the wallet tracking state and then
 * build and send a payment-method selection event. This lets the presenter produce text and
 * tracking without holding a Context itself.
 */
package com.renretix.presenters.creditcards;

import android.content.Context;

import androidx.annotation.StringRes;

import com.renretix.R;
import com.renretix.handlers.gtmtracking.events.PaymentMethodsEvents;
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.wallet.domain.tracking.WalletTracking;

import javax.inject.Inject;

public class CardContextWrapper {
    private Context context;
    private PaymentMethodsEvents paymentMethodsEvents;
    private WalletTracking walletTracking;

    @Inject
    public CardContextWrapper(Context context,
                              WalletTracking walletTracking,
                              PaymentMethodsEvents paymentMethodsEvents) {
        this.context = context;
        this.walletTracking = walletTracking;
        this.paymentMethodsEvents = paymentMethodsEvents;
    }

    /**
     * Resolves against the injected Context, so the text follows the locale in effect at call
     * time; getString throws when resId is not a valid string resource.
     */
    private String getMessage(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getMPError() {
        return getMessage(R.string.mp_token_error);
    }

    public String getMustSelectCard() {
        return getMessage(R.string.online_payment_method_must_select_card);
    }

    public String getSecurityCodeInvalid() {
        return getMessage(R.string.online_payment_method_security_code_not_valid);
    }

    public String getServiceError() {
        return getMessage(R.string.service_error_500);
    }

    /**
     * Matches msg exactly and case-sensitively. NO_CODE and CODE_BLANK share one message, and any
     * code not listed falls to the generic server-error text. A null msg makes the String switch
     * throw a NullPointerException.
     */
    public String getVoucherErrorMessageForResult(String msg) {
        String errorMsg;
        switch(msg) {
            case "VOUCHER_NOT_EXIST":
                errorMsg = context.getString(R.string.voucher_not_exist);
                break;
            case "VOUCHER_CODE_REDEEMED":
                errorMsg = context.getString(R.string.voucher_code_redeemed);
                break;
            case "VOUCHER_INACTIVE":
                errorMsg = context.getString(R.string.voucher_inactive);
                break;
            case "VOUCHER_RESTAURANT_NOT_INCLUDED":
                errorMsg = context.getString(R.string.voucher_restaurant_not_included);
                break;
            case "VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED":
                errorMsg = context.getString(R.string.voucher_payment_method_not_supported);
                break;
            case "VOUCHER_INSUFFICIENT_AMOUNT":
                errorMsg = context.getString(R.string.voucher_insufficient_amount);
                break;
            case "VOUCHER_PREMATURE":
                errorMsg = context.getString(R.string.voucher_premature);
                break;
            case "VOUCHER_OUTDATED":
                errorMsg = context.getString(R.string.voucher_outdated);
                break;
            case "VOUCHER_USE_ALLOCATION_EXCEEDED":
                errorMsg = context.getString(R.string.voucher_use_allocation_exceeded);
                break;
            case "NO_CODE":
                errorMsg = context.getString(R.string.enter_valid_voucher_code);
                break;
            case "CODE_BLANK":
                errorMsg = context.getString(R.string.enter_valid_voucher_code);
                break;
            case "NO_AMOUNT":
                errorMsg = context.getString(R.string.voucher_no_amount);
                break;
            case "AMOUNT_LESS_THAN_ZERO":
                errorMsg = context.getString(R.string.voucher_amount_less_than_zero);
                break;
            default:
                errorMsg = context.getString(R.string.service_error_500);
                break;
        }
        return errorMsg;
    }

    public void trackEventFwf(FwfResult extraData) {
        GenericEventsGTMHandler.getInstance().fwfEvent(extraData, "");
    }

    public void trackSelect(Session session, Shop restaurant, CheckoutStateRepository checkoutStateRepository, PaymentState paymentState) {
        // The wallet flag is set on walletTracking first because that same object is passed into
        // the selection event built on the next line. Reading getWalletEnabled dereferences the
        // wallet data, so paymentState must hold some.
        walletTracking.setWalletAvailable(paymentState.getPaymentWalletData().getWalletEnabled());
        paymentMethodsEvents.getSelectionEvent(session, checkoutStateRepository, paymentState, walletTracking).send();
    }
}
