/*
 * Runs the checkout screen. It reads feature flags, sets up delivery type, pre-order times and the
 * checkout state, and sends the user's choices (delivery type, time, phone, notes, payment method,
 * wallet) to the cart. Most work goes through asynchronous CartManager, FwfExecutor and
 * DemandCapacityRepository callbacks. Those callbacks write into the shared
 * CheckoutStateRepository and PaymentState, then redraw through safeView. The view field links the
 * stages: start binds it and onResume triggers the flag load, whose batch callback calls
 * initDeliveryType, initPreOrderTimes and loadCheckoutState in that order. setCheckoutViewModel
 * must be called before sending an order or resetting a changed delivery time. After dropView,
 * callbacks still update state but their UI calls are dropped.
 */
package com.renretix.checkout.businesslogic.presenters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.service.CartErrorTypes;
import com.renretix.cart.service.CartErrorUtilsKt;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.extension.CartExtension;
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper;
import com.renretix.utils.DoubleHelper;
import com.renretix.cart.service.repository.models.DeliveryDateRequest;
import com.renretix.cart.service.repository.type.PreOrderVersion;
import com.renretix.checkout.businesslogic.entities.CheckoutFwfFeatures;
import com.renretix.checkout.businesslogic.entities.CheckoutViewInteractions;
import com.renretix.checkout.businesslogic.entities.OrderResponse;
import com.renretix.checkout.businesslogic.entities.RecentlyOrderedResponseType;
import com.renretix.checkout.businesslogic.tracking.CheckOutStateEvent;
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent;
import com.renretix.checkout.businesslogic.tracking.CheckoutTrackingHandler;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.extensions.CheckoutExtension;
import com.renretix.checkout.view.extensions.CheckOutContract;
import com.renretix.checkout.view.extensions.CheckoutContextWrapper;
import com.renretix.commons.flows.tips.TipCheckoutHelper;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.donation.businesslogic.repositories.DonationRepository;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.demandcapacity.DemandCapacityRepository;
import com.renretix.models.errors.ConnectionError;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.WebpayData;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.OnlinePaymentTokenRepository;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import fwfd.com.fwfsdk.FunWithFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the presenter side of CheckOutContract. Most public methods are view callbacks: they
 * either change checkoutStateRepository and redraw, or start a cart request whose success callback
 * does both.
 */
@Deprecated
public class CheckOutPresenter extends BasePresenter implements CheckOutContract.Presenter<CheckOutContract.View> {
    /**
     * Used as the fallback amount when there is no cart result, and as the exact total a free
     * order must have: the test uses ==, so only a total of exactly 0.0 counts.
     */
    private static final double ZERO_VALUE = 0.0;
    /**
     * User attribute set on the FunWithFlags user just before the donations flag is requested, so
     * that flag can be evaluated with the selected card type.
     */
    private static final String ATTR_USER_CARD_TYPE_SELECTED = "cardTypeSelected";

    /**
     * Taken once from PaymentStateRepository in the constructor and changed in place by the
     * payment helpers below; handlerNewCheckoutInteractions reads the repository again instead of
     * using this reference.
     */
    private PaymentState paymentState;
    private CheckoutStateRepository checkoutStateRepository;
    private SendOrderStepsPresenter sendOrderStepsPresenter;
    private UserActivationFlows userActivationFlows;
    private CurrentState currentState;
    /**
     * Last delivery type requested through applyDeliveryType. It is set before the cart answers
     * and starts as null. retrySendDeliveryInfo clears it to force a resend, and onTimeSelectorTap
     * passes it to the time dialog.
     */
    private DeliveryType deliveryType;
    private TipCheckoutHelper tipCheckOutHelper;
    private OnlinePaymentTokenRepository webPayManager;
    private CartManager cartManager;
    private DeliveryTimeHelper deliveryTimeHelper;
    private CheckOutViewModel checkOutViewModel;

    private FwfExecutor fwfExecutor;

    private boolean showInfoCardHeader = true;
    /**
     * Set from outside through setShopWithCapacityCheck. Together with the remote capacity flag,
     * it picks the capacity-aware pre-order screen over the plain time dialog. It is false by
     * default, so the plain path is used until it is set.
     */
    private boolean shopWithCapacityCheck = false;
    /**
     * Filled asynchronously by a flag callback in getFwfFeatures and false until that callback
     * runs; pick-up checks made earlier treat the online-only rule as off.
     */
    private boolean isValidateOnlinePaymentPickUpEnable;

    /**
     * Last non-empty phone given to phoneSelected, kept so retrySendPhone can resend it; while it
     * is still empty, the retry returns early.
     */
    private String phone = "";

    /**
     * Null before start and after dropView. UI calls go through safeView, which skips them while
     * this is null, so late callbacks do not reach a detached view.
     */
    @Nullable
    private CheckOutContract.View view;
    /**
     * Last time picked through deliveryTimeSelected, reused by retrySendDeliveryTime and by
     * getCheckoutEvent.
     */
    private DeliveryDate deliveryDate;
    /**
     * Starts at V1 and is replaced by the version the cart returns in getPreOrderTimes, so later
     * pre-order requests use the last version the cart reported.
     */
    private PreOrderVersion mPreOrderVersion = PreOrderVersion.V1;

    /**
     * Koin lazy injections are resolved on the first getValue; the payment state repository is
     * resolved right away because the constructor reads it.
     */
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    private Lazy<DemandCapacityRepository> demandCapacityRepository = KoinJavaComponent.inject(DemandCapacityRepository.class);
    private Lazy<DonationRepository> donationRepository = KoinJavaComponent.inject(DonationRepository.class);


    private CheckoutContextWrapper checkoutContextWrapper;

