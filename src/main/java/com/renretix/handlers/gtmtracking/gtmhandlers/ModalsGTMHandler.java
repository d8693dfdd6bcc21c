/*
 * Builds key-value maps that describe modals being shown or closed, and passes each one with an
 * event name to pushData from BaseGTMHandler. Every method wraps its work in a try block, so any
 * exception thrown while reading the inputs or pushing is passed to logException under the same
 * event, and that event is then not pushed. The generic, onboarding and repeat-order methods share
 * the MODAL_LOADED and MODAL_CLOSED events but use different keys for the modal kind ("modalType"
 * versus "type"). The online-payment methods add the shop, the selected payment details, the cart
 * value and wallet data. Callers reach all of it through one lazily created shared instance.
 */
package com.renretix.handlers.gtmtracking.gtmhandlers;

import android.util.ArrayMap;

import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.results.GetCartResult;
import com.renretix.tracking.core.Events;
import com.renretix.utils.payment.PaymentMethodUtils;

import java.util.Map;

public class ModalsGTMHandler extends BaseGTMHandler {

    public static final String ONLINE_PAYMENT_OLD_CARD = "old";
    public static final String ONLINE_PAYMENT_NEW_CARD = "new";
    /**
     * Fallback cart total used when no cart result exists; String.valueOf turns it into the text
     * "0.0".
     */
    private static final double ZERO_VALUE = 0.0;
    /**
     * Shared handler, set on the first getInstance call and reused after that.
     */
    private static ModalsGTMHandler instance = null;

    /**
     * Private so that instances can only come from getInstance.
     */
    private ModalsGTMHandler() {
    }

    /**
     * Creates the handler on the first call, then returns that same object on every later call.
     */
    public static ModalsGTMHandler getInstance() {
        if (instance == null) {
            instance = new ModalsGTMHandler();
        }
        return instance;
    }

