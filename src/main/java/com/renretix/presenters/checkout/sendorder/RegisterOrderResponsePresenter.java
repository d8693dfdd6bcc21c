/*
 * Turns the outcome of sending an order into view actions and tracking. On success it records
 * tracking and updates the session's SMS and joker state. It then clears the entered document and
 * either sends a pending donation or opens the success screen. On an order error it first asks the
 * feature-flag executor for the error-modals flag and stores it in the checkout state before
 * routing the error. Risk rejections of online payments go to a payment error modal or dialog, and
 * other messages map to specific dialogs through a switch. The view and error are kept in fields
 * because the flag arrives in a callback, and the payment error modal's callbacks read them later.
 */
package com.renretix.presenters.checkout.sendorder;

import android.net.Uri;

import com.google.common.base.Strings;
import com.renretix.baseui.utils.DeeplinkUtils;
import com.renretix.checkout.businesslogic.entities.ErrorResult;
import com.renretix.checkout.businesslogic.handlers.PaymentOnlineErrorCallback;
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.checkout.view.customviews.PaymentErrorGenerator;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.joker.JokerFlow;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.checkout.CheckOutContract;
import com.renretix.presenters.checkout.DonationCheckOutManager;
import com.renretix.utils.payment.PaymentMethodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class RegisterOrderResponsePresenter implements IRegisterOrderResponsePresenter, PaymentOnlineErrorCallback {

    CheckoutSendOrderFailed sendOrderFailed;
    private Session session;
    private CheckOutContract.View view;
    /**
     * Both lazies are resolved on first use, so the donation manager and payment state are looked
     * up only when a success or error path needs them.
     */
    private Lazy<DonationCheckOutManager> donationCheckOutManagerLazy = KoinJavaComponent.inject(DonationCheckOutManager.class);
    private ErrorResult errorResult;
    private RegisterOrderResponseTrackingManager registerOrderResponseTrackingManager;
    private CheckOutTrackingWrapper checkOutTrackingWrapper;
    private PaymentErrorGenerator paymentErrorGenerator;
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private CheckoutStateRepository checkoutStateRepository;
    private FwfExecutor fwfExecutor;

    public RegisterOrderResponsePresenter(Session session, RegisterOrderResponseTrackingManager registerOrderResponseTrackingManager,
                                          PaymentErrorGenerator paymentErrorGenerator,
                                          FwfExecutor fwfExecutor,
                                          CheckoutStateRepository checkoutStateRepository,
                                          CheckoutSendOrderFailed sendOrderFailed,
                                          CheckOutTrackingWrapper checkOutTrackingWrapper
    ) {
        this.session = session;
        this.checkOutTrackingWrapper = checkOutTrackingWrapper;
        this.registerOrderResponseTrackingManager = registerOrderResponseTrackingManager;
        this.sendOrderFailed = sendOrderFailed;
        this.paymentErrorGenerator = paymentErrorGenerator;
        this.checkoutStateRepository = checkoutStateRepository;
        this.fwfExecutor = fwfExecutor;
    }

    @Override
    public void onGeneralError(CheckOutContract.View view, ErrorDialogConfiguration config, Retriable retriable) {

    }

    @Override
    public void onSuccess(CheckOutContract.View view, Long orderId, boolean onlinePayment, boolean brandless) {
        // The view is kept for processOrderSuccessful and for the later modal callbacks.
        this.view = view;
        registerOrderResponseTrackingManager.handleOrderSuccessFulTracking(orderId, onlinePayment);
        processOrderSuccessful(brandless, orderId);
    }

    @Override
    public void onOrderError(CheckOutContract.View view, ErrorResult errorResult) {
        this.errorResult = errorResult;
        this.view = view;
        List<FwfFeature> features = new ArrayList<>();
        features.add(new FwfFeature(Features.ERROR_MANNERS.getValue(), false));
        // Handling waits for the error-modals flag; the callback drives onFwfResponse, which is
        // where the stored error is finally processed.
        fwfExecutor.getListFeatures(features, true, fwfResult -> {
            onFwfResponse(fwfResult);
            return null;
        });
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> fwfResult) {
        // The error is handled only when the result contains the error-modals flag; otherwise
        // handleError is not reached.
        if (fwfResult != null && !fwfResult.isEmpty() && fwfResult.containsKey(Features.ERROR_MANNERS.getValue())) {
            FwfResult feature = fwfResult.get(Features.ERROR_MANNERS.getValue());
            checkOutTrackingWrapper.trackEventFwf(feature);
            // Stores the flag in the checkout state so that processOrderError and the navigation
            // callbacks below can branch on it.
            checkoutStateRepository.setErrorModalsEnabled(feature.isEnabled());
            handleError();
        }
    }

    private void handleError() {
        try {
            view.cancelProgressDialog();
            // A non-empty error category marks the error as a possible online payment rejection;
            // without one it goes straight to the message-based handling.
            if (errorResult != null && !Strings.isNullOrEmpty(errorResult.getErrorCategory())) {
                processOrderError(view, errorResult, true);
            } else {
                processOrderError(view, errorResult, false);
            }
            // Failure tracking runs after the view has been updated, with the error's message, or
            // null when there is no result.
            checkOutTrackingWrapper.checkoutClickedFailed(session,
                    checkoutStateRepository.getSelectedShop(),
                    errorResult != null ? errorResult.getMessage() : null,
                    "0",
                    paymentState.getValue(),
                    checkoutStateRepository.getSelectedDeliveryTime());
        } catch (Exception e) {
            // Any exception while showing or tracking the error falls back to the view's generic
            // send-order error.
            e.printStackTrace();
            view.onErrorSendOrder();
        }
    }

    public void processOrderError(CheckOutContract.View view, ErrorResult errorResult, boolean onlinePayment) {
        this.view = view;
        // Each processed error raises the stored error count by one, whichever branch follows.
        checkoutStateRepository.setErrorCount(checkoutStateRepository.getErrorCount() + 1);
        if (hasOnlinePaymentError(onlinePayment, errorResult)) {
            // The detail is rewritten through the payment utility before it reaches the modal, the
            // dialog and the tracking call.
            errorResult.setErrorDetail(PaymentMethodUtils.transformErrorResultValue(errorResult));
            // With error modals on, the generator builds a modal that reports user actions back
            // through this class, and the selected card is flagged as rejected. With them off, a
            // plain dialog receives the message, the detail and the shop's payment options.
            if (checkoutStateRepository.isErrorModalsEnabled()) {
                ErrorDataConfig resultConfig = paymentErrorGenerator.createErrorData(errorResult, this);
                paymentState.getValue().getSelectedCreditCard().setRejected(true);
                this.view.showOnlinePaymentError(resultConfig);
            } else {
                this.view.showOnlinePaymentErrorDialog(
                        errorResult.getMessage(), errorResult.getErrorDetail(),
                        checkoutStateRepository.getSelectedShop().hasOnlyOnlinePayment(),
                        checkoutStateRepository.getSelectedShop().acceptCashAsPaymentMethod(),
                        false);
            }
            registerOrderResponseTrackingManager.trackOnlineErrorOpened(checkoutStateRepository.getSelectedShop(),
                    errorResult.getErrorCategory(), errorResult.getErrorDetail());
        } else if (errorResult != null && errorResult.getMessage() != null) {
            handleNormalResult(view, errorResult);
        }
    }

    private boolean hasOnlinePaymentError(boolean onlinePayment, ErrorResult errorResult) {
        // True only for an online error with a category whose message is LOW_RISK or HIGH_RISK;
        // for example, a category with message BAD_DATE returns false and ends up in the bad date
        // dialog.
        return onlinePayment
                && errorResult != null
                && errorResult.getErrorCategory() != null
                && (errorResult.getMessage().equals("LOW_RISK")
                || errorResult.getMessage().equals("HIGH_RISK"));
    }

    /**
     * Maps each known message code to its own view action; unknown codes go to
     * continueHandleNormalResult.
     */
    private void handleNormalResult(CheckOutContract.View view, ErrorResult errorResult) {
        switch (errorResult.getMessage()) {
            case "USR_INVALID_IDENTITYCARD":
                // A channel check on the selected shop is passed to the document dialog together
                // with the stored user document and the session's country code.
                boolean hasChannel = checkoutStateRepository.getSelectedShop()
                        .getChannels().contains(152);
                view.showDocumentDialog(checkoutStateRepository.getSelectedUserDocument(),
                        session.returnCountryCode(), hasChannel);
                break;

            case "ORDER_INVALID_DATA":
                view.showInvalidDataError();
                break;

            case "RST_CLOSED":
            // Both codes share the closed-restaurant dialog.
            case "RST_NOT_ONLINE":
                view.showRestaurantClosedDialog();
                break;

            case "ORD_INVALID_DELIVERY_DATE":
                view.showInvalidDeliveryDateDialog();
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

            case "STAMPS_FAIL":
                this.view.showStampsFailedDialog();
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

            case "INVALID_COUNTRY":
            // Both codes share the generic bad-data dialog.
            case "BAD_OTHER":
                view.showBadDataDialog();
                break;

            case "MISSING_RESTAURANT_CONFIG":
                view.showMissingRestaurantConfigDialog();
                break;

            case "TRUST_SCORE_ERROR":
                view.showTrustScoreDialog();
                break;

            case "ERROR_ORDER_TIME_SLOT_FULL":
                view.onErrorBucketSize();
                break;
            default:
                continueHandleNormalResult(view, errorResult);
                break;
        }
    }

    private void continueHandleNormalResult(CheckOutContract.View view, ErrorResult errorResult) {
        boolean hasToSendTrackingError = true;
        if (errorResult.getMessage().equals("INSUFFICIENT_FUNDS")) {
            hasToSendTrackingError = false;
            view.showInsufficientFundsDialog(errorResult.getMessageList());
        }

        // For unrecognized codes, the voucher error count goes up by one and the selected voucher
        // code is appended to the rejected list before the generic send-order error is shown.
        if (hasToSendTrackingError) {
            registerOrderResponseTrackingManager.setVoucherErrorCount(registerOrderResponseTrackingManager.getVoucherErrorCount() + 1);
            registerOrderResponseTrackingManager.getRejectedVoucherList().add(paymentState.getValue().getSelectedVoucherCode());
            this.view.onErrorSendOrder();

        }
    }

    /**
     * Runs after success tracking. Any exception on the way sends the user to the success screen
     * variant that reports an error.
     */
    private void processOrderSuccessful(boolean brandless, long orderId) {
        try {
            boolean setMobileUser = false;
            String mobile = session.getUserMobile();
            // SMS reception is turned on only for a non-null, non-empty mobile number; a null or
            // empty number turns it off.
            if (mobile != null) {
                if (!session.getUserMobile().equals("")) {
                    setMobileUser = true;
                }
                session.setUserReceiveSMS(setMobileUser);
            } else {
                setMobileUser = false;
                session.setUserReceiveSMS(setMobileUser);
            }
            // Clears the document entered for this order from the checkout state once the order
            // has succeeded.
            checkoutStateRepository.setEnteredUserDocument(null);
            // When joker is available, the joker flow is marked finished and the cached offers are
            // dropped.
            if (session.isJokerAvailable()) {
                JokerFlow.Companion.setFinished(true);
                session.setJokerOffersResult(null);
            }

            // A pending donation is sent with the order id instead of navigating here; only
            // without one does the success screen open directly.
            if (donationCheckOutManagerLazy.getValue().hasDonation()) {
                donationCheckOutManagerLazy.getValue().sendDonation(orderId, brandless);
            } else {
                view.goToCheckOutSuccessful(brandless, orderId, checkoutStateRepository.getSelectedShop());
            }
        } catch (Exception e) {
            view.goToCheckOutSuccessfulWithError(brandless);
        }
    }

    /**
     * The four callbacks below come from the payment error modal and do nothing unless error
     * modals are enabled. They use the view stored by the last onSuccess or onOrderError call.
     */
    @Override
    public void navigateToEditCreditCardInfo() {
        if (checkoutStateRepository.isErrorModalsEnabled()) {
            view.goToEditCard(paymentState.getValue().getSelectedPaymentMethod(), checkoutStateRepository.getSelectedShop().hasOnlyOnlinePayment(), true);
        }
    }

    @Override
    public void navigateToPaymentMethods(@NotNull String reason) {
        if (checkoutStateRepository.isErrorModalsEnabled()) {
            // The rejection reason is saved on the selected card before the rejected payments
            // screen opens.
            paymentState.getValue().getSelectedCreditCard().setRejectedReason(reason);
            view.goToRejectedPayments(reason);
        }
    }

    @Override
    public void navigateToVerticalStore() {
        if (checkoutStateRepository.isErrorModalsEnabled()) {
            // Builds a deeplink to the store vertical for the shop's business type and hands it to
            // the view to list stores filtered by cash.
            Uri builder = DeeplinkUtils.buildVerticalShopDeeplink(checkoutStateRepository.getSelectedShop().getBusinessTypeId(), "appetito24");
            view.goToVerticalFilteredByCash(builder);
        }
    }

    @Override
    public void trackErrorActionExecuted(@NotNull ErrorResult errorResult, @NotNull String action) {
        if (checkoutStateRepository.isErrorModalsEnabled()) {
            // Tracks the modal closing with the error's category and detail and the action the
            // user chose.
            registerOrderResponseTrackingManager.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(),
                    errorResult.getErrorCategory(), errorResult.getErrorDetail(), action);
        }
    }

    /**
     * Same routing as the private handleError but with no flag lookup or failure tracking. An
     * exception is only printed, with no fallback view call.
     */
    public void handleError(CheckOutContract.View view, ErrorResult errorResult) {
        try {
            view.cancelProgressDialog();
            if (errorResult != null && !Strings.isNullOrEmpty(errorResult.getErrorCategory())) {
                processOrderError(view, errorResult, true);
            } else {
                processOrderError(view, errorResult, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
