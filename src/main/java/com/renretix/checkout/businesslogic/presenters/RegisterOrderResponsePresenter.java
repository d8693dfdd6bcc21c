/*
 * Turns the result of an order submission into checkout screen actions. On success, it updates the
 * session's SMS preference, clears the entered document, ends an active joker flow, and then
 * either sends a pending donation or opens the success screen. On error, onOrderError first stores
 * the view and error, then fetches one feature flag; the reply saves the error-modals switch in
 * CheckoutStateRepository before the error is dispatched. processOrderError sends categorized
 * LOW_RISK or HIGH_RISK errors to the online-payment error UI and other messages to a table of
 * dialogs. The three navigate callbacks are handed to the payment error generator, and they act
 * only while the modals switch is on.
 */
package com.renretix.checkout.businesslogic.presenters;

import android.net.Uri;

import com.renretix.baseui.utils.DeeplinkUtils;
import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures;
import com.renretix.checkout.businesslogic.entities.ErrorResult;
import com.renretix.checkout.businesslogic.handlers.PaymentOnlineErrorCallback;
import com.renretix.checkout.utils.TransformError;
import com.renretix.checkout.view.customviews.PaymentErrorGenerator;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.checkout.view.extensions.CheckOutContract;
import com.renretix.checkout.view.extensions.IRegisterOrderResponsePresenter;
import com.renretix.commons.properties.AppProperties;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.joker.JokerFlow;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.utils.StringUtils;
import com.renretix.presenters.checkout.DonationCheckOutManager;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class RegisterOrderResponsePresenter implements IRegisterOrderResponsePresenter, PaymentOnlineErrorCallback {
    /**
     * errorResult and view are written by onOrderError and read later by the private handleError
     * once the flag reply arrives; a second onOrderError before that reply replaces both values.
     */
    private ErrorResult errorResult;
    private PaymentErrorGenerator paymentErrorGenerator;
    private Session session;
    private CheckOutContract.View view;
    private FwfExecutor fwfExecutor;
    private CheckoutStateRepository checkoutStateRepository;
    /**
     * Resolved through Koin on the first getValue, not at construction.
     */
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private Lazy<DonationCheckOutManager> donationCheckOutManagerLazy = KoinJavaComponent.inject(DonationCheckOutManager.class);
    /**
     * Fetched from Koin eagerly when the presenter is constructed.
     */
    private AppProperties appProperties = KoinJavaComponent.get(AppProperties.class);

    /**
     * Fallback for messages that handleNormalResult's switch does not match. test starts true; the
     * INSUFFICIENT_FUNDS case clears it and falls through into default, so only the funds dialog
     * appears, while any other message shows the generic send-order error on the stored view.
     */
    private void continueHandleNormalResult(CheckOutContract.View view, ErrorResult errorResult) {
        boolean test = true;
        switch (errorResult.getMessage()) {
            case "INSUFFICIENT_FUNDS":
                view.showInsufficientFundsDialog(errorResult.getMessageList());
                test = false;
            default:
                if (test) {
                    this.view.onErrorSendOrder();
                }
        }
    }

    /**
     * Runs after the flag reply, using the view and error stored by onOrderError. A non-empty
     * error category allows the online-payment branch. Exceptions are printed and end in the
     * generic send-order error, so they do not escape into the executor callback.
     */
    private void handleError() {
        try {
            view.cancelProgressDialog();
            // A null errorResult reaches processOrderError with false; it only bumps the error
            // count there, because both of its branches need a non-null result.
            if (errorResult != null && !StringUtils.isNullOrEmptyString(errorResult.getErrorCategory())) {
                processOrderError(view, errorResult, true);
            } else {
                processOrderError(view, errorResult, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.onErrorSendOrder();
        }
    }

    /**
     * Maps each server message code to a specific dialog or navigation. Codes not listed here go
     * to continueHandleNormalResult. The caller guarantees the message is non-null, which a String
     * switch needs.
     */
    private void handleNormalResult(CheckOutContract.View view, ErrorResult errorResult) {
        switch (errorResult.getMessage()) {
            case "RST_CLOSED":
            case "RST_NOT_ONLINE":
                view.showRestaurantClosedDialog();
                break;
            case "RST_OPENS_LATER":
                view.showRestaurantOpensLaterDialog();
                break;
            case "RST_NO_PREORDER":
                view.showPreOrderNotAcceptedDialog();
                break;
            case "USR_INVALID_MOBILE":
                view.goToUserNotificationConfiguration();
                break;
            case "NOT_AUTHORIZED":
                view.showPaymentNotAuthorizedDialog();
                break;
            case "INSUFICIENT_AMOUNT":
                view.showInsufficientAmountDialog();
                break;
            case "INSUFFICIENT_FUNDS":
                view.showInsufficientFundsDialog(errorResult.getMessageList());
                break;
            case "REQUIRES_CALL":
                view.showRequiresCallDialog();
                break;
            case "BAD_CARD_NUMBER":
                view.showBadCardNumberDialog();
                break;
            case "BAD_DATE":
                view.showBadDateDialog();
                break;
            case "BAD_SECURITY_CODE":
                view.showBadSecurityCodeDialog();
                break;
            case "BAD_OTHER":
            case "INVALID_COUNTRY":
                view.showBadDataDialog();
                break;
            case "STAMPS_FAIL":
                this.view.showStampsFailedDialog();
                break;
            case "MISSING_RESTAURANT_CONFIG":
                view.showMissingRestaurantConfigDialog();
                break;
            case "TRUST_SCORE_ERROR":
                view.showTrustScoreDialog();
                break;
            case "USR_INVALID_IDENTITYCARD":
                // The ID-required flag is whether the selected shop's channels contain 152; the
                // dialog also receives the stored user document and the session country code.
                boolean isIDRequired = checkoutStateRepository.getSelectedShop().getChannels().contains(152);
                view.showDocumentDialog(checkoutStateRepository.getSelectedUserDocument(), session.returnCountryCode(), isIDRequired);
                break;
            case "ORDER_INVALID_DATA":
                view.showInvalidDataError();
                break;
            case "ERROR_ORDER_TIME_SLOT_FULL":
                view.onErrorBucketSize();
                break;
            case "ORD_INVALID_DELIVERY_DATE":
                view.showInvalidDeliveryDateDialog();
                break;
            default:
                continueHandleNormalResult(view, errorResult);
        }
    }

    /**
     * True only when the caller saw a non-empty category and the message is exactly LOW_RISK or
     * HIGH_RISK. For example, showSuggestionModal's error (message and category both LOW_RISK)
     * passes, while a HIGH_RISK message with no category does not.
     */
    private boolean hasOnlinePaymentError(boolean hasErrorCategory, ErrorResult errorResult) {
        return hasErrorCategory && errorResult != null && errorResult.getErrorCategory() != null
                && (errorResult.getMessage().equals("LOW_RISK") || errorResult.getMessage().equals("HIGH_RISK"));
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> stringFwfResultHashMap) {
        // Unless the reply contains the error-modals key, handleError is not reached and no error
        // UI is shown from this path.
        if (stringFwfResultHashMap != null && !stringFwfResultHashMap.isEmpty()) {
            if (stringFwfResultHashMap.containsKey(CheckoutFwfFeatures.ERROR_MANNERS.getFeature())) {
                FwfResult decorationResult = stringFwfResultHashMap.get(CheckoutFwfFeatures.ERROR_MANNERS.getFeature());
                // Saved before handleError so that processOrderError's isErrorModalsEnabled checks
                // read the fresh value.
                checkoutStateRepository.setErrorModalsEnabled(decorationResult.isEnabled());
                handleError();
            }
        }
    }

    private void processOrderSuccessful(boolean hasTips, long orderTypeId) {
        try {
            // SMS delivery is on only when a mobile number exists and is non-empty.
            if (session.getUserMobile() != null) {
                session.setUserReceiveSMS(!session.getUserMobile().equals(""));
            } else {
                session.setUserReceiveSMS(false);
            }

            checkoutStateRepository.setEnteredUserDocument(null);
            if (session.isJokerAvailable()) {
                JokerFlow.Companion.setFinished(true);
                session.setJokerOffersResult(null);
            }
            // With a donation pending, the donation manager takes over, and this method does not
            // navigate to the success screen.
            if (donationCheckOutManagerLazy.getValue().hasDonation()) {
                donationCheckOutManagerLazy.getValue().sendDonation(orderTypeId, hasTips);
            } else {
                view.goToCheckOutSuccessful(hasTips, orderTypeId, checkoutStateRepository.getSelectedShop());
            }
        } catch (Exception e) {
            // The order was already accepted, so any failure in this cleanup still leads to a
            // success screen, the error variant.
            view.goToCheckOutSuccessfulWithError(hasTips);
        }
    }

    @Override
    public void navigateToEditCreditCardInfo() {
        // Each navigate method does nothing while error modals are off.
        if (this.checkoutStateRepository.isErrorModalsEnabled()) {
            view.goToEditCard(paymentState.getValue().getSelectedPaymentMethod(), checkoutStateRepository.getSelectedShop().hasOnlyOnlinePayment(), true);
        }
    }

    @Override
    public void navigateToPaymentMethods(@NotNull String rejectedReason) {
        if (this.checkoutStateRepository.isErrorModalsEnabled()) {
            // The rejected reason is stored on the selected card before the rejected-payments
            // screen opens.
            paymentState.getValue().getSelectedCreditCard().setRejectedReason(rejectedReason);
            view.goToRejectedPayments(rejectedReason);
        }
    }

    @Override
    public void navigateToVerticalStore() {
        if (this.checkoutStateRepository.isErrorModalsEnabled()) {
            // The link combines the selected shop's business type id with the configured app
            // domain.
            Uri deepLinkUri = DeeplinkUtils.buildVerticalShopDeeplink(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), appProperties.getAppDomain());
            view.goToVerticalFilteredByCash(deepLinkUri);
        }
    }

    @Override
    public void onOrderError(CheckOutContract.View view, ErrorResult result) {
        errorResult = result;
        this.view = view;
        final ArrayList<FwfFeature> features = new ArrayList<>();
        FwfFeature fwfFeature = new FwfFeature(CheckoutFwfFeatures.ERROR_MANNERS.getFeature(), false);
        features.add(fwfFeature);
        fwfExecutor.getListFeatures(
                features,
                true,
                fwfFeatures -> {
                    onFwfResponse(fwfFeatures);
                    return null;
                });
    }

    @Override
    public void onSuccess(CheckOutContract.View view, Long orderTypeId, boolean hasTips, boolean hasTipsUsingGeneric) {
        this.view = view;
        view.cancelProgressDialog();
        // The generic-tips flag, not hasTips, is what flows into the success path.
        processOrderSuccessful(hasTipsUsingGeneric, orderTypeId);
    }

    public void processOrderError(CheckOutContract.View view, ErrorResult errorResult, boolean hasErrorCategory) {
        this.view = view;
        // Counted on every call, including calls that end up showing nothing.
        checkoutStateRepository.setErrorCount(checkoutStateRepository.getErrorCount() + 1);
        if (hasOnlinePaymentError(hasErrorCategory, errorResult)) {
            // The detail is rewritten from the result before either branch reads it.
            errorResult.setErrorDetail(TransformError.transformErrorResultValue(errorResult));
            if (this.checkoutStateRepository.isErrorModalsEnabled()) {
                // This presenter is passed in as the callback, so actions in the generated error
                // UI come back to the navigate and track methods.
                ErrorDataConfig errorDataConfig = paymentErrorGenerator.createErrorData(errorResult, this);
                this.paymentState.getValue().getSelectedCreditCard().setRejected(true);
                this.view.showOnlinePaymentError(errorDataConfig);
            } else {
                this.view.showOnlinePaymentErrorDialog(errorResult.getMessage(), errorResult.getErrorDetail(),
                        checkoutStateRepository.getSelectedShop().hasOnlyOnlinePayment(),
                        checkoutStateRepository.getSelectedShop().acceptCashAsPaymentMethod(),
                        false
                );
            }
        } else if (errorResult != null && errorResult.getMessage() != null) {
            handleNormalResult(view, errorResult);
        }
    }

    /**
     * Koin-backed fields are already initialized by their declarations before this body runs.
     */
    public RegisterOrderResponsePresenter(Session session, PaymentErrorGenerator paymentErrorGenerator, FwfExecutor fwfExecutor, CheckoutStateRepository checkoutStateRepository) {
        this.session = session;
        this.paymentErrorGenerator = paymentErrorGenerator;
        this.checkoutStateRepository = checkoutStateRepository;
        this.fwfExecutor = fwfExecutor;
    }


    @Override
    public void trackErrorActionExecuted(@NotNull ErrorResult errorResult, @NotNull String action) {
        if(this.checkoutStateRepository.isErrorModalsEnabled()){
        }
    }

    /**
     * Same dispatch as the private handleError, but it takes the view and error directly, skips
     * the flag fetch and uses whatever modals switch is already stored. Exceptions are only
     * printed, so no generic error is shown here.
     */
    public void handleError(CheckOutContract.View view, ErrorResult errorResult) {
        try {
            view.cancelProgressDialog();
            if (errorResult != null && !StringUtils.isNullOrEmptyString(errorResult.getErrorCategory())) {
                processOrderError(view, errorResult, true);
            } else {
                processOrderError(view, errorResult, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