    /**
     * The action key holds modalUserInteraction, so downstream readers see "action" rather than
     * the parameter's name; a null argument is stored as a null value.
     */
    public void modalClosedEvent(String modalType, String modalUserInteraction, String clickLocation) {
        try {
            Map<String, Object> modalClosed = new ArrayMap<>();
            modalClosed.put("modalType", modalType);
            modalClosed.put("action", modalUserInteraction);
            modalClosed.put("clickLocation", clickLocation);
            pushData(modalClosed, Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    /**
     * Only the modal kind is sent on load, under the "modalType" key used by modalClosedEvent.
     */
    public void modalLoadedEvent(String modalType) {
        try {
            Map<String, Object> modalShow = new ArrayMap<>();
            modalShow.put("modalType", modalType);
            pushData(modalShow, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    /**
     * Uses the same MODAL_CLOSED event as modalClosedEvent, but stores the modal kind under "type"
     * instead of "modalType", so the two shapes arrive under one event name.
     */
    public void onboardingModalClosed(String type, String action, String clickLocation) {
        try {
            Map<String, Object> modalClosed = new ArrayMap<>();
            modalClosed.put("type", type);
            modalClosed.put("action", action);
            modalClosed.put("clickLocation", clickLocation);
            pushData(modalClosed, Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    /**
     * Load counterpart of onboardingModalClosed, with the same "type" key.
     */
    public void onboardingModalLoaded(String type) {
        try {
            Map<String, Object> modalLoaded = new ArrayMap<>();
            modalLoaded.put("type", type);
            pushData(modalLoaded, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }

    /**
     * Requires non-null paymentState, its selected credit card, its wallet data and selectedShop;
     * if any of them is null, the exception is logged under ONLINE_PAYMENT_MODAL_CLOSED and
     * nothing is pushed.
     */
    public void onlinePaymentModalClosed(
            GetCartResult cartResult,
            Shop selectedShop,
            String errorCategory,
            String selectedCardType,
            String action,
            PaymentState paymentState,
            String paymentWalletStatus,
            Object paymentWalletBalance) {
        try {
            Map<String, Object> onlinePaymentModalClosedInfo = new ArrayMap<>();
            // The method is read from the selected card rather than from the state's selected
            // method, so a null card fails here before anything is put in the map.
            PaymentMethod paymentMethod = paymentState.getSelectedCreditCard().getPaymentMethod();
            CreditCard creditCard = paymentState.getSelectedCreditCard();

            onlinePaymentModalClosedInfo.put("shopId", String.valueOf(selectedShop.getId()));
            onlinePaymentModalClosedInfo.put("errorCategory", errorCategory);
            // The errorCode key carries selectedCardType, with null replaced by an empty string.
            onlinePaymentModalClosedInfo.put("errorCode", selectedCardType ==  null ? "" : selectedCardType);
            onlinePaymentModalClosedInfo.put("shopPaymentMethods", getPaymentMethods(selectedShop));
            onlinePaymentModalClosedInfo.put("paymentMethodSelected", PaymentMethodUtils.createPaymentInfo(
                    paymentMethod, creditCard, paymentState.getPaymentWalletData().getUseWalletBalance()));
            // The cart total comes from the cartResult argument; for example a null cartResult
            // gives "0.0", and a total of 12.5 gives "12.5".
            onlinePaymentModalClosedInfo.put("cartValue", String.valueOf(cartResult != null ? cartResult.getTotal() : ZERO_VALUE));
            onlinePaymentModalClosedInfo.put("action", action);
            onlinePaymentModalClosedInfo.put("paymentWalletStatus", paymentWalletStatus);
            // The balance is stored as the Object it was passed in, with no conversion.
            onlinePaymentModalClosedInfo.put("paymentWalletBalance", paymentWalletBalance);

            pushData(onlinePaymentModalClosedInfo, Events.ONLINE_PAYMENT_MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.ONLINE_PAYMENT_MODAL_CLOSED);
        }
    }

    /**
     * Same fields as onlinePaymentModalClosed, except that there is no action key and the cart
     * total is read from checkoutStateRepository instead of from an argument.
     */
    public void onlinePaymentModalLoaded(
            Shop selectedShop,
            String errorCategory,
            String selectedCardType,
            PaymentState paymentState,
            String paymentWalletStatus,
            Object paymentWalletBalance,
            CheckoutStateRepository checkoutStateRepository) {
        try {
            Map<String, Object> onlinePaymentModalLoadedInfo = new ArrayMap<>();
            PaymentMethod paymentMethod = paymentState.getSelectedCreditCard().getPaymentMethod();
            CreditCard creditCard = paymentState.getSelectedCreditCard();

            onlinePaymentModalLoadedInfo.put("shopId", String.valueOf(selectedShop.getId()));
            onlinePaymentModalLoadedInfo.put("errorCategory", errorCategory);
            onlinePaymentModalLoadedInfo.put("errorCode", selectedCardType ==  null ? "" : selectedCardType);
            onlinePaymentModalLoadedInfo.put("shopPaymentMethods", getPaymentMethods(selectedShop));
            onlinePaymentModalLoadedInfo.put("paymentMethodSelected", PaymentMethodUtils.createPaymentInfo(
                    paymentMethod, creditCard, paymentState.getPaymentWalletData().getUseWalletBalance()));
            // getCartResult is called twice; a null result gives "0.0".
            onlinePaymentModalLoadedInfo.put("cartValue", String.valueOf(checkoutStateRepository.getCartResult() != null ? checkoutStateRepository.getCartResult().getTotal() : ZERO_VALUE));
            onlinePaymentModalLoadedInfo.put("paymentWalletStatus", paymentWalletStatus);
            onlinePaymentModalLoadedInfo.put("paymentWalletBalance", paymentWalletBalance);

            pushData(onlinePaymentModalLoadedInfo, Events.ONLINE_PAYMENT_MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.ONLINE_PAYMENT_MODAL_LOADED);
        }
    }

    /**
     * Same map shape and event as onboardingModalClosed.
     */
    public void repeatOrderCloseAcceptModal(String type, String action, String clickLocation) {
        try {
            Map<String, Object> modalClosed = new ArrayMap<>();
            modalClosed.put("type", type);
            modalClosed.put("action", action);
            modalClosed.put("clickLocation", clickLocation);
            pushData(modalClosed, Events.MODAL_CLOSED);
        } catch (Exception e) {
            logException(e, Events.MODAL_CLOSED);
        }
    }

    /**
     * Same map shape and event as onboardingModalLoaded.
     */
    public void repeatOrderShowModal(String type) {
        try {
            Map<String, Object> modalShow = new ArrayMap<>();
            modalShow.put("type", type);
            pushData(modalShow, Events.MODAL_LOADED);
        } catch (Exception e) {
            logException(e, Events.MODAL_LOADED);
        }
    }
}
