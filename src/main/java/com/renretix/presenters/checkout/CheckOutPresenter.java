/*
 * Runs the checkout screen. It answers the view's taps by updating the cart through CartManager
 * and the shared CheckoutStateRepository and PaymentState, and it reaches the view only through a
 * nullable reference. start attaches the view, and each onResume requests feature flags. Their
 * response sets the flag-driven fields, then runs initDeliveryType, initPreOrderTimes and
 * loadCheckoutState in that order, and the last of these sends the address to the cart, whose
 * success refreshes the table, header and footer. Delivery type, phone and wallet balance changes
 * each send a cart request and refresh the table when it answers, while sending an order hands the
 * view and this presenter to SendOrderStepsPresenter. dropView detaches the view so later view
 * calls are dropped, and setCheckoutViewModel must run before sendOrder or a delivery-time reset
 * with the updated flag set, since both read that view model.
 */
package com.renretix.presenters.checkout;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.service.CartErrorTypes;
import com.renretix.cart.service.CartErrorUtilsKt;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.extension.CartExtension;
import com.renretix.cart.service.implementation.session.utils.DeliveryTimeHelper;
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
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.commons.flows.tips.TipCheckoutHelper;
import com.renretix.commons.flows.useractivation.UserActivationFlows;
import com.renretix.detail.businesslogic.datasource.DemandCapacityDataSource;
import com.renretix.donation.businesslogic.DonationFwfFeatures;
import com.renretix.donation.businesslogic.repositories.DonationRepository;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmconstants.EventValues;
import com.renretix.managers.OnlinePaymentTokenManager;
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
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.results.ValidateCoordinatesResult;
import com.renretix.ncr.joker.JokerHelper;
import com.renretix.paymentmethods.PaymentServicesHelper;
import com.renretix.paymentmethods.WebPayManager;
import com.renretix.paymentmethods.presenter.PaymentMethodsCCDataHelper;
import com.renretix.presenters.checkout.cellbuilder.CheckOutTablePresentationMaker;
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper;
import com.renretix.presenters.checkout.header.CheckOutHeaderMaker;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;
import com.renretix.presenters.checkout.sendorder.SendOrderStepsPresenter;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.utils.DoubleHelper;

