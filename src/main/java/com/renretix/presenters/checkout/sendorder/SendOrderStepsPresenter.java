/*
 * Runs the checkout "send order" flow as a chain of numbered steps, where each step either calls
 * the next one, stops with a hint or dialog, or starts an asynchronous call whose callback on this
 * presenter resumes the chain. sendOrder is the entry point: it stores the view and launcher
 * listener, then step zero either hands the whole flow to CheckOutViewModel (common-UI flag) or
 * runs local validation, the recently-ordered check, terms, payment tokenization or WebPay,
 * anti-fraud, marketing tracking, the user update and widget notes, and finally invokeSendOrder,
 * which converts the cart into an order. The steps share state through PaymentState,
 * PaymentDataProvider and CheckoutStateRepository, which are read and written along the way and
 * cleared once an order completes. sendOrder must run before any callback fires, because most
 * steps dereference the stored view, and setCheckoutViewModel must run before the common-UI path
 * is taken.
 */
package com.renretix.presenters.checkout.sendorder;

import com.renretix.checkout.businesslogic.entities.PaymentErrorReason;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.repository.models.CartOrderData;
import com.renretix.checkout.businesslogic.entities.ErrorResult;
import com.renretix.checkout.businesslogic.entities.OrderBuilder;
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.businesslogic.viewmodels.ContactLessWidgetViewModel;
import com.renretix.checkout.businesslogic.viewmodels.GreenWidgetViewModel;
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.commons.flows.tips.TipCheckoutHelper;
import com.renretix.managers.OnlinePaymentTokenManager;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.demandcapacity.DemandCapacityRepository;
import com.renretix.models.errors.ConnectionError;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.AgeRestriction;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentDataProvider;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.TermsAndConditionsModel;
import com.renretix.models.models.payment.WebpayData;
import com.renretix.models.models.profile.User;
import com.renretix.models.models.profile.UserData;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.callbacks.PaymentProviderTokenInfo;
import com.renretix.models.payments.repositories.OnlinePaymentTokenCallback;
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository;
import com.renretix.models.payments.repositories.PaymentDataRepository;
import com.renretix.models.results.CartToOrderResult;
import com.renretix.models.results.RegisterUpdateUserResult;
import com.renretix.ncr.joker.JokerHelper;
import com.renretix.presenters.base.ErrorDialogConfiguration;
import com.renretix.presenters.base.Retriable;
import com.renretix.presenters.billing.task.PutUpdateUserTask;
import com.renretix.presenters.billing.task.PutUpdateUserTaskCallback;
import com.renretix.presenters.checkout.CheckOutContract;
import com.renretix.presenters.checkout.CheckOutLauncherEvents;
import com.renretix.presenters.checkout.recentlyordered.RecentlyOrderedValidator;
import com.renretix.presenters.checkout.validator.CheckOutValidator;
import com.renretix.presenters.terms.api.TermsAndConditionsComponent;
import com.renretix.presenters.terms.api.TermsAndConditionsDataManager;
import com.renretix.servicecore.helpers.IpAddressUtil;
import com.renretix.services.marketingcampaigntrackingmanager.MarketingCampaignTrackingManager;
import com.renretix.services.marketingcampaigntrackingmanager.MarketingCampaignTrackingWrapper;
import com.renretix.utils.BuildConfigUtils;
import com.renretix.utils.Preferences;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * Implements every collaborator's callback interface so it can pass itself as the listener; each
 * callback either resumes the chain at the right step or ends it by closing the progress dialog.
 */