    /**
     * Stores the collaborators and takes the current PaymentState. The CheckOutViewModel is not
     * passed in here; it must be supplied later through setCheckoutViewModel.
     */
    public CheckOutPresenter(Session session, TaskScheduler taskScheduler,
                             OnlinePaymentTokenRepository webPayManager, SendOrderStepsPresenter sendOrderStepsPresenter,
                             CurrentState currentState, FwfExecutor fwfExecutor,
                             UserActivationFlows userActivationFlows, TipCheckoutHelper tipCheckOutHelper, CartManager cartManager,
                             final CheckoutContextWrapper checkoutContextWrapper, DeliveryTimeHelper deliveryTimeHelper,
                             CheckoutStateRepository checkoutStateRepository) {
        super(session, taskScheduler);
        this.sendOrderStepsPresenter = sendOrderStepsPresenter;
        paymentState = paymentStateRepository.getValue().getPaymentState();
        this.currentState = currentState;
        this.webPayManager = webPayManager;
        this.fwfExecutor = fwfExecutor;
        this.userActivationFlows = userActivationFlows;
        this.tipCheckOutHelper = tipCheckOutHelper;
        this.cartManager = cartManager;
        this.checkoutContextWrapper = checkoutContextWrapper;
        this.deliveryTimeHelper = deliveryTimeHelper;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    @Override
    public void start(final CheckOutContract.View view) {
        this.view = view;
        showProgressDialog(true);
        trackCheckoutLoaded();
    }

    /**
     * Only clears the pending-summary flag. deliveryTimeSelected sets the flag back to true, so
     * the next onResume runs this again.
     */
    public void trackCheckoutLoaded() {
        checkoutStateRepository.setHasToTrackCheckoutLoadSummary(false);
    }

    /**
     * Picks the card-type attribute for flag evaluation. The selected card's operation type is
     * used when present; "NOT SET" is used when no card is selected. The donations flag is then
     * read again with that attribute.
     */
    private void setUserCardTypeSelected() {
        FunWithFlags funWithFlags = FunWithFlags.getInstance();
        CreditCard selectedCreditCard = paymentState.getSelectedCreditCard();

        if (selectedCreditCard != null) {
            updateCreditCardType(selectedCreditCard, funWithFlags);
        } else {
            checkDonationFlag("NOT SET", funWithFlags);
        }
    }

    private void getCardType(final CreditCard selectedCreditCard, final FunWithFlags funWithFlags) {
    }

    /**
     * With a known operation type the value is uppercased before use, so "credit" becomes
     * "CREDIT"; a card without one is passed to getCardType instead.
     */
    private void updateCreditCardType(final CreditCard selectedCreditCard, final FunWithFlags funWithFlags) {
        if (selectedCreditCard.getCardOperationType() == null) {
            getCardType(selectedCreditCard, funWithFlags);
        } else {
            checkDonationFlag(selectedCreditCard.getCardOperationType().toUpperCase(),
                    funWithFlags);
        }
    }

    private void checkDonationFlagAndUpdateView(@NotNull String cardType, FunWithFlags funWithFlags) {
        checkDonationFlag(cardType, funWithFlags);
        updateTableView();
    }

    /**
     * The attribute is written before the request so the evaluation can see it; the result reaches
     * the donation repository later, in the callback.
     */
    private void checkDonationFlag(String cardType, FunWithFlags funWithFlags) {
        funWithFlags.getUser().setAttribute(ATTR_USER_CARD_TYPE_SELECTED, cardType);
        fwfExecutor.getFeature(CheckoutFwfFeatures.DONATIONS_FEATURE.getFeature(), false, true,
                true, result -> {
                    donationRepository.getValue().setDonationFeatureFlag(result.isEnabled());
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onResume() {
        showProgressDialog(true);
        setUserCardTypeSelected();
        executeFwfTask();
        updateDiscountView();

        // True after deliveryTimeSelected ran since the last clear, so the summary flag is reset
        // once per resume that follows a time change.
        final boolean hasToTrackCheckoutLoadSummary = checkoutStateRepository.isHasToTrackCheckoutLoadSummary();
        if (hasToTrackCheckoutLoadSummary) {
            trackCheckoutLoaded();
        }
    }

    private void executeFwfTask() {
        // The batch callback is the only one that continues setup. The single-flag requests fired
        // inside getFwfFeatures report on their own, and nothing here orders them against this
        // callback.
        fwfExecutor.getListFeatures(getFwfFeatures(), true, result -> {
            onFwfResponse(result);
            return null;
        });
    }

    /**
     * Requests several flags one by one. Each result is written to the repository, currentState or
     * a field as it arrives. Tip configuration is reloaded, and the method returns two features
     * with a false default for the batch request.
     */
    private List<FwfFeature> getFwfFeatures() {
        fwfExecutor.getFeature(CheckoutFwfFeatures.AND_WALLET_CASHBACK_CHECKOUT.getFeature(), false, true,
                true, result -> {
                    checkoutStateRepository.setFwfWalletCashBackCheckout(result.isEnabled());
                    return Unit.INSTANCE;
                });

        fwfExecutor.getFeature(CheckoutFwfFeatures.AND_CHECKOUT_CORONAEMERGENCY.getFeature(), false, true,
                true, result -> {
                    checkoutStateRepository.setFwfContactLessDropOff(result.isEnabled());
                    return Unit.INSTANCE;
                });

        fwfExecutor.getFeature(CheckoutFwfFeatures.PHONE_VALIDATION_CHECKOUT.getFeature(), false, true,
                false, result -> {
                    currentState.setFwfPhoneValidationCheckout(result.isEnabled());
                    return Unit.INSTANCE;
                });

        fwfExecutor.getFeature(CheckoutFwfFeatures.FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS.getFeature(), false,
                true, true, result -> {
                    // A null result counts as disabled.
                    isValidateOnlinePaymentPickUpEnable = result != null && result.isEnabled();
                    return Unit.INSTANCE;
                });

        fwfExecutor.getFeature(CheckoutFwfFeatures.WEBPAY.getFeature(),
                false, false, true,
                result -> {
                    checkoutStateRepository.setWebpayShowOptionFWF(result != null && result.isEnabled());
                    return Unit.INSTANCE;
                });

        // Requested only when the cart voucher flag is known and false. A null or true value skips
        // the request and leaves the stored wallet message flag as it was.
        if (currentState.isFwfCartVoucher() != null && !currentState.isFwfCartVoucher()) {
            fwfExecutor.getFeature(CheckoutFwfFeatures.AB_AND_CHECKOUT_WALLET_MESSAGE.getFeature(),
                    true, false, true,
                    result -> {
                        checkoutStateRepository.setFwfWalletMessage(result != null && result.isEnabled());
                        return Unit.INSTANCE;
                    });
        }

        tipCheckOutHelper.reloadTipsConfig();

        List<FwfFeature> fwfFeatures = new ArrayList<>();
        fwfFeatures.add(new FwfFeature(CheckoutFwfFeatures.ERROR_MANNERS.getFeature(), false));
        fwfFeatures.add(new FwfFeature(CheckoutFwfFeatures.WALLET_MVP.getFeature(), false));
        return fwfFeatures;
    }

    /**
     * The map contents are not read; the response only starts the setup. The delivery type comes
     * first so that pre-order times and state loading see a type.
     */
    private void onFwfResponse(@NotNull HashMap<String, FwfResult> fwfResultHashMap) {
        initDeliveryType();
        initPreOrderTimes();
        loadCheckoutState();
    }

    /**
     * With no stored type, the repository defaults are applied; otherwise an existing pick-up
     * choice is checked again.
     */
    private void initDeliveryType() {
        if (checkoutStateRepository.getSelectedDeliveryType() == null) {
            checkoutStateRepository.initDeliveryWithDefaultValues();
        } else {
            initOnPickUpFlow();
        }
    }

    /**
     * With the online-only pick-up rule on and pick-up stored, pick-up is kept when no method or
     * an online method is selected, and defaults are restored otherwise. A pickup point with
     * pick-up is re-applied, and other cases are left alone. Re-applying sends a cart request on
     * the first pass because the deliveryType field starts as null: null != PICK_UP.
     */
    private void initOnPickUpFlow() {
        if (isValidateOnlinePaymentPickUpEnable && checkoutStateRepository.isPickUp()) {
            if (applyPickUpValidation()) {
                applyDeliveryType(checkoutStateRepository.getSelectedDeliveryType(), false);
            } else {
                checkoutStateRepository.initDeliveryWithDefaultValues();
            }
        } else if (checkoutStateRepository.isPickupPoint() && checkoutStateRepository.isPickUp()) {
            applyDeliveryType(checkoutStateRepository.getSelectedDeliveryType(), false);
        }
    }

    /**
     * When both the remote capacity flag and shopWithCapacityCheck are true, the view loads the
     * times itself; otherwise they are fetched from the cart with the current pre-order version.
     */
    private void initPreOrderTimes() {
        demandCapacityRepository.getValue().getCheckCapacityFlag(result -> {
            if (result && shopWithCapacityCheck) {
                safeView(view1 -> view1.getPreOrderDeliveryTime());
            } else {
                getPreOrderTimes(mPreOrderVersion);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Fills in the delivery time, address, address type and cash-only payment before the info card
     * and payment selection read them. The table is redrawn here only when validateAddress stopped
     * before sending a request; otherwise the cart callbacks redraw.
     */
    private void loadCheckoutState() {
        final Shop shop = checkoutStateRepository.getSelectedShop();
        resetDeliveryTime();
        setAddress(shop);
        setDeliveryAddressType();
        setMandatoryCashOnly(shop);
        safeView(checkOutView -> checkOutView.loadInfoCard(shop));
        checkoutContextWrapper.paymentMethodSelection(checkoutStateRepository.getSelectedShop());
        if (!validateAddress()) {
            updateTableView();
        }
        showProgressDialog(false);
    }

    /**
     * Cash counts only when the shop accepts it and the online-only pick-up rule is not active for
     * a stored pick-up; a null shop gives false.
     */
    private boolean isAcceptCashAsPaymentMethod(@Nullable Shop shop) {
        return shop != null && shop.acceptCashAsPaymentMethod() && !isApplyCheckOnlinePaymentWithPickUp();
    }

    /**
     * The selected card is cleared so that a previous card does not stay attached once cash is
     * selected; with no shop the selected method becomes null.
     */
    private void setCashAsPaymentMethod() {
        final Shop shop = checkoutStateRepository.getSelectedShop();
        PaymentMethod paymentMethod = shop != null ? shop.getCashPaymentMethod() : null;
        paymentState.setSelectedPaymentMethod(paymentMethod);
        paymentState.setSelectedCreditCard(null);
    }

    private void trackPickUpSelected(DeliveryType deliveryType) {
    }

    private void isPickupSelectedShowPartnerAddress() {
        updateTableView();
    }

    /**
     * Acts only when no address is selected. If the shop delivers to the coordinates, the session
     * home address is selected; otherwise the session address is cleared.
     */
    private void setAddress(final Shop shop) {
        if (checkoutStateRepository.getSelectedAddress() == null) {
            if (shop != null && shop.isDeliversToCoordinates()) {
                checkoutStateRepository.setSelectedAddress(getSession().getHomeAddress());
            } else {
                getSession().setAddress(null);
            }
        }
    }

    /**
     * Sets "matched" only when a home address exists and no address type has been stored yet.
     */
    private void setDeliveryAddressType() {
        if (getSession().getHomeAddress() != null && checkoutStateRepository.getDeliveryAddressType() == null) {
            checkoutStateRepository.setDeliveryAddressType("matched");
        }
    }

    /**
     * Runs from sendOrder. It needs the free-order flag and a cart total of exactly 0.0. Its
     * choice order is cash, then the first delivery payment method, then the first method in the
     * list. With an empty list, the selection is left as it is.
     */
    private void setPaymentMethodForFreeOrder() {
        if (checkoutStateRepository.isFreeOrder() && checkoutStateRepository.getCartResult().getTotal() == ZERO_VALUE) {
            final Shop shop = checkoutStateRepository.getSelectedShop();
            if (shop.acceptCashAsPaymentMethod()) {
                paymentState.setSelectedPaymentMethod(shop.getCashPaymentMethod());
            } else {
                PaymentMethod deliveryPaymentMethod = shop.getFirstDeliveryPaymentMethod();
                if (deliveryPaymentMethod != null) {
                    paymentState.setSelectedPaymentMethod(deliveryPaymentMethod);
                } else if (shop.getPaymentMethods().size() > 0) {
                    paymentState.setSelectedPaymentMethod(shop.getPaymentMethods().get(0));
                }
            }
        }
    }

    /**
     * Changes the payment method only with the one-click flag on and a shop whose only method is
     * cash.
     */
    private void setMandatoryCashOnly(final Shop shop) {
        if (checkoutStateRepository.isOneClickCheckOutFWF()) {
            if (shop != null) {
                if (shop.hasCashPaymentMethodOnly()) {
                    setCashAsPaymentMethod();
                }
            }
        }
    }

    /**
     * Pick-up costs 0.0 and delivery uses the shop's shipping amount; the result becomes the
     * calculated shipping after a delivery type change.
     */
    private Double resetDeliveryCost() {
        return checkoutStateRepository.isPickUp() ? 0.0 : checkoutStateRepository.getSelectedShop().getShippingAmount();
    }

    /**
     * Copies the cart's undiscounted shipping into the repository only when didShippingCostChanged
     * says the two differ.
     */
    private void updateShippingCost() {
        if (didShippingCostChanged()) {
            final double previousShippingCost = checkoutStateRepository.getCartResult() != null
                    ? checkoutStateRepository.getCartResult().getShippingAmountNoDiscount()
                    : 0.0;
            checkoutStateRepository.setShippingCost(previousShippingCost);
        }
    }

    /**
     * True only for DELIVERY with a differing amount. For example, a cart value of 2.5 against a
     * stored 0.0 gives true, and the stored value becomes 2.5. With no cart result, the comparison
     * uses 0.0, so a non-zero stored cost for delivery is reset to 0.0.
     */
    private boolean didShippingCostChanged() {
        final double shippingCost = checkoutStateRepository.getCartResult() != null
                ? checkoutStateRepository.getCartResult().getShippingAmountNoDiscount()
                : ZERO_VALUE;
        return checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY &&
                shippingCost != checkoutStateRepository.getShippingCost();
    }

    @Override
    public void onResumeWebPayFlow(String token) {
        sendOrderStepsPresenter.onResumeWebPayFlow(token);
    }

    @Override
    public void updateViewModel() {
        updateShippingCost();
        updateFooter();
        updateDiscountView();
    }

    @Override
    public void updateFooter() {
        try {

            double foodAmountNoDiscount = checkoutStateRepository.getCartResult() != null
                    ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult()
                    .getFoodAmountNoDiscount())
                    : ZERO_VALUE;
            safeView(view1 -> view1.showSendOrder(
                    checkoutStateRepository.getSelectedShop().getMinDeliveryAmount() <= foodAmountNoDiscount
            ));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Public entry point that always asks for a cart update.
     */
    public void applyDeliveryType(DeliveryType deliveryType) {
        applyDeliveryType(deliveryType, true);
    }

    @Override
    public void cancelOnlineErrorDialog(String errorType, String errorTitle) {
    }

    @Override
    public void onSendOrderFromOnlinePaymentError(String errorType, String errorTitle) {
        setCashAsPaymentMethod();
        showProgressDialog(true);
        cartManager.updateCartPaymentMethodInfo(paymentState.getSelectedPaymentMethod(),
                cartResult -> {
                    showProgressDialog(false);
                    updateViewModel();
                    sendOrder();
                    return Unit.INSTANCE;
                }, connectionError -> {
                    showProgressDialog(false);
                    safeView(CheckOutContract.View::showGenericError);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onShowAnyPaymentMethodsAlternative(String errorType, String errorTitle) {
        final boolean shopMandatoryAmount = checkoutStateRepository.getSelectedShop().getMandatoryPaymentAmount();
        onPaymentMethodTap(shopMandatoryAmount, false);
    }

    @Override
    public void onShowOfflinePaymentMethodsAlternative(String errorType, String errorTitle, boolean cashMandatory) {
        disableOnlinePaymentMethods();
    }

    @Override
    public void prepareInsufficientFundsDialog(final String message) {
        prepareOnlinePaymentSuggestDialog(message, false);
    }

    @Override
    public void prepareInsufficientFundsDialog(final List<String> messages) {
        String errorTitle;
        if (messages != null && !messages.isEmpty()) {
            final String err = messages.get(0);
            errorTitle = checkoutContextWrapper.insufficientFunds(err);
        } else {
            errorTitle = checkoutContextWrapper.notAuthorized();
        }
        prepareInsufficientFundsDialog(errorTitle);
    }

    @Override
    public void prepareOnlinePaymentSuggestDialog(final String errorTitle, final boolean cashMandatory) {
        showOnlinePaymentErrorDialog("INSUFFICIENT_FUNDS", errorTitle, cashMandatory);
    }

    /**
     * Sends the available wallet balance and the use-balance choice to the cart. On success, the
     * converted cart result goes into both the repository and the payment state before the redraw.
     * Errors are ignored, so the state stays as it was.
     */
    public void updateCartWalletBalance() {
        final double walletBalance = paymentState.getPaymentWalletData().getAvailableWalletBalance();
        cartManager.updateCartWalletBalance(walletBalance,
                paymentState.getPaymentWalletData().getUseWalletBalance(),
                result -> {
                    checkoutStateRepository.setCartResult(CartExtension.toOldCartResult(result));
                    paymentState.updateCartPaymentData(CartExtension.toOldCartResult(result));
                    updateTableView();
                    safeView(CheckOutContract.View::refreshWalletWidget);
                    return Unit.INSTANCE;
                }, (connectionError) -> Unit.INSTANCE
        );
    }

    @Override
    public void clearWalletState() {
        if (paymentState.getPaymentWalletData().getWalletEnabled()) {
            paymentState.clearPaymentState();
        }
    }

    /**
     * Checks the pick-up rule before applying. For example, PICK_UP with the rule on and cash
     * selected asks the view for the online-only methods dialog and leaves the cart unchanged,
     * while PICK_UP with an online card selected is applied at once.
     */
    public void onDeliveryTypeSelected(DeliveryType deliveryType) {
        if (isApplyCheckOnlyOnlinePaymentMethod(deliveryType)) {
            safeView(checkoutView -> checkoutView.showOnlyOnlinePaymentMethods(deliveryType, shopHasOnlyDeliveryPayment()));
        } else {
            applyDeliveryType(deliveryType);
        }
    }

    private boolean shopHasOnlyDeliveryPayment() {
        return CheckoutExtension.hasOnlyDeliveryPayment(checkoutStateRepository.getSelectedShop());
    }

    /**
     * True when no method is selected or the selected one is online, so pick-up may be kept.
     */
    private boolean applyPickUpValidation() {
        final PaymentMethod paymentMethod = paymentState.getSelectedPaymentMethod();
        return paymentMethod == null || paymentMethod.isOnline();
    }

    public void applyDeliveryType(DeliveryType deliveryType, boolean isCartUpdate) {
        // The field takes the new type as soon as the request starts, before the cart answers. A
        // later call with the same type is skipped once the cart has stored that type.
        final boolean isDeliveryTypeSelected = this.deliveryType != deliveryType
                || checkoutStateRepository.getSelectedDeliveryType() != deliveryType;
        if (isDeliveryTypeSelected) {
            this.deliveryType = deliveryType;
            showProgressDialog(true);
            // On success the stored time is cleared and the updated flag set before
            // resetDeliveryTime(false). That call therefore installs the initial date and, through
            // the view model, redraws without the notification.
            cartManager.updateCartDeliveryInfo(deliveryType,
                    deliveryInfo -> {
                        checkoutStateRepository.setSelectedDeliveryTime(null);
                        checkoutStateRepository.setUpdatedDeliveryTime(true);
                        checkoutStateRepository.setSelectedDeliveryType(deliveryType);
                        resetDeliveryTime(false);
                        onDeliveryTypeSelected(deliveryType, isCartUpdate);
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    }, error -> {
                        showProgressDialog(false);
                        safeView(CheckOutContract.View::onErrorDeliveryInfo);
                        return Unit.INSTANCE;
                    });
        }
    }

    @Override
    public void deliveryTypeSelected(final DeliveryType deliveryType) {
        onDeliveryTypeSelected(deliveryType);
    }

    /**
     * Uses the stored delivery type, unlike isApplyCheckOnlyOnlinePaymentMethod, which checks the
     * type being requested.
     */
    public boolean isApplyCheckOnlinePaymentWithPickUp() {
        final DeliveryType selectedDeliveryType = checkoutStateRepository.getSelectedDeliveryType();
        return isValidateOnlinePaymentPickUpEnable && selectedDeliveryType == DeliveryType.PICK_UP;
    }

    /**
     * True only for a requested PICK_UP with the rule on and no online method selected.
     */
    public boolean isApplyCheckOnlyOnlinePaymentMethod(DeliveryType deliveryType) {
        final PaymentMethod selectedPaymentMethod = paymentState.getSelectedPaymentMethod();
        boolean isOnlinePaymentSelected = selectedPaymentMethod != null && selectedPaymentMethod.isOnline();
        return (deliveryType == DeliveryType.PICK_UP &&
                isValidateOnlinePaymentPickUpEnable &&
                !isOnlinePaymentSelected);
    }

    @Override
    public void phoneSelected(String selectedPhone) {
        if (selectedPhone == null || selectedPhone.isEmpty()) {
            return;
        }
        phone = selectedPhone;
        showProgressDialog(true);
        checkoutStateRepository.setSelectedPhoneNumber(selectedPhone);
        cartManager.updateCartPhoneAddressInfo(selectedPhone,
                phoneNumer -> {
                    getSession().setContactPhone(phoneNumer);
                    showProgressDialog(false);
                    updateDiscountView();
                    return Unit.INSTANCE;
                }, error -> {
                    safeView(CheckOutContract.View::onErrorPhoneAddressInfo);
                    showProgressDialog(false);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Recomputes shipping for the new type (0.0 for pick-up), reloads pre-order times with the
     * current version and the tip configuration, then redraws.
     */
    private void onDeliveryTypeSelected(DeliveryType deliveryType, boolean isCartUpdate) {
        final Double resetDeliveryCostValue = resetDeliveryCost();
        checkoutStateRepository.getSelectedShop().setCalculatedShippingAmount(resetDeliveryCostValue);
        getPreOrderTimes(getPreOrderVersion());
        tipCheckOutHelper.reloadTipsConfig();
        trackPickUpSelected(deliveryType);
        isPickupSelectedShowPartnerAddress();
    }

    @Override
    public void onSendOrderClick() {
        if (paymentState.getSelectedPaymentMethod() != null ||
                paymentState.getPaymentWalletData().getUseWalletBalance()) {
            sendNotesAndOrder();
        } else {
            final Shop shop = checkoutStateRepository.getSelectedShop();
            if (shop != null) {
                final boolean shopMandatoryAmount = shop.getMandatoryPaymentAmount();
                onPaymentMethodTap(shopMandatoryAmount, false);
            }
        }
    }

    /**
     * Reacts only to the exact, case-sensitive string "cash mandatory", by opening the payment
     * screen with the mandatory amount set; other strings are ignored.
     */
    public void onError(String errorType) {
        if (errorType.equals("cash mandatory")) {
            onPaymentMethodTap(true, true);
        }
    }

    /**
     * Checks capacity for the shop, then sends the loaded event with the cart total rounded to two
     * decimals, or 0.0 without a cart. A NullPointerException raised while starting the check,
     * such as one from a null shop, is swallowed and nothing is tracked.
     */
    public void trackPreOrderLoaded(final DeliveryDate deliveryDate) {
        try {

            final Shop shop = checkoutStateRepository.getSelectedShop();
            demandCapacityRepository.getValue().checkDeliveryTimeCapacity(shop.getId(), shop.getCapacityCheck(),
                    (isCheckExecuted, isOnDemandCapacityExceeded, shopAvailabilities) -> {
                        final CheckOutStateEvent checkOutStateEvent = CheckoutExtension
                                .asCheckoutStateEvent(checkoutStateRepository, paymentState.getSelectedPaymentMethod());
                        final Session session = getSession();
                        double total = checkoutStateRepository.getCartResult() != null
                                ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal())
                                : ZERO_VALUE;

                        CheckoutTrackingHandler
                                .trackPreOrderLoaded(checkOutStateEvent, deliveryDate, session.getCurrency(), total, shopAvailabilities);
                        return Unit.INSTANCE;
                    });
        } catch (NullPointerException ignored) {
        }

    }

    @Override
    public void retrySendOrder() {
        sendOrder();
    }

    @Override
    public void retrySendPhone() {
        phoneSelected(phone);
    }

    /**
     * Fills in a free-order payment method, then hands the view model and the view to
     * sendOrderStepsPresenter. While no view is attached the hand-off is skipped, so no order is
     * sent.
     */
    public void sendOrder() {
        showProgressDialog(true);
        setPaymentMethodForFreeOrder();
        safeView(checkOutView -> {
            sendOrderStepsPresenter.setCheckoutViewModel(checkOutViewModel);
            sendOrderStepsPresenter.sendOrder(checkOutView);
        });
    }

    @Override
    public void retrySendDeliveryInfo() {
        DeliveryType retryType = this.deliveryType;
        this.deliveryType = null;
        deliveryTypeSelected(retryType);
    }

    @Override
    public void retrySendDeliveryTime() {
        deliveryTimeSelected(deliveryDate, false);
    }

    @Override
    public void deliveryTimeSelected(final DeliveryDate deliveryDate, boolean isCartUpdate) {
        this.deliveryDate = deliveryDate;
        deliveryDate.setCompleteDate(deliveryTimeHelper.getCompleteDateFromTimeSelected(deliveryDate));
        checkoutStateRepository.setSelectedDeliveryTime(deliveryDate);
        checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(deliveryDate.getScheduleToShow());
        checkoutStateRepository.setHasToTrackCheckoutLoadSummary(true);
        updateDiscountView();
        trackPreOrderSelected(deliveryDate);

        updateDeliveryTimeCart(deliveryDate, isCartUpdate);
    }

    @Override
    public void sendNotesAndOrder() {
        showProgressDialog(true);
        String notes = checkoutStateRepository.getNotes() != null ? checkoutStateRepository.getNotes() : "";
        if (!notes.isEmpty() || checkoutStateRepository.getCartResult() != null
                && !notes.equals(checkoutStateRepository.getCartResult().getNotes())) {
            cartManager.updateCartOrderNotes(notes,
                    orderNotes -> {
                        checkoutStateRepository.setNotes(orderNotes);
                        showProgressDialog(false);
                        sendOrder();
                        return Unit.INSTANCE;
                    }, error -> {
                        safeView(CheckOutContract.View::onErrorNotes);
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    });
        } else {
            sendOrder();
        }
    }

    /**
     * Only acts when no time is stored, and asks for the user notification.
     */
    public void resetDeliveryTime() {
        if (checkoutStateRepository.getSelectedDeliveryTime() == null) {
            resetDeliveryTime(true);
        }
    }

    /**
     * Replaces a missing or placeholder time with the helper's initial date and shows it on the
     * shop. When a delivery type change set the updated flag, the shop is fetched through
     * checkOutViewModel: pre-order shops are told no time is selected, the notification is
     * optional, and the flag is cleared so this happens once per change.
     */
    private void resetDeliveryTime(boolean showDialogInfoForUser) {
        if (shouldResetDeliveryTime()) {
            checkoutStateRepository.setSelectedDeliveryTime(deliveryTimeHelper.getInitialDate());
            final DeliveryDate selectedDeliveryTime = checkoutStateRepository.getSelectedDeliveryTime();
            if (checkoutStateRepository.getSelectedShop() != null
                    && selectedDeliveryTime != null) {
                checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(selectedDeliveryTime.getScheduleToShow());
            }
            if (checkoutStateRepository.getUpdatedDeliveryTime()) {
                checkOutViewModel.getShop(shop -> {
                    if (shop.isAcceptsPreOrder()) {
                        safeView(CheckOutContract.View::setNoDeliveryTimeSelected);
                    }
                    if (showDialogInfoForUser) {
                        safeView(CheckOutContract.View::showNotification);
                    }
                    checkoutStateRepository.setUpdatedDeliveryTime(false);
                    updateTableView();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * A null time, an empty complete date or "No Time" all count as no selection, so the
     * placeholder written by setNoDeliveryTimeSelected is replaced on the next reset.
     */
    private boolean shouldResetDeliveryTime() {
        DeliveryDate selectedDeliveryTime = checkoutStateRepository.getSelectedDeliveryTime();
        return selectedDeliveryTime == null ||
                selectedDeliveryTime.getCompleteDate().equals("No Time") ||
                selectedDeliveryTime.getCompleteDate().isEmpty();
    }

    /**
     * The legal-channel argument is false when there is no shop; otherwise it depends on whether
     * the shop's channels contain 152.
     */
    public void onDocumentTap() {
        final Shop shop = checkoutStateRepository.getSelectedShop();
        final boolean isLegalchannel = shop != null && shop.getChannels().contains(152);
        safeView(view -> view.showDocumentDialog(
                checkoutStateRepository.getSelectedUserDocument(),
                getSession().returnCountryCode(), isLegalchannel));
    }

    @Override
    public void documentSelected(final String document) {
        checkoutStateRepository.setSelectedUserDocument(document);
        checkoutStateRepository.setEnteredUserDocument(document);
        getSession().setUserIdentityCard(document);
        updateDiscountView();
    }

    @Override
    public boolean validateAddress() {
        final Address address = checkoutStateRepository.getSelectedAddress();
        showProgressDialog(true);
        if (address == null && (currentState.getLatitude() == 0.0 || currentState.getLongitude() == 0.0)) {
            handleShippingError(new IllegalArgumentException("Not selected address"));
            return false;
        }

        cartManager.updateCartAddressInfo(address,
                () -> updateShippingInfoForSelectedAddress(address),
                response -> {
                    showProgressDialog(false);
                    updateTableView();
                    updateViewModel();
                    return Unit.INSTANCE;
                }, (throwable, connectionError) -> {
                    handleShippingError(throwable);
                    showProgressDialog(false);
                    showShippingErrorDialog(connectionError);
                    return Unit.INSTANCE;
                });
        return true;
    }

    @Override
    public void navigateToShopList(String restaurantId, String subFilterId) {
        safeView(CheckOutContract.View::gotoShopList);
    }

    /**
     * Single gate for UI calls; it does nothing while no view is attached.
     */
    private void safeView(OnViewInteraction viewInteraction) {
        if (view != null) {
            viewInteraction.safeView(view);
        }
    }

    @Override
    public void noteSelected(String comments) {
        checkoutStateRepository.setNotes(comments);
        updateDiscountView();
    }

    /**
     * updateDiscountView, removeJokerDiscount, refreshWalletWidget and updateDeliveryTime all come
     * down to this redraw.
     */
    @Deprecated
    private void updateTableView() {
        updateNewCheckout();
    }

    /**
     * The one caller of updateCheckoutTicketSection in this class.
     */
    private void updateNewCheckout() {
        safeView(CheckOutContract.View::updateCheckoutTicketSection);
    }

    public void removeJokerDiscount() {
        updateTableView();
    }

    @Override
    public void onPaymentMethodSelected(){
        updateDiscountView();
        if (paymentState.getPaymentWalletData().getWalletEnabled()) {
            updateCartWalletBalance();
        }
    }

    public void refreshWalletWidget() {
        updateTableView();
    }


    public void updateDeliveryTime() {
        updateTableView();
    }

    public PreOrderVersion getPreOrderVersion() {
        return mPreOrderVersion;
    }

    /**
     * Returns Unit so it can serve as a Kotlin callback. It clears the selected address and the
     * shop's coordinates result before the redraw, so the screen no longer shows an address that
     * failed.
     */
    private Unit handleShippingError(final Throwable connectionError) {
        connectionError.printStackTrace();
        checkoutStateRepository.setSelectedAddress(null);
        if (checkoutStateRepository.getSelectedShop() != null) {
            checkoutStateRepository.getSelectedShop().setValidateCoordinatesObject(null);
        }
        updateTableView();
        showProgressDialog(false);
        return Unit.INSTANCE;
    }

    @Override
    public void dropView() {
        showProgressDialog(false);
        getTaskScheduler().clear();
        sendOrderStepsPresenter.clear();
        tipCheckOutHelper.clear();
        view = null;
    }

    /**
     * Makes sure a delivery type exists before asking the cart. In the callback the returned
     * version is recorded, a non-empty list gets a default time when none is set, and the table is
     * redrawn even for an empty list.
     */
    private void getPreOrderTimes(PreOrderVersion preOrderVersion) {
        if (checkoutStateRepository.getSelectedDeliveryType() == null) {
            checkoutStateRepository.initDeliveryWithDefaultValues();
        }
        cartManager.getCartPreorderTimes(preOrderVersion, (newPreOrderVersion, cartPreorderTimesResult) -> {
            mPreOrderVersion = newPreOrderVersion;
            if (cartPreorderTimesResult.size() > 0) {
                applyDefaultDeliveryTime();
            }
            updateTableView();
            return Unit.INSTANCE;
        }, true);
    }

    /**
     * Same replacement rule as resetDeliveryTime, but without the view model fetch or
     * notification.
     */
    private void applyDefaultDeliveryTime() {
        if (shouldResetDeliveryTime()) {
            DeliveryDate initialDate = deliveryTimeHelper.getInitialDate();
            checkoutStateRepository.setSelectedDeliveryTime(initialDate);
            if (checkoutStateRepository.getSelectedShop() != null) {
                checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(initialDate.getScheduleToShow());
            }
        }
    }

    /**
     * The dialog flag is true only for DELIVERY; pick-up or no type gives false.
     */
    public void onDeliveryTypeTap() {
        safeView(view -> view.showDeliveryTypeDialog(
                checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY));
    }

    public void onPhoneTap() {
        safeView(view -> view.showPhoneDialog(getSession().getContactPhone()));
    }

    /**
     * Opens the payment methods screen with the web payment availability and the mandatory-amount
     * flag.
     */
    public void onPaymentMethodTap(final boolean mandatoryPaymentAmount, final boolean isCashMandatory) {
        goToJoinedPaymentMethods(isWebPayEnabled(), mandatoryPaymentAmount);
    }

    /**
     * With the phone validation flag on, the account is validated first and the voucher screen
     * opens on success, while a failure only hides progress; with the flag off, the voucher screen
     * opens directly.
     */
    public void onActionTextVoucherClick() {
        final String eventType = "checkout";
        if (currentState.isFwfPhoneValidationCheckout()) {
            showProgressDialog(true);
            userActivationFlows.ensureAccountIsValidated(eventType,
                    () -> {
                        safeView(CheckOutContract.View::showVoucherWalletActivity);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    });
        } else {
            safeView(CheckOutContract.View::showVoucherWalletActivity);
        }
    }

    /**
     * Gets the selected time and available times from the cart, then the capacity flag. When both
     * that flag and shopWithCapacityCheck are true the capacity screen opens; otherwise the plain
     * dialog gets a copy of the list and the deliveryType field rather than the stored type.
     */
    public void onTimeSelectorTap() {
        cartManager.getSelectedDeliveryTime(mPreOrderVersion,
                (version, selectedDeliveryTime, availableDeliveries) -> {
                    demandCapacityRepository.getValue().getCheckCapacityFlag(
                            (isCheckAvailabilityFeatureEnabled) -> {
                                if (isCheckAvailabilityFeatureEnabled && shopWithCapacityCheck) {
                                    safeView(view -> view.startPreOrderDeliveryTime(selectedDeliveryTime));
                                } else {
                                    safeView(view -> view.showDeliveryTimeDialog(
                                            deliveryType,
                                            new ArrayList<>(availableDeliveries),
                                            selectedDeliveryTime.getScheduleToShow()));
                                }
                                return Unit.INSTANCE;
                            });
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onMinimumOrderNotReachClick() {
        safeView(CheckOutContract.View::goToMenu);
    }

    public void setShopWithCapacityCheck(boolean shopWithCapacityCheck) {
        this.shopWithCapacityCheck = shopWithCapacityCheck;
    }

    /**
     * Stores times loaded by the view's own capacity-aware flow, the other path taken in
     * initPreOrderTimes.
     */
    public void setDeliveryTimes(List<DeliveryDate> preOrderDeliveryTimes) {
        checkoutStateRepository.setCartPreorderTimesResult(preOrderDeliveryTimes);
        updateTableView();
    }

    /**
     * The "No Time" argument is the value shouldResetDeliveryTime matches, so a later reset or
     * default replaces this placeholder.
     */
    public void setNoDeliveryTimeSelected(final String text) {
        checkoutStateRepository.setSelectedDeliveryTime(new DeliveryDate(text, "No Time"));
        updateTableView();
    }

    private void updateDiscountView() {
        updateTableView();
    }

    /**
     * Same capacity check and total rounding as trackPreOrderLoaded, but it sends the selected
     * event.
     */
    private void trackPreOrderSelected(final DeliveryDate deliveryDate) {
        try {
            final Shop shop = checkoutStateRepository.getSelectedShop();
            demandCapacityRepository.getValue().checkDeliveryTimeCapacity(shop.getId(), shop.getCapacityCheck(),
                    (isCheckExecuted, isOnDemandCapacityExceeded, shopAvailabilities) -> {
                        final CheckOutStateEvent checkOutStateEvent = CheckoutExtension
                                .asCheckoutStateEvent(checkoutStateRepository, paymentState.getSelectedPaymentMethod());
                        final Session session = getSession();
                        double total = checkoutStateRepository.getCartResult() != null
                                ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal())
                                : ZERO_VALUE;
                        CheckoutTrackingHandler
                                .trackPreOrderSelected(checkOutStateEvent, deliveryDate, session.getCurrency(), total, shopAvailabilities);
                        return Unit.INSTANCE;
                    });
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Needed before sendOrder or a reset after a delivery type change, both of which use this view
     * model.
     */
    public void setCheckoutViewModel(CheckOutViewModel checkOutViewModel) {
        this.checkOutViewModel = checkOutViewModel;
    }

    /**
     * Whether the shop is online-only and accepts cash is worked out when the dialog is shown, so
     * it reflects the current shop and pick-up rule.
     */
    private void showOnlinePaymentErrorDialog(final String errorType, final String errorTitle, final boolean cashMandatory) {
        safeView(checkoutView -> {
            final Shop shop = checkoutStateRepository.getSelectedShop();
            final boolean hasOnlyOnlinePayment = shop != null && shop.hasOnlyOnlinePayment();
            checkoutView.showOnlinePaymentErrorDialog(
                    errorType, errorTitle, hasOnlyOnlinePayment,
                    isAcceptCashAsPaymentMethod(shop),
                    cashMandatory);
        });
    }

    /**
     * Needs both the flag and the payment method in the shop's list; the loop returns on the first
     * match.
     */
    private boolean isWebPayEnabled() {
        final Shop shop = checkoutStateRepository.getSelectedShop();
        if (shop != null && checkoutStateRepository.isWebpayShowOptionFWF()) {
            final List<PaymentMethod> paymentMethods = shop.getPaymentMethods();

            for (PaymentMethod paymentMethod : paymentMethods) {
                // 119 is the id of the Webpay payment method
                if (paymentMethod.getId().longValue() == 119L) {
                    return true;
                }
            }
        }
        return false;
    }

    private void goToJoinedPaymentMethods(final boolean isWebPayActive, final boolean addCach) {
        safeView(view -> view.goToPaymentMethodsScreen(isWebPayActive, addCach));
    }

    private void disableOnlinePaymentMethods() {
        paymentState.setSelectedPaymentMethod(null);
        checkoutStateRepository.setOnlinePaymentBlocked(true);
        updateDiscountView();
    }

    /**
     * A closed-restaurant cart error gets its own dialog; other errors get the location error.
     */
    private void showShippingErrorDialog(ConnectionError error) {
        safeView(checkoutView -> {
            if (CartErrorUtilsKt.cartErrorAndTypeAreSame(error, CartErrorTypes.RESTAURANT_CLOSED)) {
                checkoutView.showRestaurantClosedDialog();
            } else {
                checkoutView.onErrorLocation();
            }
        });
    }

    private void showWalletBalanceErrorDialog(final String errorTitle) {
        showOnlinePaymentErrorDialog("use_wallet_balance_error", errorTitle, false);
    }

    /**
     * Both branches go through safeView, so they do nothing while no view is attached.
     */
    private void showProgressDialog(boolean isShow) {
        if (isShow) {
            safeView(CheckOutContract.View::showProgressDialog);
        } else {
            safeView(CheckOutContract.View::cancelProgressDialog);
        }
    }


    /**
     * With no date, nothing is sent. An as-soon-as-possible choice sends a null date; otherwise
     * the complete date goes with the capacity flag. Success is ignored and errors show
     * onErrorDeliveryTime.
     */
    private void updateDeliveryTimeCart(@Nullable final DeliveryDate deliveryDate, boolean isCartUpdate) {
        demandCapacityRepository.getValue().getCheckCapacityFlag(result -> {
            if (deliveryDate != null) {
                final boolean isAsSoonAsPossible = deliveryDate.isAsSoonAsPosible();
                final String completDate = isAsSoonAsPossible ? null : deliveryDate.getCompleteDate();
                final DeliveryDateRequest deliveryDateRequest = new DeliveryDateRequest(isAsSoonAsPossible, result, completDate);
                if (shouldUpdateDeliveryTime(deliveryDateRequest)) {
                    cartManager.updateCartDeliveryTime(deliveryDateRequest, (cardResult) -> Unit.INSTANCE,
                            error -> {
                                safeView(CheckOutContract.View::onErrorDeliveryTime);
                                return Unit.INSTANCE;
                            }, isCartUpdate
                    );
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * As soon as possible, or a non-empty date; for example, asap false with date "" gives false
     * and nothing is sent.
     */
    private boolean shouldUpdateDeliveryTime(final DeliveryDateRequest deliveryDateRequest) {
        return deliveryDateRequest.getAsap() || deliveryDateRequest.getDate() != null && !deliveryDateRequest.getDate().isEmpty();
    }

    @Override
    public void onAddressSelected() {
    }

    private Unit updateShippingInfoForSelectedAddress(@NonNull final Address address) {
        return Unit.INSTANCE;
    }

    private Unit updateShipping(ValidateCoordinatesResult validateCoordinatesResult) {
        if (!validateCoordinatesResult.isDeliver()) {
            checkoutStateRepository.setSelectedAddress(null);
            getSession().setAddress(null);
        }
        loadDeliveryShippingToRestaurant(validateCoordinatesResult);
        updateViewModel();
        safeView(view -> {
            view.loadInfoCard(checkoutStateRepository.getSelectedShop());
            view.cancelProgressDialog();
        });

        return Unit.INSTANCE;
    }

    private void loadDeliveryShippingToRestaurant(ValidateCoordinatesResult validateCoordinatesResult) {
        if (validateCoordinatesResult != null && checkoutStateRepository != null && checkoutStateRepository.getSelectedShop() != null) {
            Shop shop = checkoutStateRepository.getSelectedShop();
            shop.setDeliveryTimeMinMinutes(validateCoordinatesResult.getDeliveryMinMinutes());
            shop.setDeliveryTimeMaxMinutes(validateCoordinatesResult.getDeliveryMaxMinutes());
            shop.setValidateCoordinatesObject(validateCoordinatesResult);
            shop.setMinDeliveryAmount(validateCoordinatesResult.getMinDeliveryAmount());
            shop.setShippingAmount(validateCoordinatesResult.getShopShippingAmount());
            shop.setDeliveryTimeId(validateCoordinatesResult.getDeliveryTimeId());
            shop.setDeliveryZoneId(validateCoordinatesResult.getDeliveryZoneId());
            shop.setShippingAmountIsPerecentage(validateCoordinatesResult.isPercentage());
            shop.setDeliversToCoordinates(validateCoordinatesResult.isDeliver());
            shop.setDeliveryTime(validateCoordinatesResult.getDeliveryTime());
            shop.setCalculatedShippingAmount(validateCoordinatesResult.getShippingAmount());
        }
    }


    /**
     * Builds the checkout event from the repository, the last picked deliveryDate and the rounded
     * total. A NullPointerException or IllegalArgumentException yields null, so callers must
     * handle null.
     */
    @Nullable
    public CheckoutEvent getCheckoutEvent() {
        try {
            final CheckOutStateEvent checkOutStateEvent = CheckoutExtension
                    .asCheckoutStateEvent(checkoutStateRepository, paymentState.getSelectedPaymentMethod());
            double total = checkoutStateRepository.getCartResult() != null
                    ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal())
                    : ZERO_VALUE;
            final Session session = getSession();
            return CheckoutTrackingHandler.getCheckoutEvent(checkOutStateEvent, deliveryDate, total, session.getCurrency());

        } catch (NullPointerException|IllegalArgumentException ignored) {
            return null;
        }
    }

    private String getAddressPoint(final Address selectedAddress, final CurrentState currentState) {
        if (selectedAddress != null && selectedAddress.getLatitude() != null && selectedAddress.getLongitude() != null) {
            return selectedAddress.getLatitude() + "," + selectedAddress.getLongitude();
        } else if (currentState.getLatitude() != 0.0 && currentState.getLongitude() != 0.0) {
            return currentState.getLatitude() + "," + currentState.getLongitude();
        }
        return null;
    }

    @Override
    public void setVoucherSilentPush(String silentPush) {
        getSession().setVoucherSilentPush(silentPush);
    }

    @Override
    public void setNotes(String notes) {
        checkoutStateRepository.setNotes(notes);
    }

    /**
     * Progress is hidden first. The String checks ignore case: "error_webpay" shows the warning
     * dialog, "checkout_field_validator" only hides progress, and other strings show the
     * suggestion modal. A ConnectionError goes to the send-order error handling, and other types
     * only hide progress.
     */
    public void handleNewCheckoutError(final Object errorTitle) {
        showProgressDialog(false);
        if (errorTitle instanceof String) {
            if (((String) errorTitle).equalsIgnoreCase("error_webpay")) {
                safeView(CheckOutContract.View::showSendOrderWarningDialog);
            } else if (((String) errorTitle).equalsIgnoreCase("checkout_field_validator")) {
                showProgressDialog(false);
            } else {
                sendOrderStepsPresenter.showSuggestionModal();
            }
        } else if (errorTitle instanceof ConnectionError) {
            sendOrderStepsPresenter.processSendOrderError((ConnectionError) errorTitle);
        }
    }

    /**
     * A null response is ignored; otherwise the order id, first-order flag and poll flag go to the
     * register-order presenter together with the view.
     */
    public void handleNewCheckoutOrderSuccess(OrderResponse orderResponse) {
        if (orderResponse != null) {
            safeView(checkOutView -> sendOrderStepsPresenter.getRegisterOrderResponsePresenter().onSuccess(
                    checkOutView,
                    orderResponse.getOrderId(),
                    orderResponse.isFirstOrder(),
                    orderResponse.getHasPollToShow()
            ));
        }
    }

    public void handleNewCheckoutRecentlyOrder(final RecentlyOrderedResponseType recentlyOrderedResponseType) {
        // Only ORDERED shows the repeat-order dialog; other values do nothing.
        if (recentlyOrderedResponseType.equals(RecentlyOrderedResponseType.ORDERED)) {
            safeView(checkOutView -> checkOutView.showRepeatOrder(sendOrderStepsPresenter));
        }
    }

    public void modalClosedShopListRstClosed() {
        CheckoutTrackingHandler.trackModalCloseCheckoutRstShopList();
    }

    public void modalLoadedRstClosed() {
        CheckoutTrackingHandler.trackModalLoadCheckoutRstClosed();
    }

    public void modalClosedRstClosed() {
        CheckoutTrackingHandler.trackModalCloseCheckoutRstClosed();
    }

    public void handlerNewCheckoutInteractions(final Pair<CheckoutViewInteractions, Object> checkoutViewInteractionsObjectPair) {
        // WEBPAY_SUCCESS casts the second value to WebpayData and reads the selected method
        // freshly from the repository; SHOW_TC_NOTIFICATION shows the notice; other interactions
        // are ignored.
        switch (checkoutViewInteractionsObjectPair.getFirst()) {
            case WEBPAY_SUCCESS:
                safeView(view -> view.goThroughWebPayFlow(
                        (WebpayData) checkoutViewInteractionsObjectPair.getSecond(),
                        paymentStateRepository.getValue().getPaymentState().getSelectedPaymentMethod()));
                break;
            case SHOW_TC_NOTIFICATION:
                safeView(CheckOutContract.View::showTermsAndConditionsNotification);
                break;
        }
    }

    /**
     * Lambda type run by safeView; it receives the attached, non-null view.
     */
    private interface OnViewInteraction {
        void safeView(@NonNull CheckOutContract.View view);
    }
}