import fwfd.com.fwfsdk.FunWithFlags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class CheckOutPresenter extends BasePresenter implements CheckOutContract.Presenter<CheckOutContract.View>, CheckOutLauncherEvents, CheckOutHeaderModel.HeaderEvents {

    /**
     * Attribute name that checkDonationFlag sets on the FunWithFlags user, holding the selected
     * card type, before the donation flag is requested.
     */
    private static final String ATTR_USER_CARD_TYPE_SELECTED = "cardTypeSelected";
    /**
     * Serves both as the fallback amount when there is no cart result and as the exact total that
     * setPaymentMethodForFreeOrder requires before it picks a method for a free order.
     */
    private static final double ZERO_VALUE = 0.0;

    /**
     * Null until start and again after dropView; every view call goes through safeView, which
     * skips the call while this is null.
     */
    @Nullable
    private CheckOutContract.View view;

    /**
     * Resolved from Koin on its first getValue, which happens in updateTableView; it returns the
     * cell models for the table given this presenter.
     */
    private Lazy<CheckOutTablePresentationMaker> tablePresentationMaker = KoinJavaComponent.inject(CheckOutTablePresentationMaker.class);

    /**
     * Passed to the header maker on each table refresh and on each shipping cost change.
     */
    private boolean showInfoCardHeader = true;

    /**
     * Last time passed to deliveryTimeSelected; retrySendDeliveryTime resends it and
     * getCheckoutEvent adds it to the analytics event. Null until a time is chosen.
     */
    private DeliveryDate deliveryDate;
    /**
     * Last type handed to the cart by applyDeliveryType, used to skip repeat requests and to know
     * what to resend; retrySendDeliveryInfo clears it before retrying so the repeat check lets the
     * same type through.
     */
    private DeliveryType deliveryType;
    /**
     * Gate for loadCheckoutState. Only loadVoucherInformation sets it, always to true, and nothing
     * resets it, so once open it stays open for this presenter's lifetime.
     */
    private AtomicBoolean vouchersFetched = new AtomicBoolean(false);
    /**
     * Lazily resolved; its credit cards are read only when the checkout load is tracked.
     */
    private Lazy<PaymentMethodsCCDataHelper> ccDataHelper = KoinJavaComponent.inject(PaymentMethodsCCDataHelper.class);

    /**
     * Set through setShopWithCapacityCheck. Combined with the remote capacity flag, it decides
     * whether pre-order times come from the view's capacity screen or from the cart.
     */
    private boolean shopWithCapacityCheck = false;
    /**
     * Set from the feature-flag response under validateOnlinePaymentPickUp. When true, choosing
     * pick-up with a missing or offline method opens the only-online dialog, and cash is left out
     * of the online-payment error dialog while pick-up is stored.
     */
    private boolean isValidateOnlinePaymentPickUpEnable;

    /**
     * Version sent with each pre-order time request. getPreOrderTimes replaces it with the version
     * the cart returns, and onTimeSelectorTap reuses it.
     */
    private PreOrderVersion mPreOrderVersion = PreOrderVersion.V1;

    private Lazy<PlusCheckOutManager> plusCheckOutManager = KoinJavaComponent.inject(PlusCheckOutManager.class);
    private Lazy<WalletCheckOutManager> walletCheckOutManagerLazy = KoinJavaComponent.inject(WalletCheckOutManager.class);
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    /**
     * Read in the field initializer, so the lazy payment repository is resolved as soon as the
     * presenter is built; the payment selections made later in this class are written to this
     * object.
     */
    private PaymentState paymentState = paymentStateRepository.getValue().getPaymentState();
    private Lazy<DemandCapacityRepository> demandCapacityRepository = KoinJavaComponent.inject(DemandCapacityRepository.class);
    private Lazy<DemandCapacityDataSource> demandCapacityDataSource = KoinJavaComponent.inject(DemandCapacityDataSource.class);
    /**
     * Flag key that is requested with the other checkout flags and then looked up again by the
     * same key in onFwfResponse.
     */
    private String validateOnlinePaymentPickUp = "and-rest-chk-onlyonlinepaymentsmethods";

    private CheckOutViewModel checkOutViewModel;
    private CheckOutTrackingWrapper checkOutTrackingWrapper;
    private SendOrderStepsPresenter sendOrderStepsPresenter;
    private CurrentState currentState;
    private WebPayManager webPayManager;
    private FwfExecutor fwfExecutor;
    private UserActivationFlows userActivationFlows;
    private PaymentServicesHelper paymentsServiceHelper;
    private JokerHelper jokerHelper;
    private TipCheckoutHelper tipCheckOutHelper;
    private DonationRepository donationRepository;
    private CartManager cartManager;
    private OnlinePaymentTokenManager onlinePaymentTokenManager;
    private CheckOutHeaderMaker checkOutHeaderMaker;
    private CheckOutContextWrapper checkoutContextWrapper;
    private DeliveryTimeHelper deliveryTimeHelper;
    private CheckoutStateRepository checkoutStateRepository;

    /**
     * Last non-empty phone sent to the cart, kept so that retrySendPhone can resend it. It starts
     * empty and phoneSelected ignores empty input, so a retry before any send does nothing.
     */
    private String phone = "";

    /**
     * Only stores the collaborators after the base presenter gets the session and scheduler;
     * loading starts with start and onResume.
     */
    public CheckOutPresenter(Session session, TaskScheduler taskScheduler,
                      WebPayManager webPayManager,
                      PaymentServicesHelper paymentsServiceHelper,
                      CheckOutTrackingWrapper checkOutTrackingWrapper,
                      SendOrderStepsPresenter sendOrderStepsPresenter,
                      CurrentState currentState,
                      FwfExecutor fwfExecutor,
                      UserActivationFlows userActivationFlows,
                      JokerHelper jokerHelper,
                      TipCheckoutHelper tipCheckoutHelper,
                      DonationRepository donationRepository,
                      CartManager cartManager,
                      OnlinePaymentTokenManager onlinePaymentTokenManager,
                      CheckOutHeaderMaker checkOutHeaderMaker,
                      CheckOutContextWrapper checkoutContextWrapper,
                      DeliveryTimeHelper deliveryTimeHelper,
                      CheckoutStateRepository checkoutStateRepository) {

        super(session, taskScheduler);
        this.checkOutTrackingWrapper = checkOutTrackingWrapper;
        this.sendOrderStepsPresenter = sendOrderStepsPresenter;
        this.currentState = currentState;
        this.webPayManager = webPayManager;
        this.fwfExecutor = fwfExecutor;
        this.userActivationFlows = userActivationFlows;
        this.paymentsServiceHelper = paymentsServiceHelper;
        this.jokerHelper = jokerHelper;
        this.tipCheckOutHelper = tipCheckoutHelper;
        this.donationRepository = donationRepository;
        this.cartManager = cartManager;
        this.onlinePaymentTokenManager = onlinePaymentTokenManager;
        this.checkOutHeaderMaker = checkOutHeaderMaker;
        this.checkoutContextWrapper = checkoutContextWrapper;
        this.deliveryTimeHelper = deliveryTimeHelper;
        this.checkoutStateRepository = checkoutStateRepository;
    }


    /**
     * Attaches the view and shows the progress dialog, which stays up until a later cart answer or
     * error hides it, then tracks the checkout load and the joker checkout load for the selected
     * shop, whose id may be null.
     */
    @Override
    public void start(final CheckOutContract.View view) {
        this.view = view;
        showProgressDialog(true);
        trackCheckoutLoaded();
        checkOutTrackingWrapper.trackJokerCheckOutLoaded(getSession(), getShopId());
    }

    /**
     * Runs the load sequence on every resume. The card type attribute and donation flag come
     * first, then the flag request whose response loads the delivery type, pre-order times and
     * checkout state. The table is also refreshed at once, before the flags arrive, and the load
     * summary is tracked again only while the repository marks it pending, as deliveryTimeSelected
     * does.
     */
    @Override
    public void onResume() {
        showProgressDialog(true);
        setUserCardTypeSelected();
        executeFwfTask();
        updateDiscountView();
        if (checkoutStateRepository.isHasToTrackCheckoutLoadSummary()) {
            trackCheckoutLoaded();
        }
    }

    /**
     * True when no payment method is chosen yet or the chosen one is online, which is when a
     * stored pick-up type may be kept under the online-only rule.
     */
    private boolean applyPickUpValidation() {
        PaymentMethod paymentMethod = paymentState.getSelectedPaymentMethod();
        return paymentMethod == null || paymentMethod.isOnline();
    }

    public void applyDeliveryType(DeliveryType deliveryType) {
        applyDeliveryType(deliveryType, true);
    }

    /**
     * On cart success the stored time is cleared, the type is stored and a default time is
     * installed without notification, then shipping, pre-order times and tips are reloaded. On
     * failure the view shows the delivery-info error, from which retrySendDeliveryInfo can resend
     * the type.
     */
    public void applyDeliveryType(DeliveryType deliveryType, boolean tracking) {
        // The enum is compared by identity, so choosing the current type again does nothing and
        // makes no cart call. The field is stored before the request returns, so later calls with
        // the same type are skipped once the cart has stored that type.
        if (this.deliveryType != deliveryType || checkoutStateRepository.getSelectedDeliveryType() != deliveryType) {
            this.deliveryType = deliveryType;
            showProgressDialog(true);

            cartManager.updateCartDeliveryInfo(
                    deliveryType,
                    cartResult -> {
                        // Clearing the time first makes shouldResetDeliveryTime see null, so
                        // resetDeliveryTime installs the initial date. The updated flag makes that
                        // reset also refresh through the view model's shop.
                        checkoutStateRepository.setSelectedDeliveryTime(null);
                        checkoutStateRepository.setUpdatedDeliveryTime(true);
                        checkoutStateRepository.setSelectedDeliveryType(deliveryType);
                        resetDeliveryTime(false);
                        onDeliveryTypeSelected(deliveryType, tracking);
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    },
                    connectionError -> {
                        showProgressDialog(false);
                        safeView(CheckOutContract.View::onErrorDeliveryInfo);
                        return Unit.INSTANCE;
                    }
            );

        }
    }

    /**
     * Without a stored type the repository defaults apply. A stored type is handed to
     * initOnPickUpFlow, which acts only when that type is pick-up.
     */
    private void initDeliveryType() {
        if (checkoutStateRepository.getSelectedDeliveryType() == null) {
            checkoutStateRepository.initDeliveryWithDefaultValues();
        } else {
            initOnPickUpFlow();
        }
    }

    /**
     * Passes a stored pick-up type to applyDeliveryType, with tracking off, when the online-only
     * rule is on and the chosen method allows it, or when the shop is a pickup point. When the
     * rule is on but an offline method is chosen, the delivery defaults replace pick-up.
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
     * Runs after the cart accepts a type. Shipping becomes 0.0 for pick-up or the shop's shipping
     * amount otherwise, then pre-order times are refetched with the current version, tips are
     * reloaded, the pick-up choice is tracked and the table is rebuilt.
     */
    private void onDeliveryTypeSelected(DeliveryType deliveryType, boolean tracking) {
        Double shippingAmount = resetDeliveryCost();
        checkoutStateRepository.getSelectedShop().setCalculatedShippingAmount(shippingAmount);
        getPreOrderTimes(getPreOrderVersion());
        tipCheckOutHelper.reloadTipsConfig();
        trackPickUpSelected(deliveryType);
        isPickupSelectedShowPartnerAddress();
    }

    /**
     * Shared refresh called after state changes. It builds the cells, rebuilds the header for the
     * session country, registers this presenter for header events, lets the Plus manager set its
     * visibility on the header, updates the ticket section when the common UI flag is on, and
     * pushes cells and header to the view. The cells and header are built even when no view is
     * attached.
     */
    @Deprecated
    private void updateTableView() {
        List actionableCellModelList = tablePresentationMaker.getValue().getActionableCellModelList(this);
        checkOutHeaderMaker.updateHeaderViewModel(showInfoCardHeader, getSession().returnCountryCode());
        CheckOutHeaderModel checkOutHeaderModel = checkOutHeaderMaker.getCheckOutHeaderModel();
        checkOutHeaderModel.setHeaderEvents(this);
        plusCheckOutManager.getValue().checkPlusVisibility(checkOutHeaderModel);
        updateNewCheckout();
        safeView(view -> view.onLoadCheckOutConfigureOptions(actionableCellModelList, checkOutHeaderModel));
    }

    /**
     * Cash is offered only when a shop is present and accepts cash, and the pick-up online-only
     * rule does not apply.
     */
    private boolean isAcceptCashAsPaymentMethod(@Nullable Shop shop) {
        return (shop != null && shop.acceptCashAsPaymentMethod()) && !isApplyCheckOnlinePaymentWithPickUp();
    }

    /**
     * True only while the online-only rule is on and the repository holds pick-up as the selected
     * type.
     */
    public boolean isApplyCheckOnlinePaymentWithPickUp() {
        DeliveryType deliveryType = checkoutStateRepository.getSelectedDeliveryType();
        return this.isValidateOnlinePaymentPickUpEnable && deliveryType == DeliveryType.PICK_UP;
    }

    /**
     * Checks the proposed type, not the stored one. For example, with the rule on, no method
     * chosen and PICK_UP, isOnlinePaymentMethod is false, so the result is true. With DELIVERY, or
     * with an online method chosen, the result is false.
     */
    public boolean isApplyCheckOnlyOnlinePaymentMethod(DeliveryType deliveryType) {
        boolean isOnlinePaymentMethod = paymentState.getSelectedPaymentMethod() != null && paymentState.getSelectedPaymentMethod().isOnline();
        return isValidateOnlinePaymentPickUpEnable && !isOnlinePaymentMethod && deliveryType == DeliveryType.PICK_UP;
    }

    /**
     * Verify if WebPay is enabled using FwF and the shop's payment methods
     *
     * @return True if WebPay is enabled
     */
    private boolean isWebPayEnabled() {
        boolean enabled = false;
        if (checkoutStateRepository.getSelectedShop() != null) {
            if (checkoutStateRepository.isWebpayShowOptionFWF()) {
                // A missing shop or an off flag gives false without scanning. The flag is set only
                // in onFwfResponse, so a tap before the flag response finds it unset.
                for (PaymentMethod payment : checkoutStateRepository.getSelectedShop().getPaymentMethods()) {
                    if (payment.getId().longValue() == 119L) {
                        enabled = true;
                        break;
                    }
                }
            }
        }
        return enabled;
    }

    /**
     * Only refreshes the table; onDeliveryTypeSelected calls it as its last step.
     */
    private void isPickupSelectedShowPartnerAddress() {
        updateTableView();
    }

    /**
     * Send the order
     */
    public void sendOrder() {
        // The free-order method is chosen before the hand-off. The hand-off itself runs inside
        // safeView, so with no view attached nothing is shown and nothing is sent.
        showProgressDialog(true);
        setPaymentMethodForFreeOrder();
        safeView(view -> {
            sendOrderStepsPresenter.setCheckoutViewModel(checkOutViewModel);
            sendOrderStepsPresenter.sendOrder(view, this);
        });
    }

    /**
     * Must run before sendOrder and before any delivery-time reset with the updated flag set,
     * since both read this view model.
     */
    public void setCheckoutViewModel(CheckOutViewModel checkOutViewModel) {
        this.checkOutViewModel = checkOutViewModel;
    }

    /**
     * For a free order whose cart total equals exactly 0.0, this picks cash if the shop accepts
     * it, else the shop's first delivery payment method, else the first listed method, and any
     * earlier choice is replaced. An empty method list leaves the choice as it was. The check
     * needs a cart result and a selected shop.
     */
    private void setPaymentMethodForFreeOrder() {
        if (checkoutStateRepository.isFreeOrder()) {
            if (checkoutStateRepository.getCartResult().getTotal() == ZERO_VALUE) {
                Shop shop = checkoutStateRepository.getSelectedShop();
                if (shop.acceptCashAsPaymentMethod()) {
                    paymentState.setSelectedPaymentMethod(shop.getCashPaymentMethod());
                } else {
                    PaymentMethod onlyFirstDeliveryPaymentMethod = shop.getFirstDeliveryPaymentMethod();
                    if (onlyFirstDeliveryPaymentMethod != null) {
                        paymentState.setSelectedPaymentMethod(onlyFirstDeliveryPaymentMethod);
                    } else if (shop.getPaymentMethods().size() > 0) {
                        paymentState.setSelectedPaymentMethod(shop.getPaymentMethods().get(0));
                    }
                }
            }
        }
    }

    /**
     * Only refreshes the table.
     */
    public void removeJokerDiscount() {
        updateTableView();
    }

    /**
     * Shared by address validation failures. It prints the error, clears the selected address and
     * the shop's validated coordinates, refreshes and hides progress. It returns Unit so it can
     * stand in the Kotlin callbacks.
     */
    private Unit handleShippingError(Throwable error) {
        error.printStackTrace();
        checkoutStateRepository.setSelectedAddress(null);
        if (!(checkoutStateRepository.getSelectedShop() == null)) {
            checkoutStateRepository.getSelectedShop().setValidateCoordinatesObject(null);
        }
        updateTableView();
        showProgressDialog(false);
        return Unit.INSTANCE;
    }

    /**
     * Asks the cart for the current time and its options with the stored pre-order version, then
     * asks for the remote capacity flag. When both that flag and shopWithCapacityCheck are true,
     * the view opens its pre-order screen for the current date. Otherwise it gets a dialog of the
     * dates, copied into an ArrayList, along with the current schedule and the type stored here.
     */
    @Override
    public void onTimeSelectorTap() {
        cartManager.getSelectedDeliveryTime(
                mPreOrderVersion,
                (preOrderVersion, deliveryDate, deliveryDates) -> {
                    demandCapacityDataSource.getValue().getCapacityFlag(capacityCheckFlag -> {
                        if (capacityCheckFlag && shopWithCapacityCheck) {
                            safeView(view -> view.startPreOrderDeliveryTime(deliveryDate));
                        } else {
                            ArrayList<DeliveryDate> deliveryDateArrayList = new ArrayList<>(deliveryDates);
                            safeView(view -> view.showDeliveryTimeDialog(deliveryType, deliveryDateArrayList, deliveryDate.getScheduleToShow()));
                        }

                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
        );
    }


    @Override
    public void deliveryTypeSelected(DeliveryType deliveryType) {
        onDeliveryTypeSelected(deliveryType);
    }

    /**
     * Unlike the private two-argument method that runs after the cart answers, this one decides
     * what to send. Pick-up under the online-only rule with a missing or offline method opens the
     * only-online dialog and sends nothing. Any other choice goes to applyDeliveryType with
     * tracking on.
     */
    public void onDeliveryTypeSelected(DeliveryType deliveryType) {
        if (isApplyCheckOnlyOnlinePaymentMethod(deliveryType)) {
            safeView(view -> view.showOnlyOnlinePaymentMethods(deliveryType, shopHasOnlyDeliveryPayment()));
        } else {
            applyDeliveryType(deliveryType);
        }
    }

    @Override
    public void onDeliveryTypeTap() {
        // The dialog is told only whether DELIVERY is the stored type; pick-up and no selection
        // both give false.
        safeView(view -> view.showDeliveryTypeDialog(checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY));
    }

    private boolean shopHasOnlyDeliveryPayment() {
        // Passed to the only-online dialog so it knows whether the shop offers only delivery
        // payment.
        return CheckoutExtension.hasOnlyDeliveryPayment(checkoutStateRepository.getSelectedShop());
    }

    @Override
    public void onSendOrderClick() {
        // With no method and no wallet balance in use, this opens the payment methods screen
        // instead of sending, marked mandatory by the shop's own flag, and a missing shop makes it
        // do nothing. Otherwise the notes are saved first and the order is sent afterwards.
        if (paymentState.getSelectedPaymentMethod() == null && !paymentState.getPaymentWalletData().getUseWalletBalance()) {
            Shop shop = checkoutStateRepository.getSelectedShop();
            if (shop != null) {
                onPaymentMethodTap(shop.getMandatoryPaymentAmount(), false);
            }
        } else {
            sendNotesAndOrder();
        }
    }

    @Override
    public void sendNotesAndOrder() {
        // Progress is shown here. The note error path hides it, while the success path leaves it
        // for sendOrder.
        showProgressDialog(true);
        String notes = checkoutStateRepository.getNotes() != null ? checkoutStateRepository.getNotes() : "";
        // The && binds tighter than ||, so non-empty notes are always sent, even when the cart
        // already holds them, and empty notes are sent only when a cart result exists with
        // different notes. For example, empty notes against cart notes "ring bell" clear them in
        // the cart, while empty notes with no cart result skip the request.
        if (!notes.isEmpty() || !(checkoutStateRepository.getCartResult() == null) && !notes.equals(checkoutStateRepository.getCartResult().getNotes())) {
            cartManager.updateCartOrderNotes(
                    notes,
                    string -> {
                        // The value the cart returns is stored as the notes before the order is
                        // sent.
                        checkoutStateRepository.setNotes(string);
                        sendOrder();
                        return Unit.INSTANCE;
                    },
                    connectionError -> {
                        safeView(CheckOutContract.View::onErrorNotes);
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    });
        } else {
            sendOrder();
        }
    }

    @Override
    public void noteSelected(String notes) {
        // Stores the notes locally only; the cart receives them when the order is sent.
        checkoutStateRepository.setNotes(notes);
        updateDiscountView();
    }

    //------------ TIME SELECTED --------------//
    @Override
    public void deliveryTimeSelected(DeliveryDate deliveryTime, boolean tracking) {
        // deliveryTime must be non-null. Its complete date is filled in before it is stored, so
        // shouldResetDeliveryTime sees a real value, and the load summary is marked for tracking
        // on the next resume. After the refresh and tracking, the time is sent to the cart with
        // tracking as its notify flag.
        this.deliveryDate = deliveryTime;
        deliveryTime.setCompleteDate(deliveryTimeHelper.getCompleteDateFromTimeSelected(deliveryTime));
        checkoutStateRepository.setSelectedDeliveryTime(deliveryTime);
        checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(deliveryTime.getScheduleToShow());
        checkoutStateRepository.setHasToTrackCheckoutLoadSummary(true);
        updateDiscountView();
        trackPreOrderSelected(deliveryTime);

        //send time selected to be validated on cart
        updateDeliveryTimeCart(deliveryTime, tracking);
    }


    //----------- PAYMENT METHOD--------------//
    @Override
    public void onPaymentMethodTap(boolean isMandatory, boolean paymentMethodWithDiscount) {
        // WebPay availability is worked out on each tap from the current flag and shop, so a flag
        // that arrives later is seen on the next tap.
        goToJoinedPaymentMethods(isWebPayEnabled(), isMandatory);
    }

    private void goToJoinedPaymentMethods(boolean isWebPayEnabled, boolean isMandatory) {
        safeView(view -> view.goToPaymentMethodsScreen(isWebPayEnabled, isMandatory));
    }

    @Override
    public void loadWebPayUrl() {
        webPayManager.loadWebPayUrl(onlinePaymentTokenManager, sendOrderStepsPresenter);
    }

    @Override
    public void onResumeWebPayFlow(String token) {
        sendOrderStepsPresenter.onResumeWebPayFlow(token);
    }

    /**
     * Returns false only when no address is selected and the current latitude or longitude is 0.0;
     * that path clears state at once through handleShippingError. Otherwise it returns true before
     * the cart answers. For example, no address and location (0.0, 12.3) gives false, while no
     * address and location (4.5, 12.3) sends a null address to the cart.
     */
    @Override
    public boolean validateAddress() {
        Address selectedAddress = checkoutStateRepository.getSelectedAddress();
        showProgressDialog(true);
        if (selectedAddress == null && (currentState.getLatitude() == 0.0 || currentState.getLongitude() == 0.0)) {
            handleShippingError(new IllegalArgumentException("Not selected address"));
            return false;
        } else {
            cartManager.updateCartAddressInfo(
                    selectedAddress,
                    () -> updateShippingInfoForSelectedAddress(selectedAddress),
                    cartResult -> {
                        // While an order send is running, the progress dialog stays up for that
                        // flow to close.
                        if (!sendOrderStepsPresenter.isSendOrderRunning.get()) {
                            showProgressDialog(false);
                        }
                        updateTableView();
                        updateViewModel();
                        return Unit.INSTANCE;
                    },
                    (throwable, connectionError) -> {
                        handleShippingError(throwable);
                        showProgressDialog(false);
                        showShippingErrorDialog(connectionError);
                        return Unit.INSTANCE;
                    });
        }
        return true;
    }

    private void showShippingErrorDialog(ConnectionError connectionError) {
        safeView(view -> {
            if (CartErrorUtilsKt.cartErrorAndTypeAreSame(connectionError, CartErrorTypes.RESTAURANT_CLOSED)) {
                view.showRestaurantClosedDialog();
            } else {
                view.onErrorLocation();
            }
        });
    }

    // -------------DOCUMENT-------------- //
    @Override
    public void onDocumentTap() {
        Shop shop = checkoutStateRepository.getSelectedShop();
        // With no shop the channel check is false; the dialog also gets the stored document and
        // the session country code.
        boolean hasChannel = shop != null && shop.getChannels().contains(152);
        safeView(view -> view.showDocumentDialog(checkoutStateRepository.getSelectedUserDocument(), this.getSession().returnCountryCode(), hasChannel));
    }

    // -------------PHONE NUMBER -------------- //
    @Override
    public void onPhoneTap() {
        safeView(view -> view.showPhoneDialog(getSession().getContactPhone()));
    }

    @Override
    public void phoneSelected(String phone) {
        // Null or empty input is ignored, with no dialog or request. The phone is stored locally
        // before the cart call, and the session contact phone is updated only to the value the
        // cart returns.
        if ((phone != null) && !phone.isEmpty()) {
            this.phone = phone;
            showProgressDialog(true);
            checkoutStateRepository.setSelectedPhoneNumber(phone);
            cartManager.updateCartPhoneAddressInfo(
                    phone,
                    string -> {
                        getSession().setContactPhone(string);
                        showProgressDialog(false);
                        updateDiscountView();
                        return Unit.INSTANCE;
                    },
                    connectionError -> {
                        safeView(CheckOutContract.View::onErrorPhoneAddressInfo);
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    }
            );
        }
    }

    @Override
    public void retrySendDeliveryInfo() {
        // Clearing the field lets applyDeliveryType's repeat check pass when the same type is
        // retried. The retry also goes through the online-only check again.
        DeliveryType retryType = this.deliveryType;
        this.deliveryType = null;
        deliveryTypeSelected(retryType);
    }

    @Override
    public void retrySendPhone() {
        phoneSelected(phone);
    }

    @Override
    public void retrySendDeliveryTime() {
        // Resends the last chosen time with the cart's notify flag off.
        deliveryTimeSelected(deliveryDate, false);
    }

    @Override
    public void retrySendOrder() {
        sendOrder();
    }

    @Override
    public void documentSelected(String document) {
        // The document is stored as both the selected and the entered document and set on the
        // session before the refresh.
        checkoutStateRepository.setSelectedUserDocument(document);
        checkoutStateRepository.setEnteredUserDocument(document);
        getSession().setUserIdentityCard(document);
        updateDiscountView();
    }

    /**
     * Show a progress dialog
     *
     * @param show Flag that indicate if we are showing or not the dialog
     */
    private void showProgressDialog(final boolean show) {
        // Both branches go through safeView, so neither show nor hide reaches a detached view.
        if (show) {
            safeView(CheckOutContract.View::showProgressDialog);
        } else {
            safeView(CheckOutContract.View::cancelProgressDialog);
        }
    }

    /**
     * Update the footer view with current amount of money in the cart
     */
    @Override
    public void updateFooter() {
        // Sending is enabled when the food amount before discount, passed through DoubleHelper,
        // reaches the shop's minimum. For example, a minimum of 10.0 and an amount of 10.0 enables
        // sending, while 9.99 does not. With no cart result the amount is 0.0, and an exception,
        // such as a missing shop while a view is attached, is printed and leaves the footer
        // unchanged.
        try {
            double total = (!(checkoutStateRepository.getCartResult() == null))
                    ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getFoodAmountNoDiscount()) : ZERO_VALUE;
            safeView(view -> view.showSendOrder(checkoutStateRepository.getSelectedShop().getMinDeliveryAmount() <= total));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dropView() {
        // Progress is hidden while the view is still attached, then clear runs on the scheduler,
        // the order steps presenter and the tip helper before the view is dropped. Cart callbacks
        // that arrive later still update state, but they make no view calls.
        showProgressDialog(false);
        getTaskScheduler().clear();
        sendOrderStepsPresenter.clear();
        tipCheckOutHelper.clear();
        this.view = null;
    }

    /**
     * @return CheckoutEvent for analytics, or null if the checkout state is incomplete
     */
    @Nullable
    public CheckoutEvent getCheckoutEvent() {
        try {
            CheckOutStateEvent state = CheckoutExtension.asCheckoutStateEvent(checkoutStateRepository, paymentState.getSelectedPaymentMethod());
            // The amount is the cart total passed through DoubleHelper, or 0.0 when there is no
            // cart result.
            double totalAmount = (!(checkoutStateRepository.getCartResult() == null))
                    ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal()) : ZERO_VALUE;
            return CheckoutTrackingHandler.getCheckoutEvent(state, deliveryDate, totalAmount, getSession().getCurrency());
        } catch (NullPointerException | IllegalArgumentException e) {
            return null;
        }
    }

    private void getPreOrderTimes(PreOrderVersion preOrderVersion) {
        // Makes sure a type exists before asking the cart. On the answer it stores the returned
        // version, installs the default time only when at least one time came back, and always
        // refreshes the table. An empty list leaves any stored time as it was.
        if (checkoutStateRepository.getSelectedDeliveryType() == null) {
            checkoutStateRepository.initDeliveryWithDefaultValues();
        }

        cartManager.getCartPreorderTimes(
                preOrderVersion,
                (preOrderVersion1, deliveryDates) -> {
                    mPreOrderVersion = preOrderVersion1;
                    if (deliveryDates.size() > 0) {
                        applyDefaultDeliveryTime();
                    }
                    updateTableView();
                    return Unit.INSTANCE;
                },
                true
        );
    }


    private void loadDeliveryShippingToRestaurant(ValidateCoordinatesResult validateCoordinatesResult) {
        // Copies each field of the coordinates result onto the selected shop; a null result,
        // repository or shop leaves everything unchanged.
        if (validateCoordinatesResult != null) {
            if (!(checkoutStateRepository == null) && !(checkoutStateRepository.getSelectedShop() == null)) {
                checkoutStateRepository.getSelectedShop().setDeliveryTimeMinMinutes(validateCoordinatesResult.getDeliveryMinMinutes());
                checkoutStateRepository.getSelectedShop().setDeliveryTimeMaxMinutes(validateCoordinatesResult.getDeliveryMaxMinutes());
                checkoutStateRepository.getSelectedShop().setValidateCoordinatesObject(validateCoordinatesResult);
                checkoutStateRepository.getSelectedShop().setMinDeliveryAmount(validateCoordinatesResult.getMinDeliveryAmount());
                checkoutStateRepository.getSelectedShop().setShippingAmount(validateCoordinatesResult.getShopShippingAmount());
                checkoutStateRepository.getSelectedShop().setDeliveryTimeId(validateCoordinatesResult.getDeliveryTimeId());
                checkoutStateRepository.getSelectedShop().setDeliveryZoneId(validateCoordinatesResult.getDeliveryZoneId());
                checkoutStateRepository.getSelectedShop().setShippingAmountIsPerecentage(validateCoordinatesResult.isPercentage());
                checkoutStateRepository.getSelectedShop().setDeliversToCoordinates(validateCoordinatesResult.isDeliver());
                checkoutStateRepository.getSelectedShop().setDeliveryTime(validateCoordinatesResult.getDeliveryTime());
                checkoutStateRepository.getSelectedShop().setCalculatedShippingAmount(validateCoordinatesResult.getShippingAmount());
            }
        }
    }

    public PreOrderVersion getPreOrderVersion()
    {
        return this.mPreOrderVersion;
    }

    @Override
    public void onBillingTap() {
        safeView(CheckOutContract.View::goToBillingConfiguration);
    }

    /**
     * The single guard for view calls: the interaction runs at once with the attached view, or is
     * dropped when no view is attached.
     */
    private void safeView(OnViewInteraction interaction){
        if (this.view != null) {
            interaction.safeView(view);
        }
    }

    /**
     * Lets the lambdas passed to safeView take a non-null view.
     */
    private interface OnViewInteraction{
        void safeView(@NonNull CheckOutContract.View view);
    }

    @Override
    public void onAddressTap() {
        safeView(CheckOutContract.View::showAddressScreen);
    }

    @Override
    public void onDropOffNotesTap() {
        safeView(view -> view.goToDropOffNotes(checkoutStateRepository.getSelectedAddress()));
    }

    @Override
    public void onActionTextPlusClick() {
        plusCheckOutManager.getValue().onActionTextPlusClicked();
    }

    @Override
    public void onBannerPlusClick() {
        plusCheckOutManager.getValue().onBannerPlusClicked();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActionTextVoucherClick() {
        // With phone validation on, the wallet screen opens only after the account check succeeds,
        // and the other callback only hides progress. With validation off the screen opens at
        // once.
        if (currentState.isFwfPhoneValidationCheckout()) {
            showProgressDialog(true);
            userActivationFlows.ensureAccountIsValidated(
                    "checkout",
                    () -> {
                        safeView(CheckOutContract.View::showVoucherWalletActivity);
                        return Unit.INSTANCE;
                    },
                    () -> {
                        showProgressDialog(false);
                        return Unit.INSTANCE;
                    }
            );
        } else {
            safeView(CheckOutContract.View::showVoucherWalletActivity);
        }
    }

    /**
     * Load checkout data from shop information
     */
    private void loadCheckoutState() {
        // This guard is the only gate on the checkout load. vouchersFetched is set only by
        // loadVoucherInformation. That runs when the FwF response holds the wallet-message
        // flag, or directly when that flag is not requested because isFwfCartVoucher is not
        // known to be false. If a requested flag is missing from the response, the method
        // returns here and the shop, address and payment state are not loaded.
        if(!vouchersFetched.get()) {
            return;
        }

        // The shop is read before any step below changes the state. The cart's minimum and
        // shipping amounts are copied onto it after validateAddress has started, and the view
        // receives this same shop object.
        Shop shop = checkoutStateRepository.getSelectedShop();
        resetDeliveryTime();
        setAddress(shop);
        setDeliveryAddressType();
        setMandatoryCashOnly(shop);
        // Passes the session, the shop and the current method to the context wrapper for its
        // payment method selection.
        checkoutContextWrapper.paymentMethodSelection(getSession(), checkoutStateRepository.getSelectedShop(), paymentState.getSelectedPaymentMethod());

        // When the address can't be validated, refresh the table with the current state
        if (!validateAddress()) {
            updateTableView();
            showProgressDialog(false);
        }

        // The cart's minimum and shipping amounts replace the shop's values when both a cart
        // result and a shop exist.
        if (!(checkoutStateRepository.getCartResult() == null) && !(shop == null)) {
            shop.setMinDeliveryAmount(checkoutStateRepository.getCartResult().getMinDeliveryAmount());
            shop.setShippingAmount(checkoutStateRepository.getCartResult().getShippingAmount());
        }

        safeView(view -> {
            view.loadInfoCard(shop);
        });
    }

    private void setMandatoryCashOnly(Shop shop) {
        // With the one-click checkout flag on, a shop whose only payment method is cash forces
        // cash and clears any chosen card.
        if (checkoutStateRepository.isOneClickCheckOutFWF() && shop != null && shop.hasCashPaymentMethodOnly()) {
            setCashAsPaymentMethod();
        }
    }

    private void setCashAsPaymentMethod() {
        // With no shop no method is selected; the chosen card is cleared in both cases.
        Shop shop = checkoutStateRepository.getSelectedShop();
        paymentState.setSelectedPaymentMethod(shop != null ? shop.getCashPaymentMethod() : null);
        paymentState.setSelectedCreditCard(null);
    }

    private void setAddress(Shop shop) {
        // Acts only when no address is chosen. A shop that delivers to the coordinates takes the
        // session home address; otherwise the session address is cleared.
        if (checkoutStateRepository.getSelectedAddress() == null) {
            if (shop != null && shop.isDeliversToCoordinates()) {
                checkoutStateRepository.setSelectedAddress(this.getSession().getHomeAddress());
            } else {
                this.getSession().setAddress(null);
            }
        }
    }

    private void loadVoucherInformation() {
        // Its only effect is to open the gate that loadCheckoutState checks.
        vouchersFetched.set(true);
    }

    public void resetDeliveryTime() {
        // Runs the notifying reset only when no time is stored; a stored time is then checked
        // again by shouldResetDeliveryTime inside.
        if (checkoutStateRepository.getSelectedDeliveryTime() == null) {
            resetDeliveryTime(true);
        }
    }

    private void resetDeliveryTime(boolean showNotification) {
        // Installs the helper's initial date when the stored time is missing, "No Time" or empty.
        // If the updated flag is set, it asks the view model for the shop: a pre-order shop shows
        // the no-time-selected state, the notification shows when requested, and the flag is
        // cleared before the refresh, so each type change causes one such round.
        if (shouldResetDeliveryTime()) {
            checkoutStateRepository.setSelectedDeliveryTime(deliveryTimeHelper.getInitialDate());
            DeliveryDate selectedDeliveryTime = checkoutStateRepository.getSelectedDeliveryTime();
            if (checkoutStateRepository.getSelectedShop() != null && selectedDeliveryTime != null) {
                checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(selectedDeliveryTime.getScheduleToShow());
            }
            if (checkoutStateRepository.getUpdatedDeliveryTime()) {
                checkOutViewModel.getShop(shop -> {
                    if (shop.isAcceptsPreOrder()) {
                        safeView(CheckOutContract.View::setNoDeliveryTimeSelected);
                    }
                    if (showNotification) {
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
     * Marks the delivery address type as matched when the session has a home address
     * and no type was set yet
     */
    private void setDeliveryAddressType() {
        if (this.getSession().getHomeAddress() != null
                && checkoutStateRepository.getDeliveryAddressType() == null) {
            checkoutStateRepository.setDeliveryAddressType("matched");
        }
    }

    public void updateCartWalletBalance() {
        // Sends the available balance and the use flag. On success the converted cart result
        // updates both the stored cart and the payment data before the table and wallet widget
        // refresh. On failure an error dialog with the wallet error text appears, without the
        // alternative button.
        double enteredAmount = paymentState.getPaymentWalletData().getAvailableWalletBalance();
        cartManager.updateCartWalletBalance(
                enteredAmount,
                paymentState.getPaymentWalletData().getUseWalletBalance(),
                cartResult -> {
                    checkoutStateRepository.setCartResult(CartExtension.toOldCartResult(cartResult));
                    paymentState.updateCartPaymentData(CartExtension.toOldCartResult(cartResult));
                    updateTableView();
                    safeView(CheckOutContract.View::refreshWalletWidget);
                    return Unit.INSTANCE;
                },
                connectionError -> {
                    showWalletBalanceErrorDialog(checkoutContextWrapper.getWalletBalanceError());
                    return Unit.INSTANCE;
                }
        );
    }

    private void showWalletBalanceErrorDialog(String message) {
        showOnlinePaymentErrorDialog("use_wallet_balance_error", message, false);
    }

    private void showOnlinePaymentErrorDialog(String errorCode, String errorMessage, boolean showModalAlternativeButton) {
        // The dialog's options come from the shop at display time: whether the shop has only
        // online payment, and whether cash may be offered under the pick-up rule.
        safeView(view -> {
            Shop shop = checkoutStateRepository.getSelectedShop();
            view.showOnlinePaymentErrorDialog(
                    errorCode,
                    errorMessage,
                    shop != null && shop.hasOnlyOnlinePayment(),
                    isAcceptCashAsPaymentMethod(shop),
                    showModalAlternativeButton);
        });
    }

    private Long getShopId() {
        // Null when either the repository or the selected shop is missing.
        return checkoutStateRepository != null && checkoutStateRepository.getSelectedShop() != null ? checkoutStateRepository.getSelectedShop().getId() : null;
    }

    public void modalLoadedRstClosed() {
        CheckoutTrackingHandler.trackModalLoadCheckoutRstClosed();
    }

    public void modalClosedRstClosed() {
        CheckoutTrackingHandler.trackModalCloseCheckoutRstClosed();
    }

    public void modalClosedShopListRstClosed() {
        CheckoutTrackingHandler.trackModalCloseCheckoutRstShopList();
    }

    @Override
    public void trackCheckoutLoaded() {
        // The pending-summary flag is cleared after tracking, so onResume tracks again only after
        // something sets it once more.
        checkOutTrackingWrapper.checkoutLoad(this.getSession(), checkoutStateRepository.getSelectedShop(), checkoutStateRepository.getSuggestedAddress(),
                currentState.getFwfVoucher(), ccDataHelper.getValue().getCreditCards(),
                paymentState, EventValues.CHECKOUT_SUMMARY.getValue(), currentState, checkoutStateRepository.getCartResult());
        checkoutStateRepository.setHasToTrackCheckoutLoadSummary(false);
    }

    public void refreshWalletWidget() {
        updateTableView();
    }

    @Override
    public void clearWalletState() {
        // Clears the payment state only while the wallet is enabled.
        if (paymentState.getPaymentWalletData().getWalletEnabled()) {
            paymentState.clearPaymentState();
        }
    }

    private void onFwfResponse(@NotNull HashMap<String, FwfResult> features) {
        // Each flag is applied only when its key is present, and a present key with a null result
        // counts as disabled. Missing keys keep earlier values; for example,
        // isValidateOnlinePaymentPickUpEnable stays false. The three load steps run even for an
        // empty map, and the delivery type is set up before times and checkout state are loaded.
        if (!features.isEmpty()) {
            if (features.containsKey(Features.WEBPAY.getValue())) {
                FwfResult fwfResult = features.get(Features.WEBPAY.getValue());
                checkoutStateRepository.setWebpayShowOptionFWF(fwfResult != null && fwfResult.isEnabled());
            }

            if (features.containsKey(Features.PLUS_ONBOARDING_CHECKOUT_LINK.getValue())) {
                FwfResult fwfResult = features.get(Features.PLUS_ONBOARDING_CHECKOUT_LINK.getValue());
                this.plusCheckOutManager.getValue().setFwfShowPlusOnboardingLink(fwfResult != null && fwfResult.isEnabled());
            }

            if (features.containsKey(Features.PLUS_ONBOARDING_CHECKOUT_BANNER.getValue())) {
                FwfResult fwfResult = features.get(Features.PLUS_ONBOARDING_CHECKOUT_BANNER.getValue());
                this.plusCheckOutManager.getValue().setFwfShowPlusOnboardingBanner(fwfResult != null && fwfResult.isEnabled());
            }

            if (features.containsKey(Features.AB_AND_CHECKOUT_WALLET_MESSAGE.getValue())) {
                FwfResult fwfResult = features.get(Features.AB_AND_CHECKOUT_WALLET_MESSAGE.getValue());
                // The tracking call receives the result even when it is null, and the gate for
                // loadCheckoutState opens whatever the flag value is.
                checkoutContextWrapper.trackEventFWF(fwfResult);
                loadVoucherInformation();
            }

            if (features.containsKey(validateOnlinePaymentPickUp)) {
                FwfResult fwfResult = features.get(validateOnlinePaymentPickUp);
                checkoutContextWrapper.trackEventFWF(fwfResult);
                isValidateOnlinePaymentPickUpEnable = fwfResult != null && fwfResult.isEnabled();
            }
        }

        initDeliveryType();
        initPreOrderTimes();
        loadCheckoutState();
    }

    private void initPreOrderTimes() {
        // When capacity checking is on both remotely and for this shop, the view is asked to fetch
        // the pre-order times. Otherwise the cart is asked with the stored version.
        demandCapacityDataSource.getValue().getCapacityFlag(capacityCheckFlag -> {
            if (capacityCheckFlag && shopWithCapacityCheck) {
                safeView(CheckOutContract.View::getPreOrderDeliveryTime);
            } else {
                getPreOrderTimes(mPreOrderVersion);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPaymentMethodSelected() {
        // The refresh comes first. The wallet balance is sent to the cart only while the wallet is
        // enabled, and the wallet manager's own update runs in both cases.
        updateDiscountView();
        if (paymentState.getPaymentWalletData().getWalletEnabled()) {
            updateCartWalletBalance();
        }
        walletCheckOutManagerLazy.getValue().updateCartWalletBalance();
    }

    @Override
    public void onError(String error) {
        // Only the exact text "cash mandatory" reopens the payment methods screen as mandatory;
        // any other error is ignored.
        if (error.equals("cash mandatory")) {
            onPaymentMethodTap(true, true);
        }
    }

    private void updateDiscountView() {
        // Sets the header layout for the session country and lets the Plus manager check its
        // filter, then the table refresh rebuilds the header with both in place.
        checkOutHeaderMaker.setLayoutResource(this.getSession().returnCountryCode());
        this.plusCheckOutManager.getValue().checkPlusFilter();
        updateTableView();
    }

    @Override
    public void updateViewModel() {
        // The shipping cost is compared and stored first, so the header change is in place when
        // the footer and table refresh.
        updateShippingCost();
        updateFooter();
        updateDiscountView();
    }

    public void updateDeliveryTime() {
        updateTableView();
    }

    public void handlerNewCheckoutInteractions(Pair<CheckoutViewInteractions, Object> it) {
        // For WEBPAY_SUCCESS the second value is cast to WebpayData, so it must hold that type,
        // and the payment method is read fresh from the repository. Other interaction kinds do
        // nothing.
        switch (it.getFirst()){
            case WEBPAY_SUCCESS:
                safeView(view ->  view.goThroughWebPayFlow((WebpayData)it.getSecond(), this.paymentStateRepository.getValue().getPaymentState().getSelectedPaymentMethod()));
                break;
            case SHOW_TC_NOTIFICATION:
                safeView(CheckOutContract.View::showTermsAndConditionsNotification);
                break;
        }
    }

    public void handleNewCheckoutError(Object response) {
        // Strings are matched ignoring case: "error_webpay" shows the warning dialog,
        // "checkout_field_validator" only hides progress, and any other string shows the
        // suggestion modal. A ConnectionError goes to the order steps error handling, and any
        // other type only hides progress.
        showProgressDialog(false);
        if (response instanceof String) {
            if(((String) response).equalsIgnoreCase("error_webpay")){
                safeView(CheckOutContract.View::showSendOrderWarningDialog);
            } else if(((String) response).equalsIgnoreCase("checkout_field_validator")){
                showProgressDialog(false);
            }else{
                sendOrderStepsPresenter.showSuggestionModal();
            }
        } else if(response instanceof ConnectionError){
            sendOrderStepsPresenter.processSendOrderError((ConnectionError) response);
        }
    }

    public void handleNewCheckoutOrderSuccess(OrderResponse response) {
        // A null response does nothing. Otherwise the order id and the first-order and poll flags
        // are reported and the joker countdown is cancelled, both only while a view is attached.
        if (response != null) {
            safeView(view -> {
                sendOrderStepsPresenter.getRegisterOrderResponsePresenter().onSuccess(
                        view,
                        response.getOrderId(),
                        response.isFirstOrder(),
                        response.getHasPollToShow());
                jokerHelper.cancelJokerCountDown(true);
            });
        }
    }

    public void handleNewCheckoutRecentlyOrder(RecentlyOrderedResponseType recentlyOrderedResponse) {
        // Only ORDERED shows the repeat-order prompt, which receives the order steps presenter to
        // continue the flow.
        if (recentlyOrderedResponse.equals(RecentlyOrderedResponseType.ORDERED)) {
            safeView(view -> view.showRepeatOrder(sendOrderStepsPresenter));
        }
    }

    private String getAddressPoint(Address address, CurrentState currentState) {
        // Uses the address coordinates when both are present, else the current location when
        // neither part is 0, else returns null. For example, an address at 4.5 and -74.1 gives
        // "4.5,-74.1".
        String point = null;
        if (address != null && address.getLatitude() != null && address.getLongitude() != null) {
            point = address.getLatitude() + "," + address.getLongitude();
        } else if (currentState.getLatitude() != 0 && currentState.getLongitude() != 0) {
            point = currentState.getLatitude() + "," + currentState.getLongitude();
        }
        return point;
    }

    public void setShopWithCapacityCheck(boolean shopWithCapacityCheck) {
        this.shopWithCapacityCheck = shopWithCapacityCheck;
    }

    private void applyDefaultDeliveryTime() {
        // Installs the helper's initial date and copies its schedule to the shop, without the view
        // model round or notification of resetDeliveryTime.
        if (shouldResetDeliveryTime()) {
            DeliveryDate defaultTime = deliveryTimeHelper.getInitialDate();
            checkoutStateRepository.setSelectedDeliveryTime(defaultTime);
            if (!(checkoutStateRepository.getSelectedShop() == null)) {
                checkoutStateRepository.getSelectedShop().setDeliveryTimeSelected(defaultTime.getScheduleToShow());
            }
        }
    }

    private boolean shouldResetDeliveryTime() {
        DeliveryDate timeSelected = checkoutStateRepository.getSelectedDeliveryTime();
        return timeSelected == null || timeSelected.getCompleteDate().equals("No Time") || timeSelected.getCompleteDate().isEmpty();
    }

    public void setDeliveryTimes(List<DeliveryDate> deliveryDates) {
        // Stores the given times as the pre-order result, then refreshes.
        checkoutStateRepository.setCartPreorderTimesResult(deliveryDates);
        updateTableView();
    }

    public void setNoDeliveryTimeSelected(String pickUpString) {
        // The placeholder's complete date "No Time" is what shouldResetDeliveryTime treats as
        // unset, so a later load or type change replaces it.
        checkoutStateRepository.setSelectedDeliveryTime(new DeliveryDate(pickUpString, "No Time"));
        updateTableView();
    }

    private void updateDeliveryTimeCart(@Nullable DeliveryDate deliveryDate, boolean shouldNotify) {
        // Waits for the capacity flag, then sends an ASAP request with no date or a dated request.
        // A null time, or a time that is not ASAP and has a null or empty date, sends nothing.
        // Success needs no handling, and failure shows the delivery-time error, from which
        // retrySendDeliveryTime resends.
        demandCapacityDataSource.getValue().getCapacityFlag(capacityCheckFlag -> {
            if (deliveryDate != null) {
                boolean isAsap = deliveryDate.isAsSoonAsPosible();
                String completeDate = isAsap ? null : deliveryDate.getCompleteDate();

                DeliveryDateRequest deliveryDateRequest = new DeliveryDateRequest(isAsap, capacityCheckFlag, completeDate);
                if (shouldUpdateDeliveryTime(deliveryDateRequest)) {
                    cartManager.updateCartDeliveryTime(
                            deliveryDateRequest,
                            cartResult -> Unit.INSTANCE,
                            (connectionError) -> {
                                        safeView(CheckOutContract.View::onErrorDeliveryTime);
                                        return Unit.INSTANCE;
                                    }, shouldNotify
                    );
                }
            }
            return Unit.INSTANCE;
        });
    }

    private boolean shouldUpdateDeliveryTime(DeliveryDateRequest deliveryDateRequest) {
        // For example, ASAP with a null date gives true, while not ASAP with an empty date gives
        // false.
        return deliveryDateRequest.getAsap() || (deliveryDateRequest.getDate() != null && !deliveryDateRequest.getDate().isEmpty());
    }

    private void executeFwfTask() {
        // getFeatures runs before the list request is made and may open the voucher gate itself;
        // the response then drives the rest of the load.
        fwfExecutor.getListFeatures(getFwfFeatures(), true, fwfResultHashMap -> {
            onFwfResponse(fwfResultHashMap);
            return null;
        });
    }

    private List<FwfFeature> getFwfFeatures() {
        // Besides building the list, this starts four single-flag requests whose callbacks write
        // their results into shared state apart from the list response, and it reloads the tips
        // config.
        fwfExecutor.getFeature(CheckoutFwfFeatures.AND_WALLET_CASHBACK_CHECKOUT.getFeature(), false, true, true, result -> {
            checkoutStateRepository.setFwfWalletCashBackCheckout(result.isEnabled());
            return Unit.INSTANCE;
        });


        fwfExecutor.getFeature(CheckoutFwfFeatures.AND_CHECKOUT_CORONAEMERGENCY.getFeature(), false, true, true, result -> {
            checkoutStateRepository.setFwfContactLessDropOff(result.isEnabled());
            return Unit.INSTANCE;
        });

        fwfExecutor.getFeature(CheckoutFwfFeatures.PHONE_VALIDATION_CHECKOUT.getFeature(), false, true, false, result -> {
            currentState.setFwfPhoneValidationCheckout(result.isEnabled());
            return Unit.INSTANCE;
        });

        fwfExecutor.getFeature(CheckoutFwfFeatures.CHECKOUT_ORDER_COMMON_UI.getFeature(), false, false, true, result -> {
            checkoutStateRepository.setFwfOrderCommonUi(result.isEnabled());
            // When the flag is on, the view also sets up the common UI, and updateNewCheckout then
            // asks it to update the ticket section on every table refresh.
            if (result.isEnabled()) {
                safeView(CheckOutContract.View::initOrderCommonUi);
            }
            return Unit.INSTANCE;
        });

        tipCheckOutHelper.reloadTipsConfig();

        ArrayList<FwfFeature> featureList = new ArrayList<>();
        featureList.add(new FwfFeature(Features.WEBPAY.getValue(), false));
        featureList.add(new FwfFeature(Features.PLUS_ONBOARDING_CHECKOUT_LINK.getValue(), false));
        featureList.add(new FwfFeature(Features.PLUS_ONBOARDING_CHECKOUT_BANNER.getValue(), false));
        featureList.add(new FwfFeature(Features.ERROR_MANNERS.getValue(), false));
        featureList.add(new FwfFeature(Features.WALLET_MVP.getValue(), false));
        featureList.add(new FwfFeature(validateOnlinePaymentPickUp, false));

        // The wallet-message flag is requested only when isFwfCartVoucher is non-null and false.
        // When it is left out, loadVoucherInformation is called here so loadCheckoutState can
        // proceed.
        if (!(currentState.isFwfCartVoucher() == null) && !currentState.isFwfCartVoucher()) {
            featureList.add(new FwfFeature(Features.AB_AND_CHECKOUT_WALLET_MESSAGE.getValue(), false));
        } else {
            loadVoucherInformation();
        }

        return featureList;
    }

    private void checkDonationFlagAndUpdateView(@NotNull String cardType, FunWithFlags funWithFlags) {
        // The refresh follows the card type lookup, so the table is rebuilt once that lookup
        // answers.
        checkDonationFlag(cardType, funWithFlags);
        updateTableView();
    }

    private boolean didShippingCostChanged() {
        // Only delivery orders count. The cart's shipping before discount, or 0.0 without a cart
        // result, is compared to the stored cost; for example, a stored 2.5 against a cart value
        // of 3.0 on delivery gives true, and pick-up always gives false.
        double lastShippingAmount = !(checkoutStateRepository.getCartResult() == null) ? checkoutStateRepository.getCartResult().getShippingAmountNoDiscount() : ZERO_VALUE;

        return (checkoutStateRepository.getSelectedDeliveryType() == DeliveryType.DELIVERY
                && lastShippingAmount != checkoutStateRepository.getShippingCost());
    }

    private void checkDonationFlag(String cardType, FunWithFlags funWithFlags) {
        // The attribute is set before the donation flag request is made; the result is stored in
        // the donation repository.
        funWithFlags.getUser().setAttribute(ATTR_USER_CARD_TYPE_SELECTED, cardType);

        fwfExecutor.getFeature(DonationFwfFeatures.DONATIONS_FEATURE.getValue(), false, true, true, result -> {
            donationRepository.setDonationFeatureFlag(result.isEnabled());
            return Unit.INSTANCE;
        });
    }

    private Double resetDeliveryCost() {
        // Pick-up costs 0.0; otherwise the selected shop's shipping amount is used, which requires
        // a selected shop.
        return checkoutStateRepository.isPickUp() ? 0.0 : checkoutStateRepository.getSelectedShop().getShippingAmount();
    }

    private void updateNewCheckout() {
        // Only acts when the common UI flag has been stored as enabled.
        if (checkoutStateRepository.isFwfOrderCommonUi()) {
            safeView(CheckOutContract.View::updateCheckoutTicketSection);
        }
    }

    private void trackPickUpSelected(DeliveryType deliveryType) {
        // The wrapper is told whether the selected type is pick-up.
        checkOutTrackingWrapper.trackPickUpSelected(
                checkoutStateRepository,
                this.getSession(),
                deliveryType == DeliveryType.PICK_UP
        );
    }

    private void trackPreOrderSelected(DeliveryDate deliveryDate) {
        // A missing shop, or a null met before the capacity check starts, ends silently without
        // tracking. The event uses the cart total, or 0 without a cart result, and the delivery
        // times the capacity check returns.
        try {
            Shop shop = checkoutStateRepository.getSelectedShop();
            demandCapacityRepository.getValue().checkDeliveryTimeCapacity(
                    shop.getId(),
                    shop.getCapacityCheck(),
                    (isAvailable, hasCapacityCheck, deliveryTimes) -> {
                        CheckOutStateEvent state = CheckoutExtension.asCheckoutStateEvent(
                                checkoutStateRepository,
                                paymentState.getSelectedPaymentMethod());
                        double total = !(checkoutStateRepository.getCartResult() == null)
                                ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal()) : 0d;
                        CheckoutTrackingHandler.trackPreOrderSelected(state, deliveryDate, this.getSession().getCurrency(), total, deliveryTimes);
                        return Unit.INSTANCE;
                    }
            );
        } catch (NullPointerException ignored) {

        }
    }

    public void trackPreOrderLoaded(DeliveryDate deliveryDate) {
        // Follows the same steps as trackPreOrderSelected but sends the loaded event for the given
        // time.
        try {
            Shop shop = checkoutStateRepository.getSelectedShop();
            demandCapacityRepository.getValue().checkDeliveryTimeCapacity(
                    shop.getId(),
                    shop.getCapacityCheck(),
                    (isAvailable, hasCapacityCheck, deliveryTimes) -> {
                        CheckOutStateEvent state = CheckoutExtension.asCheckoutStateEvent(
                                checkoutStateRepository,
                                paymentState.getSelectedPaymentMethod());
                        double total = !(checkoutStateRepository.getCartResult() == null)
                                ? DoubleHelper.getDoubleWithTwoDecimals(checkoutStateRepository.getCartResult().getTotal()) : 0d;
                        CheckoutTrackingHandler.trackPreOrderLoaded(
                                state,
                                deliveryDate,
                                this.getSession().getCurrency(),
                                total,
                                deliveryTimes);
                        return Unit.INSTANCE;
                    }
            );
        } catch (NullPointerException ignored) {
        }
    }

    private void updateCreditCardType(CreditCard card, FunWithFlags funWithFluffFlags) {
        // A card with a known operation type uses it upper-cased at once. Otherwise the type is
        // looked up from the card's BIN for the session country.
        if (card.getCardOperationType() == null) {
            getCardType(card, funWithFluffFlags);
        } else {
            checkDonationFlag(card.getCardOperationType().toUpperCase(), funWithFluffFlags);
        }
    }

    private void getCardType(CreditCard card, FunWithFlags funWithFluffFlags) {
        // The listener is set on the helper before the lookup starts. A found type is upper-cased,
        // a failure uses an empty type, and both paths refresh the table.
        PaymentServicesHelper.AuthorizationAndCaptureListener open = new PaymentServicesHelper.AuthorizationAndCaptureListener() {
            @Override
            public void success(@NotNull String cardType) {
                checkDonationFlagAndUpdateView(cardType.toUpperCase(), funWithFluffFlags);
            }

            @Override
            public void error(@NotNull Throwable throwable) {
                checkDonationFlagAndUpdateView("", funWithFluffFlags);
            }
        };
        paymentsServiceHelper.setAuthorizationAndCaptureListener(open);
        paymentsServiceHelper.getCardType(
                card.getBin(),
                getSession().returnCountryCode());
    }

    private void setUserCardTypeSelected() {
        // With no selected card, "NOT SET" is used as the card type attribute.
        FunWithFlags funWithFluffFlags = FunWithFlags.getInstance();
        CreditCard creditCard = paymentState.getSelectedCreditCard();
        if (creditCard != null) {
            updateCreditCardType(creditCard, funWithFluffFlags);
        } else {
            checkDonationFlag("NOT SET", funWithFluffFlags);
        }
    }

    private Unit updateShippingInfoForSelectedAddress(@NonNull Address address) {
        return Unit.INSTANCE;
    }

    private Unit updateShipping(ValidateCoordinatesResult validatedShipping) {
        // When the shop does not deliver to the coordinates, both the stored and the session
        // addresses are cleared before the shop fields are copied and the view refreshes.
        if (!validatedShipping.isDeliver()) {
            checkoutStateRepository.setSelectedAddress(null);
            getSession().setAddress(null);
        }

        loadDeliveryShippingToRestaurant(validatedShipping);
        updateViewModel();
        safeView(view -> {
            view.loadInfoCard(checkoutStateRepository.getSelectedShop());
            view.cancelProgressDialog();
        });
        return Unit.INSTANCE;
    }

    @Override
    public void setVoucherSilentPush(String token) {
        this.getSession().setVoucherSilentPush(token);
    }

    @Override
    public void onMinimumOrderNotReachClick() {
        safeView(CheckOutContract.View::goToMenu);
    }

    @Override
    public void onShowAnyPaymentMethodsAlternative(String errorCode, String errorMessage) {
        // Tracks the close as a payment change, then opens the payment methods screen; a selected
        // shop is required.
        checkOutTrackingWrapper.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(), errorCode, errorMessage, "change_payment", paymentState, checkoutStateRepository.getCartResult());
        onPaymentMethodTap(checkoutStateRepository.getSelectedShop().getMandatoryPaymentAmount(), false);
    }

    @Override
    public void onShowOfflinePaymentMethodsAlternative(String errorCode, String errorMessage, boolean hasModalAlternative) {
        // Tracks the close as a payment change, then clears the method and blocks online payment
        // before refreshing.
        checkOutTrackingWrapper.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(), errorCode, errorMessage, "change_payment", paymentState, checkoutStateRepository.getCartResult());
        disableOnlinePaymentMethods();
    }

    private void disableOnlinePaymentMethods() {
        paymentState.setSelectedPaymentMethod(null);
        checkoutStateRepository.setOnlinePaymentBlocked(true);
        updateDiscountView();
    }

    @Override
    public void onSendOrderFromOnlinePaymentError(String errorCode, String errorMessage) {
        // Switches to cash, which is null when no shop is selected, and sends it to the cart. Only
        // after the cart accepts it are the view model and order sent; a failure hides progress
        // and shows the generic error.
        checkOutTrackingWrapper.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(), errorCode, errorMessage, "send_order", paymentState, checkoutStateRepository.getCartResult());
        setCashAsPaymentMethod();
        showProgressDialog(true);
        cartManager.updateCartPaymentMethodInfo(
                paymentState.getSelectedPaymentMethod(),
                cartResult -> {
                    updateViewModel();
                    sendOrder();
                    return Unit.INSTANCE;
                },
                connectionError -> {
                    showProgressDialog(false);
                    safeView(CheckOutContract.View::showGenericError);
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void navigateToShopList(String errorCode, String errorMessage) {
        // Tracks the close as a redirect, then the view opens the shop list.
        checkOutTrackingWrapper.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(), errorCode, errorMessage, "redirect_to_shop_list", paymentState, checkoutStateRepository.getCartResult());
        safeView(CheckOutContract.View::gotoShopList);
    }

    @Override
    public void cancelOnlineErrorDialog(String errorCode, String errorMessage) {
        // Only tracks the cancel action.
        checkOutTrackingWrapper.trackOnlinePaymentModalClosed(checkoutStateRepository.getSelectedShop(), errorCode, errorMessage, "cancel", paymentState, checkoutStateRepository.getCartResult());
    }

    @Override
    public void prepareOnlinePaymentSuggestDialog(String errorMessage, boolean hasOfflinePaymentMethod) {
        // The dialog receives this error code, and hasOfflinePaymentMethod becomes its
        // alternative-button flag.
        showOnlinePaymentErrorDialog("INSUFFICIENT_FUNDS", errorMessage, hasOfflinePaymentMethod);
    }

    @Override
    public void setNotes(String notes) {
        checkoutStateRepository.setNotes(notes);
    }

    @Override
    public void prepareInsufficientFundsDialog(List<String> offlinePaymentMethods) {
        // The message names the first offline method when the list has any; a null or empty list
        // gives the not-authorized message. In both cases the dialog shows without the alternative
        // button.
        String errorMessage;
        if (offlinePaymentMethods != null && !offlinePaymentMethods.isEmpty()) {
            String paymentName = offlinePaymentMethods.get(0);
            errorMessage = checkoutContextWrapper.insufficientFunds(paymentName);
        } else {
            errorMessage = checkoutContextWrapper.notAuthorized();
        }

        prepareInsufficientFundsDialog(errorMessage);
    }

    @Override
    public void prepareInsufficientFundsDialog(String errorMessage) {
        prepareOnlinePaymentSuggestDialog(errorMessage, false);
    }

    @Override
    public void onAddressSelected() {
    }

    private void updateShippingCost() {
        // The header gets the old and the new cost, then the new cost is stored, so the same
        // change is reported only once.
        if (didShippingCostChanged()) {
            double newShippingCost = !(checkoutStateRepository.getCartResult() == null)
                    ? checkoutStateRepository.getCartResult().getShippingAmountNoDiscount() : ZERO_VALUE;
            checkOutHeaderMaker.shippingCostChanged(
                    checkoutStateRepository.getShippingCost(),
                    newShippingCost,
                    showInfoCardHeader
            );
            checkoutStateRepository.setShippingCost(newShippingCost);
        }
    }
}