public class SendOrderStepsPresenter implements RecentlyOrderedValidator.RecentlyOrderedListener, RecentlyOrderedDialogListener,
        MarketingCampaignTrackingManager.MarketingCampaignTrackingCallback,
        TermsAndConditionsDataManager.Callback, PutUpdateUserTaskCallback, OnlinePaymentTokenCallback {

    private static final String MY_ORDERS_PATH = "/myOrders/";
    /**
     * Null until sendOrder is called; every step and callback that touches the UI assumes it has
     * been set.
     */
    private CheckOutContract.View view;
    private CheckOutLauncherEvents checkOutLauncherEventsListener;
    /**
     * Incremented on each failed local validation and reported with the transaction-click
     * tracking; nothing in this class resets it, so it counts across attempts for the lifetime of
     * the presenter.
     */
    private int errorCount;
    private Session session;
    private PutUpdateUserTask putUpdateUserTask;
    private CheckOutTrackingWrapper checkOutTrackingWrapper;
    private RecentlyOrderedValidator recentlyOrderedValidator;
    private CheckoutSendOrderFailed checkoutSendOrderFailed;
    private OrderBuilder orderBuilder;
    private CheckOutValidator checkOutValidator;
    private RegisterOrderResponsePresenter registerOrderResponsePresenter;
    private MarketingCampaignTrackingWrapper marketingCampaignTrackingWrapper;
    private TermsAndConditionsComponent termsAndConditionsComponent;
    /**
     * Created lazily by getSubscriptions and emptied by clear; holds the marketing-tracking
     * subscription.
     */
    private CompositeDisposable subscriptionHandler;
    private OnlinePaymentTokenManager onlinePaymentTokenManager;
    private CheckoutStateRepository checkoutStateRepository;
    /**
     * Set through setCheckoutViewModel and used only when the common-UI order flag is on, where it
     * takes over validation and the recent-order continuation.
     */
    private CheckOutViewModel checkOutViewModel;
    /**
     * Koin lazy injections, resolved on the first getValue call and then reused.
     */
    private Lazy<CartManager> cartManager = KoinJavaComponent.inject(CartManager.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private Lazy<IpAddressUtil> ipAddressUtil = KoinJavaComponent.inject(IpAddressUtil.class);
    private Lazy<PaymentProviderTokenInfo> paymentProviderTokenInfo = KoinJavaComponent.inject(PaymentProviderTokenInfo.class);
    private Lazy<OnlinePaymentTokenRepository> onlinePaymentTokenRepository = KoinJavaComponent.inject(OnlinePaymentTokenRepository.class);
    /**
     * Set to true when invokeSendOrder starts and back to false in both the success and failure
     * callbacks of convertToOrder, so it stays true for the whole network round trip.
     */
    public AtomicBoolean isSendOrderRunning = new AtomicBoolean(false);
    private JokerHelper jokerHelper;
    private PaymentDataRepository paymentDataRepository;
    private DemandCapacityRepository demandCapacityRepository;
    private PaymentDataProvider paymentDataProvider;
    private GreenWidgetViewModel greenWidgetViewModel;
    private ContactLessWidgetViewModel contactLessWidgetViewModel;
    private TipCheckoutHelper tipCheckOutHelper;

    /**
     * Stores the collaborators and calls initRavelin once on the wrapper, which is not kept
     * afterwards.
     */
    public SendOrderStepsPresenter(Session session, RegisterOrderResponsePresenter registerOrderResponsePresenter, PutUpdateUserTask putUpdateUserTask, CheckOutTrackingWrapper checkOutTrackingWrapper,
                                   RecentlyOrderedValidator recentlyOrderedValidator, CheckoutSendOrderFailed checkoutSendOrderFailed, OrderBuilder orderBuilder,
                                   MarketingCampaignTrackingWrapper marketingCampaignTrackingWrapper, TermsAndConditionsComponent termsAndConditionsComponent,
                                   JokerHelper jokerHelper, PaymentDataRepository paymentDataRepository, OnlinePaymentTokenManager onlinePaymentTokenManager, DemandCapacityRepository demandCapacityRepository, CheckOutValidator checkOutValidator,
                                   CheckoutStateRepository checkoutStateRepository, PaymentDataProvider paymentDataProvider, GreenWidgetViewModel greenWidgetViewModel,
                                   ContactLessWidgetViewModel contactLessWidgetViewModel, TipCheckoutHelper tipCheckOutHelper, SendOrderStepsWrapper sendOrderStepsWrapper) {
        this.session = session;
        this.putUpdateUserTask = putUpdateUserTask;
        this.checkOutTrackingWrapper = checkOutTrackingWrapper;
        this.recentlyOrderedValidator = recentlyOrderedValidator;
        this.checkoutSendOrderFailed = checkoutSendOrderFailed;
        this.registerOrderResponsePresenter = registerOrderResponsePresenter;
        this.orderBuilder = orderBuilder;
        this.marketingCampaignTrackingWrapper = marketingCampaignTrackingWrapper;
        this.termsAndConditionsComponent = termsAndConditionsComponent;
        this.jokerHelper = jokerHelper;
        this.paymentDataRepository = paymentDataRepository;
        this.onlinePaymentTokenManager = onlinePaymentTokenManager;
        this.demandCapacityRepository = demandCapacityRepository;
        this.checkOutValidator = checkOutValidator;
        this.checkoutStateRepository = checkoutStateRepository;
        this.paymentDataProvider = paymentDataProvider;
        this.greenWidgetViewModel = greenWidgetViewModel;
        this.contactLessWidgetViewModel = contactLessWidgetViewModel;
        this.tipCheckOutHelper = tipCheckOutHelper;
        sendOrderStepsWrapper.initRavelin();
    }

    /**
     * The update result is ignored: postUserUpdate is fired alongside the order send, and the
     * order does not wait for it.
     */
    @Override
    public void onSuccessUpdateUser(RegisterUpdateUserResult result) {

    }

    @Override
    public void processUnavailableError() {

    }

    @Override
    public void onError(ErrorDialogConfiguration errorDialogConfiguration, Retriable retriable) {

    }

    /**
     * Tokenization failure: reports it with the provider name (an empty string when there is no
     * provider) and shows the LOW_RISK suggestion modal instead of continuing the chain.
     */
    @Override
    public void onError(@Nullable String errorDescription) {
        paymentProviderTokenInfo.getValue().sendFailureTokenizeInfo(getSelectedPaymentMethodName(), errorDescription);
        showSuggestionModal();
    }

    @Override
    public void onPreRetry() {
        view.showProgressDialog();
    }

    /**
     * A non-empty Ravelin device id is stored and the flow moves on to marketing tracking. A null
     * or empty id sends the flow back to the payment-method step, which requests a token again.
     */
    @Override
    public void onRavelinSuccess(@Nullable String deviceId) {
        if (deviceId != null && !deviceId.isEmpty()) {
            checkoutStateRepository.setDeviceId(deviceId);
            validateMarketingStepSix();
        } else {
            validatePaymentMethodStepFive();
        }
    }

    /**
     * The provider token is saved both as the payment token and as the user card token, and
     * becomes the selected card's provider card id. That last step assumes a card is selected. The
     * fingerprint is only overwritten when non-null, so any earlier value survives. Anti-fraud
     * runs next.
     */
    @Override
    public void onSuccess(@Nullable String token, @Nullable String deviceFingerPrint) {
        paymentDataProvider.setPaymentToken(token);
        paymentDataProvider.setUserCreditCardToken(token);
        if (deviceFingerPrint != null) {
            paymentDataProvider.setDeviceFingerPrint(deviceFingerPrint);
        }
        paymentState.getValue().getSelectedCreditCard().setProviderCardId(token);
        paymentProviderTokenInfo.getValue().sendSuccessfulTokenizeInfo(getSelectedPaymentMethodName(), token);
        verifyAntifraud();
    }

    /**
     * Tracking data was stored, so the flow continues exactly as if no tracking had been needed.
     */
    @Override
    public void onSuccessStore() {
        onMarketingCampaignSuccess();
    }

    @Override
    public void didNotRecentlyOrder() {
        validateAddressStepThree();
    }

    /**
     * With the common-UI flag on, the view model continues the flow; otherwise the local chain
     * resumes at step three.
     */
    @Override
    public void onRecentOrderAccept() {
        if (!checkoutStateRepository.isFwfOrderCommonUi()) {
            validateAddressStepThree();
        } else {
            checkOutViewModel.continueFromRecentOrder();
        }
    }

    /**
     * Cancelling only hides the progress dialog; the chain ends here and nothing is sent.
     */
    @Override
    public void onRecentOrderCancel() {
        view.cancelProgressDialog();
    }

    /**
     * Shows the repeat-order dialog with this presenter as its listener, so accept or cancel
     * resumes the flow through onRecentOrderAccept or onRecentOrderCancel.
     */
    @Override
    public void didRecentlyOrder() {
        view.showRepeatOrder(this);
    }

    /**
     * For a rejected card, the payment state is cleared unless the reason matches
     * INSUFFICIENT_FUNDS or OTHER (case-insensitive). For those two reasons the card stays
     * selected. Either way, validation then continues. This assumes a rejected card always carries
     * a non-null reason.
     */
    private void validateRejectedStepZero() {
        if (!checkoutStateRepository.isFwfOrderCommonUi()) {
            if (isCardRejected()) {
                if (!paymentState.getValue().getSelectedCreditCard().getRejectedReason().equalsIgnoreCase(PaymentErrorReason.INSUFFICIENT_FUNDS.getReason()) &&
                        !paymentState.getValue().getSelectedCreditCard().getRejectedReason().equalsIgnoreCase(PaymentErrorReason.OTHER.getReason())) {
                    paymentState.getValue().clearPaymentState();
                }
            }
            validateLocalStepOne();
        } else {
            checkOutViewModel.validateAndSendOrder();
        }
    }

    /**
     * Tracking runs before validation on every attempt, so it reports the failures from earlier
     * attempts. For example, after two failed tries, the third click tracks errorCount 2. On
     * failure the dialog closes and the validator hints the error through the launcher listener.
     */
    private void validateLocalStepOne() {
        trackTransactionClicked();
        if (checkOutValidator.validateModel()) {
            validateRepeatOrderStepTwo();
        } else {
            view.cancelProgressDialog();
            errorCount++;
            checkOutValidator.hintErrorToUser(checkOutLauncherEventsListener);
        }
    }

    /**
     * The validator answers through didRecentlyOrder or didNotRecentlyOrder.
     */
    private void validateRepeatOrderStepTwo() {
        recentlyOrderedValidator.validate(this, checkoutStateRepository.getSelectedShop());
    }

    private void validateAddressStepThree() {
        verifyMandatoryTermsAndConditions();
    }

    private void validateAntiFraudStepFour() {
        validatePaymentMethodStepFive();
    }

    /**
     * In a demo build with a card whose provider is "fake", tokenization and anti-fraud are
     * skipped and the flow jumps straight to marketing tracking.
     */
    private void validatePaymentMethodStepFive() {
        if (BuildConfigUtils.isDemoFlavor() && isProviderFake()) {
            validateMarketingStepSix();
        } else {
            checkIfItGoesThroughSDK();
        }
    }

    private void validateMarketingStepSix() {
        marketingCampaignTracking();
    }

    /**
     * The user update is started without waiting for its result. With contactless drop-off enabled
     * and selected, the notes are sent first and their callback continues to greenWidgetSend, so
     * both widgets can run before the order is sent.
     */
    private void sendOrderStepEight() {
        postUserUpdate();
        if (checkoutStateRepository.isFwfContactLessDropOff() && checkoutStateRepository.isContactLessOptionSelected()) {
            contactLessWidgetViewModel.sendNotesAndText(this::addContactLessOrder);
        } else {
            greenWidgetSend();
        }
    }

    /**
     * The payment method and card are captured when this is called. The calls are nested: the
     * capacity flag comes first, then the cart info, then convertToOrder, which builds
     * CartOrderData from the cart guid, payment and order-builder data, tip, local IP, capacity
     * flag, billing and QR flag. The card id comes from the selected card, or from the stored
     * payment token when no card is selected.
     */
    public void invokeSendOrder() {
        view.showProgressDialog();
        isSendOrderRunning.set(true);
        PaymentMethod paymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        CreditCard creditCard = paymentState.getValue().getSelectedCreditCard();
        demandCapacityRepository.getCheckCapacityFlag(isCheckCapacity -> {
            cartManager.getValue().getCartProductInfo(cartProductInfo -> {
                cartManager.getValue().convertToOrder(new CartOrderData(cartProductInfo.cartGuid(), paymentMethod.getId().intValue(), paymentMethod.isOnline(), paymentMethod.getAmount(),
                        creditCard != null ? creditCard.getProviderCardId() : paymentDataProvider.getPaymentToken(), paymentDataProvider.getDeviceFingerPrint(),
                        orderBuilder.orderToSend().order.data.getCard(), orderBuilder.orderToSend().order.data.getRavelinData(), orderBuilder.orderToSend().order.applicationVersion,
                        orderBuilder.orderToSend().order.userIdentityCard, tipCheckOutHelper.getConfigurationId(), tipCheckOutHelper.getTipAmount(), ipAddressUtil.getValue().getLocalIpAddress(),
                        isCheckCapacity, checkoutStateRepository.getUserBilling(), paymentState.getValue().getUseQrCode()), () -> true,
                        result -> {
                            // Tip tracking and clearing, cancelling the joker countdown and
                            // completion handling happen only for a CartToOrderResult; the running
                            // flag is reset for any result.
                            if (result instanceof CartToOrderResult) {
                                tipCheckOutHelper.trackingTipSubmitted();
                                tipCheckOutHelper.clear();
                                jokerHelper.cancelJokerCountDown(true);
                                this.handleConvertToOrderResult((CartToOrderResult) result);
                            }
                            isSendOrderRunning.set(false);
                            return Unit.INSTANCE;
                        }, failure -> {
                            processSendOrderError(failure);
                            isSendOrderRunning.set(false);
                            return Unit.INSTANCE;
                        });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function reference to the green-widget
     * callback.
     */
    private Unit addGreenConfigAndSend() {
        invokeSendOrder();
        return Unit.INSTANCE;
    }

    /**
     * Returns Unit so it can be passed as a Kotlin function reference; it continues to the
     * green-widget step after the contactless notes are sent.
     */
    private Unit addContactLessOrder() {
        greenWidgetSend();
        return Unit.INSTANCE;
    }

    /**
     * When the green feature is enabled and its status is on, the notes are sent first and the
     * order is sent from that callback; otherwise the order is sent at once.
     */
    private void greenWidgetSend() {
        if (greenWidgetViewModel.isFwfEnabled() && greenWidgetViewModel.getStatus()) {
            greenWidgetViewModel.sendNotesAndGreen(this::addGreenConfigAndSend);
        } else {
            invokeSendOrder();
        }
    }

    /**
     * If terms exist with no error and are unchecked, the notification is shown and the chain
     * stops. Otherwise, if terms exist with no error but the latest version is not approved,
     * acceptance is posted in the background (its callbacks do nothing) and the flow continues
     * without waiting. Null terms always continue.
     */
    private void verifyMandatoryTermsAndConditions() {
        if (checkoutStateRepository.getTermsAndConditions() != null && checkoutStateRepository.getTermsAndConditions().getError().isEmpty() && !checkoutStateRepository.isTermsAndConditionsChecked()) {
            view.showTermsAndConditionsNotification();
        } else {
            if (checkoutStateRepository.getTermsAndConditions() != null && !checkoutStateRepository.getTermsAndConditions().getHaveLatestVersionAproved() && checkoutStateRepository.getTermsAndConditions().getError().isEmpty()) {
                termsAndConditionsComponent.postTermsAndConditions(this);
            }
            validateAntiFraudStepFour();
        }
    }

    /**
     * Tracking is fetched only when the last stored tracking state equals "broadcast"; any other
     * state moves straight to the send step.
     */
    private void marketingCampaignTracking() {
        if (Preferences.getLastTrackingState().equals("broadcast")) {
            invokeMarketingCampaignTracking();
        } else {
            onMarketingCampaignSuccess();
        }
    }

    private void onMarketingCampaignSuccess() {
        sendOrderStepEight();
    }

    /**
     * Null-safe: returns false when there is no selected card or the card has no provider.
     */
    private boolean isProviderFake() {
        return paymentState.getValue().getSelectedCreditCard() != null &&
                paymentState.getValue().getSelectedCreditCard().getProvider() != null &&
                paymentState.getValue().getSelectedCreditCard().getProvider().equalsIgnoreCase("fake");
    }

    /**
     * If subscribing throws synchronously, the flow continues as on success, so that failure does
     * not block the order.
     */
    private void invokeMarketingCampaignTracking() {
        try {
            getSubscriptions().add(marketingCampaignTrackingWrapper.retrieveAndStoreTrackingInformation(this));
        } catch (Exception exception) {
            onMarketingCampaignSuccess();
        }
    }

    /**
     * The container is created on first use, so clear works even if no tracking ever ran.
     */
    private CompositeDisposable getSubscriptions() {
        if (subscriptionHandler == null) {
            subscriptionHandler = new CompositeDisposable();
        }
        return subscriptionHandler;
    }

    /**
     * Entry point; the view and listener passed here serve every later step and callback of this
     * send attempt.
     */
    public void sendOrder(CheckOutContract.View view, CheckOutLauncherEvents checkOutLauncherEventsListener) {
        this.view = view;
        this.checkOutLauncherEventsListener = checkOutLauncherEventsListener;
        validateRejectedStepZero();
    }

    /**
     * If converting or handling the error throws, the view's generic send-order error is shown
     * instead. In both cases the dialog is then closed and the error category is tracked.
     */
    public void processSendOrderError(ConnectionError connectionError) {
        try {
            ErrorResult errorResult = ErrorResult.convertConnectionErrorToErrorResult(connectionError);
            this.registerOrderResponsePresenter.handleError(view, errorResult);
        } catch (Exception ex) {
            view.onErrorSendOrder();
        }
        handleConvertToOrderError(connectionError.getErrorCategory());
    }

    private void handleConvertToOrderError(String errorMessage) {
        view.cancelProgressDialog();
        checkoutSendOrderFailed.trackCheckoutSendOrderFail(errorMessage);
    }

    /**
     * The first-order flag is stored before hasExitPollEnabled reads it from the repository, so
     * the exit-poll decision uses this result.
     */
    private void handleConvertToOrderResult(CartToOrderResult result) {
        checkoutStateRepository.setFirstOrder(result.getData().isFirst());
        checkoutStateRepository.setSaveOrderDT(orderBuilder.orderToSend());
        onOrderCompleted((long) result.getId(), checkoutStateRepository.isFirstOrder(), hasExitPollEnabled());
    }

    /**
     * Clears the payment state and provider data after reporting success, so the next checkout
     * starts without a stale card, token or fingerprint.
     */
    private void onOrderCompleted(Long shoppingCartID, boolean isFirst, boolean countryEnableExitPoll) {
        registerOrderResponsePresenter.onSuccess(view, shoppingCartID, isFirst, countryEnableExitPoll);
        paymentState.getValue().clearPaymentState();
        paymentDataProvider.clear();
        view.cancelProgressDialog();
    }

    public RegisterOrderResponsePresenter getRegisterOrderResponsePresenter() {
        return registerOrderResponsePresenter;
    }

    private void trackTransactionClicked() {
        checkOutTrackingWrapper.transactionClicked(session, checkoutStateRepository.getSelectedShop(), errorCount, checkOutValidator.getErrorsAddressNotSubmitted(),
                paymentState.getValue().getSelectedVoucherCode(), checkoutStateRepository.getVoucherDiscount(), checkOutValidator.getErrorOnPayment(), checkoutStateRepository.getDeliveryAddressType(), paymentState.getValue());
    }

    /**
     * With Ravelin enabled, the check answers through onRavelinSuccess; otherwise marketing
     * tracking follows directly.
     */
    private void verifyAntifraud() {
        if (hasRavelin()) {
            onlinePaymentTokenRepository.getValue().checkRavelinAntiFraud(this);
        } else {
            validateMarketingStepSix();
        }
    }

    /**
     * Only the provider types listed in needsCallback go through a provider. WebPay fetches a
     * redirect URL, and the others request a token, passing whether any anti-fraud is active, with
     * the answer arriving in onSuccess or onError. All other methods skip to marketing tracking.
     */
    private void checkIfItGoesThroughSDK() {
        // A payment fully covered by the wallet balance with no card needs no provider token
        if (needsCallback() && (!paymentState.getValue().getPaymentWalletData().getUseWalletBalance() || paymentState.getValue().getSelectedCreditCard() != null)) {
            if (paymentState.getValue().getSelectedPaymentMethod().isWebPay()) {
                validateWebPayAmount();
            } else {
                onlinePaymentTokenRepository.getValue().getToken(paymentState.getValue().getSelectedPaymentMethod(), paymentState.getValue().getSelectedCreditCard(), this, hasAntifraud());
            }
        } else {
            validateMarketingStepSix();
        }
    }

    /**
     * A positive cart total with a selected shop fetches the WebPay URL. Anything else resumes
     * with an empty token. A total of 0 then continues with that empty token, while a total of 150
     * with no shop shows the warning dialog.
     */
    private void validateWebPayAmount() {
        Shop shop = checkoutStateRepository.getSelectedShop();
        if (paymentState.getValue().getCartTotal() > 0 && shop != null) {
            onlinePaymentTokenManager.getWebPayUrl(shop.getId(), shop.getBusinessTypeId(), checkoutStateRepository.getCartResult().getGuid(), this);
        } else {
            onResumeWebPayFlow("");
        }
    }

    /**
     * Returns an empty string rather than null, so the tokenize tracking always gets a provider
     * name.
     */
    private String getSelectedPaymentMethodName() {
        PaymentMethod selectedPaymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        return selectedPaymentMethod != null && selectedPaymentMethod.getPaymentProvider() != null ? selectedPaymentMethod.getPaymentProvider() : "";
    }

    @Override
    public void onTermsAndConditionsSuccess(@Nullable TermsAndConditionsModel termsAndConditionsModel) {

    }

    @Override
    public void onTermsAndConditionsFail() {

    }

    public void setCheckoutViewModel(CheckOutViewModel checkOutViewModel) {
        this.checkOutViewModel = checkOutViewModel;
    }

    /**
     * Ends the flow: the dialog closes and a warning is shown instead of sending.
     */
    @Override
    public void onWebPayUrlError() {
        view.cancelProgressDialog();
        view.showSendOrderWarningDialog();
    }

    /**
     * Assumes webPayData is non-null. Its token becomes the session transaction id before the view
     * opens the WebPay flow, which later resumes through onResumeWebPayFlow.
     */
    @Override
    public void onWebPayUrlSuccess(@Nullable WebpayData webPayData) {
        session.setTransactionId(webPayData.getToken());
        view.goThroughWebPayFlow(webPayData, paymentState.getValue().getSelectedPaymentMethod());
    }

    /**
     * An empty token is an error only when the cart total is non-zero. Otherwise the token is
     * stored as both the pending operation and the payment token, and marketing tracking follows.
     */
    @Override
    public void onResumeWebPayFlow(String token) {
        if (token.isEmpty() && paymentState.getValue().getCartTotal() != 0) {
            onWebPayUrlError();
        } else {
            paymentDataProvider.setPendingOperation(token);
            paymentDataProvider.setPaymentToken(token);
            validateMarketingStepSix();
        }
    }

    private boolean isCardRejected() {
        return paymentState.getValue().getSelectedCreditCard() != null && paymentState.getValue().getSelectedCreditCard().isRejected();
    }

    /**
     * True for the Decidir, Ingenico, WebPay, MercadoPago and Spreedly types; it assumes a payment
     * method is selected.
     */
    private boolean needsCallback() {
        return paymentState.getValue().getSelectedPaymentMethod().isDecidirType() || paymentState.getValue().getSelectedPaymentMethod().isIngenicoType() ||
                paymentState.getValue().getSelectedPaymentMethod().isWebPay() || paymentState.getValue().getSelectedPaymentMethod().isMercadoPagoType() ||
                paymentState.getValue().getSelectedPaymentMethod().isSpreedlyType();
    }


    /**
     * CompositeDisposable.clear disposes every held subscription but leaves the container reusable
     * for a later send.
     */
    public void clear() {
        getSubscriptions().clear();
        onlinePaymentTokenManager.clearSpreedly();
    }

    /**
     * Builds a fresh User from the session fields. receiveSMS is true only when the mobile number
     * is non-null and non-empty, and the Facebook auto-share flag is copied as a plain boolean.
     */
    private User cloneUserToUpdate() {
        User userToUpdate = new User();
        userToUpdate.setId(this.session.getUserId());
        userToUpdate.setName(this.session.getUserName());
        userToUpdate.setMobile(this.session.getUserMobile());
        userToUpdate.setAvatar(this.session.getUserAvatar());
        userToUpdate.setLastName(this.session.getUserLastName());
        userToUpdate.setNickname(this.session.getUserNickname());
        userToUpdate.setIdentityCard(this.session.getUserIdentityCard());
        userToUpdate.setReceivesNewsletter(this.session.isUserReceivesNewsletter());
        userToUpdate.setReceivesReviewReminder(this.session.isUserReceivesReviewReminder());
        userToUpdate.setReceivesPushNewsletter(this.session.isUserReceivesPushNewsletter());
        userToUpdate.setReceivesPushReviewReminder(this.session.isUserReceivesPushReviewReminder());
        userToUpdate.setReceivesPushOrderConfirmation(this.session.isUserReceivesPushOrderConfirmation());
        userToUpdate.setOrderNotificationSMS(this.session.getUserOrderNotificationSMS());

        if (this.session.getUserMobile() != null && !this.session.getUserMobile().equals("")) {
            userToUpdate.setReceiveSMS(true);
        } else {
            userToUpdate.setReceiveSMS(false);
        }

        if (this.session.isUserFacebookAutoShare()) {
            userToUpdate.setFacebookAutoShare(true);
        } else {
            userToUpdate.setFacebookAutoShare(false);
        }
        return userToUpdate;
    }

    /**
     * Runs only when the selected country's age restriction allows storing age validation. A
     * birthday takes precedence and is formatted as yyyy-MM-dd'T'HH:mm:ss'Z'. Without a birthday,
     * ofAge is set only when the binary flag is true. The same data goes onto the session user and
     * into the update request. Any exception is printed and does not stop the order.
     */
    public void postUserUpdate() {
        if (this.session != null) {
            final AgeRestriction ageRestriction = this.session.getSelectedCountry().getAgeRestriction();
            if (ageRestriction != null && ageRestriction.getAgeValidationStoringAllowed()) {
                try {
                    final UserData data = new UserData();

                    if (this.session.getUserBirthday() != null) {
                        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                        final String selectedDate = format.format(this.session.getUserBirthday());
                        data.setBirth(selectedDate);
                    } else if (this.session.getUserAgeValidationBinary() != null && this.session.getUserAgeValidationBinary()) {
                        data.setOfAge(this.session.getUserAgeValidationBinary());
                    }

                    if (this.session.getUser() != null) {
                        this.session.getUser().setData(data);
                    }

                    final User userToUpdate = cloneUserToUpdate();
                    userToUpdate.setData(data);
                    this.putUpdateUserTask.execute(new PutUpdateUserTask.RequestValues(userToUpdate), this);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Closes the dialog and reports a synthetic error whose message and category are both
     * "LOW_RISK" to the order-response presenter.
     */
    public void showSuggestionModal() {
        view.cancelProgressDialog();
        ErrorResult errorResult = new ErrorResult();
        errorResult.setMessage("LOW_RISK");
        errorResult.setErrorCategory("LOW_RISK");
        registerOrderResponsePresenter.onOrderError(view, errorResult);
    }

    /**
     * Only first orders qualify; the result is true when the session's country code equals any
     * entry in the exit-poll country list.
     */
    private boolean hasExitPollEnabled() {
        boolean existExitEnable = false;
        if (checkoutStateRepository.isFirstOrder()) {
            for (int i = 0; i < session.getCountryEnableExitPoll().length; i++) {
                if (session.returnCountryCode().equals(session.getCountryEnableExitPoll()[i])) {
                    existExitEnable = true;
                }
            }
        }
        return existExitEnable;
    }

    /**
     * Passed to the token request, so the provider knows if Ravelin or Decision Manager anti-fraud
     * is active.
     */
    private boolean hasAntifraud() {
        return hasRavelin() || hasDecisionManager();
    }

    private boolean hasRavelin() {
        return paymentDataRepository.hasAntiFraudRavelin();
    }

    private boolean hasDecisionManager() {
        return paymentDataRepository.hasAntiFraudDecisionManager();
    }
}
