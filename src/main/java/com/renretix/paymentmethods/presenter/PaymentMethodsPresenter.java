/*
 * Runs the payment-method selection screen of checkout. `start` requests a batch of feature flags,
 * attaches the view and records the current selection. The flag callback stores the flag results
 * and, when the wallet flag is on, fetches the wallet balance and applies it to the cart before
 * loading cards. Cards come from `PaymentMethodsCCDataHelper`, which reports back through the
 * callback methods here. Rendering builds list view models through `PaymentMethodsVMCreator`. User
 * events update the shared `PaymentState` and `selectedModel`. The select button then leads to the
 * card helper, the QR bottom sheet, or a cart update that ends in `finishWithSuccess`.
 */
package com.renretix.paymentmethods.presenter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;
import com.renretix.baseui.deprecated.presenter.BasePresenter;
import com.renretix.cart.service.CartManager;
import com.renretix.cart.service.extension.CartExtension;
import com.renretix.checkout.extensions.CheckoutExtension;
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.funwithflags.Features;
import com.renretix.fwf.businesslogic.entities.FwfFeature;
import com.renretix.fwf.businesslogic.executor.FwfExecutor;
import com.renretix.handlers.gtmtracking.gtmconstants.EventValues;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.PaymentWalletData;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.utils.StringUtils;
import com.renretix.payment.services.FwfFeatures;
import com.renretix.payment.utils.PaymentMethodsUtils;
import com.renretix.paymentmethods.PaymentMethodsContract;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WalletBalanceWidgetVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.utils.Preferences;
import com.renretix.utils.ShopExtension;
import com.renretix.wallet.delivery.checkout.helpers.PaymentMethodHelper;
import com.renretix.wallet.domain.actions.GetWalletBalance;
import com.renretix.wallet.domain.entities.Card;
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration;
import com.renretix.wallet.domain.entities.WalletBalance;
import com.renretix.wallet.domain.tracking.WalletTracking;
import com.renretix.wallet.infrastructure.WalletFwfFeatures;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.java.KoinJavaComponent;

/**
 * Serves as the contract presenter and also as the callback target passed to the card helper. The
 * selection itself lives in the shared `PaymentState`. The fields below hold flag results,
 * snapshots taken on start, and the last rendered list.
 */
public class PaymentMethodsPresenter extends BasePresenter implements PaymentMethodsContract.Presenter<PaymentMethodsContract.View>, PaymentMethodsCCDataHelper.PaymentMethodsCCDataHelperCallback {

    /**
     * Sent as the screen value of the payment-methods-loaded tracking event.
     */
    private static final String ALL_PAYMENT_METHODS = "all_payment_methods";
    /**
     * Flag key requested with the other flags. Its result becomes `applyOnlyOnlinePaymentMethods`,
     * which is handed to the view model creator when the list is built.
     */
    private static final String FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS = "and-rest-chk-onlyonlinepaymentsmethods";
    /**
     * Field-injected after construction, so it is only usable from `start` onward, where
     * `executeFwfTask` calls it first.
     */
    @Inject
    FwfExecutor fwfExecutor;
    private PaymentMethodsContract.View view;
    /**
     * Set true when cards load successfully and false when the shop has no online payments. It
     * gates the online section of the list, the QR option and the default-card preselection.
     */
    private boolean hasOnlinePayments;

    /**
     * set from the debit/credit filter flag and passed along when fetching the credit cards
     */
    private boolean changeExpirationLabel;
    /**
     * Makes the default-card preselection happen at most once per presenter. It is set true in
     * `selectDefaultCardInUIModel` and nothing here resets it.
     */
    private boolean isDefaultSelected = false;
    /**
     * Result of the A/B default-card flag, which is requested only after cards render with a
     * non-empty list.
     */
    private boolean isFwfDefaultCheckoutCard = false;
    /**
     * Guards `goToRequiredPaymentMethodFieldScreen` against opening the screen twice. It is
     * cleared whenever that screen reports cancel or success, and on card changes.
     */
    private boolean requiredScreenIsVisible;
    /**
     * Snapshot of the shop setting taken in `loadData`, passed to the credit card form.
     */
    private boolean mHasOnlyOnlinePayments;
    private PaymentMethodsCCDataHelper ccDataHelper;
    /**
     * The list item last picked by the user or by the presenter. `onSelectClicked`,
     * `hasRequiredFields` and `shouldShowCVVScreen` branch on its runtime type.
     */
    private BasePaymentMethodListVM selectedModel;
    /**
     * Rebuilt from the shop in `checkPaymentMethods` on each render, keeping offline methods that
     * are not web pay.
     */
    private List<PaymentMethod> deliveryPaymentMethods = new ArrayList<>();
    /**
     * Web pay method from the shop list. When several match, the last one wins, and a render with
     * none keeps the earlier value.
     */
    private PaymentMethod webPayPaymentMethod;
    private PaymentMethodsVMCreator viewModelCreator;
    /**
     * Selection captured in `loadData` before anything changes it, restored by `onBackPressed`.
     */
    private PaymentMethod previousSelectedPaymentMethod;
    private CreditCard previousCard;
    private PaymentMethodsTracking paymentMethodsTracking;
    private StringUtils stringUtils;
    private CheckOutTrackingWrapper checkOutTrackingWrapper;
    private CurrentState currentState;
    private List<BasePaymentMethodListVM> viewModels = new ArrayList<>();
    /**
     * Kotlin `Lazy` values resolved through Koin on the first `getValue`. `PaymentState` is
     * checkout state shared outside this presenter, so writes here are seen by other screens.
     */
    private Lazy<PaymentState> paymentState;
    private Lazy<PaymentMethodHelper> walletPaymentMethodHelper;
    /**
     * Wallet logo flag result, forwarded both to the wallet data and to the bottom sheet
     * configuration.
     */
    private boolean topUpFwf;
    /**
     * Null until a wallet balance fetch succeeds. Once set, finishing the flow also pushes the
     * balance into the cart.
     */
    private WalletBalance walletBalance;
    private Lazy<WalletTracking> walletTracking;
    /**
     * Set when the user is sent to the card chooser. `onlinePaymentMethodAddedSuccess` consumes it
     * so that only that return reloads the list.
     */
    private boolean shouldRefreshPms = false;
    private CartManager cartManager;
    private final GetWalletBalance getWalletBalance;
    private boolean isEdenred;
    private CheckoutStateRepository checkoutStateRepository;
    private boolean applyOnlyOnlinePaymentMethods;
    private boolean pmDiscountsFwf;
    private boolean avalithApiFwf;
    private boolean qrCodeDialogFwf;
    private boolean qrCodeFwf;

    @Inject
    public PaymentMethodsPresenter(Session session, TaskScheduler taskScheduler, PaymentMethodsVMCreator viewModelCreator, PaymentMethodsTracking paymentMethodsTracking, StringUtils stringUtils, CurrentState currentState, GetWalletBalance getWalletBalance) {
        // Dependencies arrive three ways: constructor arguments, eager Koin lookups, and lazy Koin
        // injections that resolve on first use.
        super(session, taskScheduler);
        ccDataHelper = KoinJavaComponent.get(PaymentMethodsCCDataHelper.class);
        cartManager = KoinJavaComponent.get(CartManager.class);
        this.viewModelCreator = viewModelCreator;
        this.paymentMethodsTracking = paymentMethodsTracking;
        this.stringUtils = stringUtils;
        checkOutTrackingWrapper = KoinJavaComponent.get(CheckOutTrackingWrapper.class);
        this.currentState = currentState;
        walletTracking = KoinJavaComponent.inject(WalletTracking.class);
        checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
        paymentState = KoinJavaComponent.inject(PaymentState.class);
        walletPaymentMethodHelper = KoinJavaComponent.inject(PaymentMethodHelper.class);
        this.getWalletBalance = getWalletBalance;
    }

    @Override
    public void start(PaymentMethodsContract.View view) {
        // The flag request goes out before the view is stored. The select button starts disabled
        // until `checkSelection` finds a valid choice, and `loadData` records the previous
        // selection for the back action.
        executeFwfTask();
        this.view = view;
        this.view.disableSelectButton();
        loadData();
    }

    private void executeFwfTask() {
        // The callback returns null because the executor expects a Kotlin function result that
        // this code ignores.
        fwfExecutor.getListFeatures(getFwfFeatures(), true, response -> {
            onFwfResponse(response);
            return null;
        });
    }

    /**
     * Every flag is requested with a default of false, so an absent or failed flag reads as off.
     */
    private List<FwfFeature> getFwfFeatures() {
        List<FwfFeature> flags = new ArrayList<>();
        flags.add(new FwfFeature(Features.DEBIT_CREDIT_FILTER.getValue(), false));
        flags.add(new FwfFeature(Features.WALLET_MVP.getValue(), false));
        flags.add(new FwfFeature(Features.PM_DISCOUNTS.getValue(), false));
        flags.add(new FwfFeature(FwfFeatures.AND_AVALITH_API.getValue(), false));
        flags.add(new FwfFeature(FwfFeatures.WALLET_CASH_COLLECTION.getValue(), false));
        flags.add(new FwfFeature(FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS, false));
        flags.add(new FwfFeature(Features.AND_PM_QR_EXPERIMENT.getValue(), false));
        flags.add(new FwfFeature(WalletFwfFeatures.WALLET_LOGO.getValue(), false));
        flags.add(new FwfFeature(Features.AND_PM_QR_CODE.getValue(), false));

        return flags;
    }

    private void onFwfResponse(@NotNull Map<String, FwfResult> response) {
        // An empty map leaves every flag at its current value and starts no loading.
        if(!response.isEmpty()) {
            if (response.containsKey(Features.DEBIT_CREDIT_FILTER.getValue())) {
                FwfResult fwfResult = response.get(Features.DEBIT_CREDIT_FILTER.getValue());
                // Read directly instead of through `isFlagEnable` because the same result is also
                // sent to tracking. If the key is missing, the previous value (initially false)
                // stays.
                changeExpirationLabel = fwfResult != null && fwfResult.isEnabled();
                paymentMethodsTracking.trackEventFwf(fwfResult);
            }
            pmDiscountsFwf = isFlagEnable(response, Features.PM_DISCOUNTS.getValue());
            avalithApiFwf = isFlagEnable(response, FwfFeatures.AND_AVALITH_API.getValue());
            applyOnlyOnlinePaymentMethods = isFlagEnable(response, FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS);
            // Wallet-related flags go into the shared wallet data as well as local fields, so
            // later checks such as `onCardFormSuccess` and `walletEnableButton` read them from
            // there.
            paymentState.getValue().getPaymentWalletData().setWalletCashCollection(isFlagEnable(response, FwfFeatures.WALLET_CASH_COLLECTION.getValue()));
            boolean walletEnabled = isFlagEnable(response, Features.WALLET_MVP.getValue());
            paymentState.getValue().getPaymentWalletData().setWalletEnabled(walletEnabled);
            topUpFwf = isFlagEnable(response, WalletFwfFeatures.WALLET_LOGO.getValue());
            paymentState.getValue().getPaymentWalletData().setNewLogoEnabled(topUpFwf);
            qrCodeDialogFwf = isFlagEnable(response, Features.AND_PM_QR_EXPERIMENT.getValue());
            qrCodeFwf = isFlagEnable(response, Features.AND_PM_QR_CODE.getValue());
            // With the wallet on, every outcome of `getWalletBalance` (no balance, error, cart
            // update success or failure) still ends in `loadPayments`. With the wallet off, cards
            // load immediately.
            if (walletEnabled) getWalletBalance();
            else loadPayments();
        }
    }

    /**
     * True only when the key exists with a non-null enabled result. For example, a missing key
     * gives false, and a present key mapped to null also gives false.
     */
    private boolean isFlagEnable(@NonNull Map<String, FwfResult> response, String flag) {
        boolean isEnable = false;
        boolean hasFlag = response.containsKey(flag);
        if (hasFlag) {
            FwfResult result = response.get(flag);
            isEnable = result != null && result.isEnabled();
        }
        return isEnable;
    }

    /**
     * Stores the previous selection and loads the shop and cart data
     */
    private void loadData() {
        // The selected shop must be non-null here, since `hasOnlyOnlinePayment` is called on it.
        Shop shop = checkoutStateRepository.getSelectedShop();
        previousSelectedPaymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        previousCard = paymentState.getValue().getSelectedCreditCard();
        mHasOnlyOnlinePayments = shop.hasOnlyOnlinePayment();
        // Starts the cart total from the order subtotal. `updateCartService` replaces it with the
        // cart total after a wallet balance is applied.
        paymentState.getValue().setCartTotal(checkoutStateRepository.getCartResult().getOrderSubtotal());
    }

    /**
     * Calls to get the user's credit cards
     */
    private void loadPayments(boolean showProgress) {
        // The progress dialog appears only when asked for and when a view is attached. The helper
        // reports the outcome through the success, failure or no-online-payments callbacks.
        if (view != null && showProgress) {
            view.showProgressDialog();
        }
        ccDataHelper.fetchCreditCards(this, changeExpirationLabel);
    }

    private void loadPayments() {
        loadPayments(false);
    }

    @Override
    public void onGetCreditCardsSuccess() {
        // Both branches end in `renderPaymentMethods`. With the discounts flag on, the render
        // waits for `onPmDiscountsResponse`.
        hasOnlinePayments = true;
        if (pmDiscountsFwf) {
            ccDataHelper.fetchPmDiscounts(avalithApiFwf, this);
        } else {
            renderPaymentMethods();
        }
    }

    @Override
    public void onPmDiscountsResponse() {
        renderPaymentMethods();
    }

    private void renderPaymentMethods() {
        // The list is shown and the button state refreshed first. Only when cards exist is the
        // default-card flag fetched, and its callback adjusts the selection afterwards.
        showPaymentsInView();
        checkSelection();
        if (ccDataHelper.getCreditCards() != null && !ccDataHelper.getCreditCards().isEmpty()) {
            fwfExecutor.getFeature(Features.AB_AND_CHECKOUT_DEFAULT_CARD.getValue(),
                    false,true, false, fwfResult -> {
                isFwfDefaultCheckoutCard = fwfResult.isEnabled();
                checkoutStateRepository.setFwfDefaultCheckoutCard(fwfResult.isEnabled());
                // Data card first, then UI model. `needsDefaultCCSelected` still holds for the
                // second call because marking the card changes neither the selected card, the
                // selected method nor `isDefaultSelected`.
                preselectDefaultCard();
                selectDefaultCardInUIModel();
                return Unit.INSTANCE;
            });
        }
    }

    private void preselectDefaultCard() {
        if (needsDefaultCCSelected()) {
            // The first card in the helper's list is treated as the default.
            ccDataHelper.getCreditCards().get(0).setSelected(true);
        }
    }

    @Override
    public void onGetCreditCardsFail() {
        if (view != null) {
            view.cancelProgressDialog();
            view.showErrorDialog();
        }
    }

    @Override
    public void onDeleteCreditCardSuccess(boolean isCardTheUserSelected) {
        // The selection is cleared when the deleted card was the chosen one, then the list reloads
        // with a progress dialog.
        if (isCardTheUserSelected) {
            selectPaymentMethod(null);
        }
        loadPayments(true);
    }

    @Override
    public void onDeleteCreditCardFail() {
        if (view != null) {
            view.cancelProgressDialog();
            view.showErrorDialog();
        }
    }

    @Override
    public void onShopHasNoOnlinePayments() {
        // Renders without cards. The default-card step in `renderPaymentMethods` is not reached on
        // this path.
        this.hasOnlinePayments = false;
        showPaymentsInView();
    }

    private void showPaymentsInView() {
        // Returns quietly once the view is dropped.
        if (view == null) {
            return;
        }

        view.cancelProgressDialog();

        try {
            // Must run before building the list so the delivery and web pay inputs match the
            // current shop.
            checkPaymentMethods();

            List<BasePaymentMethodListVM> viewModelList = viewModelCreator.getViewModelList(
                    ccDataHelper.getCreditCards(),
                    hasOnlinePayments,
                    deliveryPaymentMethods,
                    webPayPaymentMethod, isNewCreditCard(),
                    isHighRiskRejected(),
                    paymentState.getValue(),
                    checkoutStateRepository.getSelectedShop(),
                    applyOnlyOnlinePaymentMethods,
                    showQrCodeExperiment(),
                    isQrCodeEnabled());

            view.loadPayments(viewModelList, hasOnlinePayments);
            // Kept so `getCardsAndPromos` can read promo texts from the list the user actually
            // sees.
            viewModels = viewModelList;

            // A card just added and selected is re-selected as a list model, except when
            // `isEdenred` is set.
            if (isNewCreditCard() &&
                    viewModelCreator.getSelectedPaymentMethodCCVM() != null && !isEdenred) {
                selectPaymentMethod(viewModelCreator.getSelectedPaymentMethodCCVM());
            }

            // With no method chosen, the wallet widget, if present, becomes the default choice.
            if (paymentState.getValue().getSelectedPaymentMethod() == null) {
                setWalletCheckedByDefault(viewModelList);
            }

            // A QR flow still in progress is resumed: the QR item is reselected and the bottom
            // sheet reopens.
            if (paymentState.getValue().getUseQrCode()) {
                setQrCodeSelected(viewModelList);
            }

            scrollToSelectedItem(viewModelList);
            checkSelection();
            trackCheckoutLoaded();
            view.cancelProgressDialog();

        } catch (Exception e) {
            // Any failure while building or applying the list ends with the error dialog instead
            // of a half-filled screen.
            e.printStackTrace();
            view.cancelProgressDialog();
            view.showErrorDialog();
        }
    }

    private boolean showQrCodeExperiment() {
        // The experiment row shows only while the stored preference allows it.
        // `onQrCodeExperimentClicked` turns the preference off, so it disappears after the first
        // tap.
        return qrCodeDialogFwf && Preferences.getShowQrCodeExperiment();
    }

    private boolean isQrCodeEnabled() {
        // Requires the flag, online payments, and a selected shop that uses live order tracking.
        return qrCodeFwf &&
                hasOnlinePayments &&
                checkoutStateRepository.getSelectedShop() != null &&
                checkoutStateRepository.getSelectedShop().isUseLiveOrderTracking();
    }

    private void setWalletCheckedByDefault(List<BasePaymentMethodListVM> viewModelList) {
        for (BasePaymentMethodListVM basePaymentMethodListVM : viewModelList) {
            // Only the first wallet widget is used. It goes through `selectOnlineMethod`; if it
            // carries no card, that method turns on wallet balance use and picks the shop's first
            // online, non-web-pay method.
            if (basePaymentMethodListVM instanceof WalletBalanceWidgetVM) {
                selectOnlineMethod((WalletBalanceWidgetVM) basePaymentMethodListVM);
                break;
            }
        }
    }

    private void setQrCodeSelected(List<BasePaymentMethodListVM> viewModelList) {
        for (BasePaymentMethodListVM basePaymentMethodListVM : viewModelList) {
            if (basePaymentMethodListVM instanceof PaymentMethodQRVM) {
                onQrCodeClicked((PaymentMethodQRVM) basePaymentMethodListVM);
                break;
            }
        }
        // The button is enabled and the sheet opened even when no QR item exists in the list.
        view.enableSelectButton();
        view.showPMBottomSheet(getPMBottomSheetConfig());
    }

    private void scrollToSelectedItem(List<BasePaymentMethodListVM> viewModelList) {
        // A scroll failure is swallowed here, so it does not reach the outer catch and trigger the
        // error dialog.
        try {
            int position = viewModelCreator.getSelectedViewModelPosition(viewModelList);
            view.scrollToSelectedItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkSelection() {
        // The button is enabled when a payment method is chosen, or when the wallet choice alone
        // is complete (see `walletEnableButton`).
        if (paymentState.getValue().getSelectedPaymentMethod() == null && !walletEnableButton()) {
            view.disableSelectButton();
        } else {
            view.enableSelectButton();
        }
    }

    private void selectDefaultCardInUIModel() {
        if(needsDefaultCCSelected()) {
            List<BasePaymentMethodListVM> viewModelList = viewModelCreator.getPaymentsMethodsModels();

            // The cast relies on the creator returning a card model as the selected item.
            PaymentMethodCCVM defaultSelectionCard = (PaymentMethodCCVM) viewModelCreator.
                    getSelectedCard(viewModelList);

            viewModelCreator.setSelectedPaymentMethodCCVM(defaultSelectionCard);
            // This runs while `needsDefaultCCSelected` is still true, which makes
            // `selectOnlineMethod` skip the CVV screen for the default card. The flag is only
            // raised afterwards.
            selectPaymentMethod(defaultSelectionCard);
            // Redraws only the affected row instead of reloading the whole list.
            view.reloadItem(viewModelCreator.getSelectedViewModelPosition(viewModelList));
            isDefaultSelected = true;
        }
    }

    private boolean needsDefaultCCSelected() {
        // All six conditions must hold. For example, a user returning with a card already selected
        // gets no default. `hasOnlinePayments` is checked first, so the card list is not read when
        // there are no online payments.
        return hasOnlinePayments &&
                ccDataHelper.getCreditCards().size() > 0 &&
                isFwfDefaultCheckoutCard &&
                paymentState.getValue().getSelectedCreditCard() == null &&
                paymentState.getValue().getSelectedPaymentMethod() == null &&
                !isDefaultSelected;
    }

    private boolean walletEnableButton() {
        PaymentWalletData paymentWalletData = paymentState.getValue().getPaymentWalletData();
        // A wallet-only choice counts when wallet balance is used and the payment is full wallet,
        // a card covers the rest, or cash collection is on. For example, wallet on, partial on, no
        // card, cash off gives false.
        boolean hasWalletOptionSelected = paymentWalletData.getUseWalletBalance() &&
                (!paymentWalletData.getPartialWalletPayment() || paymentState.getValue().getSelectedCreditCard() != null ||
                        paymentWalletData.getWalletCashCollection());
        return hasWalletOptionSelected;
    }

    private void checkPaymentMethods() {
        // Online methods that are not web pay land in neither bucket, because cards come from the
        // helper instead.
        deliveryPaymentMethods.clear();
        for (PaymentMethod paymentMethod : checkoutStateRepository.getSelectedShop().getPaymentMethods()) {
            if (!paymentMethod.isOnline() && !paymentMethod.isWebPay()) {
                deliveryPaymentMethods.add(paymentMethod);
            }
            if (paymentMethod.isWebPay()) {
                webPayPaymentMethod = paymentMethod;
            }
        }
    }


    private boolean isNewCreditCard() {
        // A card counts as new when the card recorded as added equals the selected card.
        return (paymentState.getValue().getCreditCardAdded() != null) &&
                paymentState.getValue().getSelectedCreditCard() != null &&
                paymentState.getValue().getCreditCardAdded().equals(paymentState
                        .getValue().getSelectedCreditCard());
    }

    /**
     * used to check if a card has security code
     */
    private boolean paymentMethodIsNotFromUruguay() {
        // Delegates to `cardRequiresSecurityCode`, which is true for every session country code
        // except "uy".
        return cardRequiresSecurityCode();
    }

    private boolean cardRequiresSecurityCode() {
        return !getSession().returnCountryCode()
                .equals("uy");
    }

    /**
     * redirects the user to the security code screen
     */
    @Override
    public void cardRequiresCVV() {
        // Goes through the guarded helper, so a screen already open is not pushed again.
        goToRequiredPaymentMethodFieldScreen();
    }

    /**
     * called when the required field screen is closed without completing it
     */
    @Override
    public void requiredFieldCancelled() {
        // Clearing the flag lets the screen be opened again. The button state is rechecked because
        // the choice may now be incomplete.
        requiredScreenIsVisible = false;
        checkSelection();
    }

    /**
     * Called when the required field screen is completed
     *
     * @param showPaymentsMethodsList if true will display the list
     */
    @Override
    public void requiredFieldSuccess(boolean showPaymentsMethodsList) {
        // The flag is cleared in both cases. Only a true argument rebuilds the list.
        requiredScreenIsVisible = false;
        if (showPaymentsMethodsList) {
            showPaymentsInView();
        }
    }

    @Override
    public void dropView() {
        // After this, methods that check the view for null do nothing.
        getTaskScheduler().clear();
        this.view = null;
    }

    /**
     * opens the credit card form or the card chooser, depending on the country and the shop's payment methods
     */
    @Override
    public void navigateToOnlinePayment() {
        // The card form opens when the country is not "uy" and the shop lacks web pay one-click.
        // Otherwise the card chooser opens, and the list is refreshed when the user comes back.
        if (paymentMethodIsNotFromUruguay() && !PaymentMethodsUtils.INSTANCE.hasWebPayOneClick(checkoutStateRepository.getSelectedShop().getPaymentMethods())) {
            displayCustomForm();
        } else {
            view.cancelProgressDialog();
            view.navigateToCardChooser();
            shouldRefreshPms = true;
        }
    }

    @Override
    public void onlinePaymentMethodAddedSuccess() {
        // Reloads only after a chooser visit, then clears the marker so later calls do nothing.
        if (shouldRefreshPms) {
            loadPayments(true);
            shouldRefreshPms = false;
        }
    }

    @Override
    public void displayCustomForm() {
        if (view != null) {
            // Hands over the currently selected method and the only-online snapshot from
            // `loadData`.
            view.navigateToCreditCardForm(paymentState.getValue().getSelectedPaymentMethod(), mHasOnlyOnlinePayments);
        }
    }

    @Override
    public void onAddCreditCardClicked() {
        checkOutTrackingWrapper.addOnlinePaymentClicked(getSession(), ccDataHelper.getCreditCards(), checkoutStateRepository.getSelectedShop());
        navigateToOnlinePayment();
    }

    @Override
    public void onCardFormSuccess() {
        // The local variable shadows the `Lazy` field, so the branches below use the resolved
        // state directly.
        PaymentState paymentState = this.paymentState.getValue();
        PaymentWalletData paymentWalletData = paymentState.getPaymentWalletData();
        if (paymentState.getUseQrCode()) {
            onResultWithQr();
        } else if (paymentWalletData.getWalletEnabled()) {
            // Once a card has been added, wallet use survives only as a partial payment. For
            // example, wallet on with partial off becomes wallet off, and the cart is then updated
            // with that choice.
            boolean useWalletBalance = paymentWalletData.getUseWalletBalance() && paymentWalletData.getPartialWalletPayment();
            paymentWalletData.setUseWalletBalance(useWalletBalance);
            updateCartWithWalletBalance();
        } else {
            view.finishWithSuccess();
        }
    }

    public void updateCartWithWalletBalance() {
        view.showProgressDialog();
        // Sends the available balance and the current use-wallet choice. The converted cart result
        // is stored in the repository and the payment state.
        cartManager.updateCartWalletBalance(walletBalance.getAvailableBalance(),
                paymentState.getValue().getPaymentWalletData().getUseWalletBalance(),
                cartResult -> {
                    checkoutStateRepository.setCartResult(CartExtension.toOldCartResult(cartResult));
                    paymentState.getValue().updateCartPaymentData(CartExtension.toOldCartResult(cartResult));
                    view.finishWithSuccess();
                    return Unit.INSTANCE;
                }, throwable -> {
                    // A failed cart update still closes the screen successfully.
                    view.finishWithSuccess();
                    return Unit.INSTANCE;
                });
    }
    /**
     * deletes the credit card once the user confirmed it
     */
    @Override
    public void onConfirmDeleteCreditCard() {
        if (view != null) {
            view.showProgressDialog();
        }
        // Deletes the card recorded by `onDeleteCreditCardClicked`, so that method must run first.
        // The result arrives in `onDeleteCreditCardSuccess` or `onDeleteCreditCardFail`.
        ccDataHelper.onConfirmDeleteCreditCard(this);
    }

    @Override
    public void onResultWithQr() {
        // After a QR result the whole list is fetched again, with a progress dialog.
        loadPayments(true);
    }

    /**
     * Clicked in the "delete" button from the credit card item
     *
     * @param paymentModel credit card item
     */
    @Override
    public void onDeleteCreditCardClicked(PaymentMethodCCVM paymentModel) {
        // The card is recorded in the helper before the dialog appears, so a confirmation acts on
        // it.
        ccDataHelper.onDeleteCreditCardClicked(paymentModel.getCreditCard());
        if (view != null) {
            view.showDeleteCreditCardDialog();
        }
    }

    @Override
    public void onMercadoPagoAddedSuccessFully(PaymentMethod paymentMethod) {
        // Both success callbacks end the same way, through a cart update with the selected method.
        finishFlow();
    }

    @Override
    public void creditCardSelectedSuccessfully() {
        finishFlow();
    }

    private void checkCreditCard(CreditCard creditCard) {
        CreditCard previousSelectedCard = paymentState.getValue().getSelectedCreditCard();
        // The card is written to state when it is unsaved (null id), its id differs from the
        // selected card's, or nothing is selected. For example, selected id 5 and clicked id 7
        // replaces it, while clicking id 5 again changes nothing.
        if (isNewCard(creditCard) || (previousSelectedCard != null &&
                previousSelectedCard.getId() != null && creditCard.getId().longValue() !=
                previousSelectedCard.getId().longValue()) || previousSelectedCard == null) {
            requiredScreenIsVisible = false;
            paymentState.getValue().setSelectedCreditCard(creditCard);
            paymentState.getValue().setSelectedPaymentMethod(creditCard.getPaymentMethod());
        }
        checkSelection();
    }

    private boolean isNewCard(CreditCard creditCard) {
        // A non-null card without an id has not been saved yet.
        return (creditCard != null && creditCard.getId() == null);
    }

    /**
     * Opens the required payment method field screen if it isn't already visible
     */
    private void goToRequiredPaymentMethodFieldScreen() {
        // The flag is raised before navigating, so a second request before cancel or success is
        // ignored.
        if (!requiredScreenIsVisible) {
            requiredScreenIsVisible = true;
            view.cancelProgressDialog();
            view.goToRequiredPaymentMethodFieldScreen();
        }
    }

    @Override
    public void onCancelSelectCreditCard() {
        requiredScreenIsVisible = false;
        // The method is always cleared. The card is unselected and cleared only when a helper card
        // has the same id; a selected card with a null id matches nothing and stays.
        paymentState.getValue().setSelectedPaymentMethod(null);
        if (paymentState.getValue().getSelectedCreditCard() != null) {
            for (CreditCard creditCard : ccDataHelper.getCreditCards()) {
                if (paymentState.getValue().getSelectedCreditCard().getId() != null && paymentState.getValue().getSelectedCreditCard().getId().equals(creditCard.getId())) {
                    creditCard.setSelected(false);
                    paymentState.getValue().getSelectedCreditCard().setSelected(false);
                    paymentState.getValue().setSelectedCreditCard(null);
                    break;
                }
            }
        }
    }

    @Override
    public void showErrorMessage() {
        view.showErrorDialog();
    }

    /**
     * when the user selects an online payment item
     */
    @Override
    public void onOnlinePaymentClicked(PaymentMethodCCVM creditCardViewModel) {
        selectPaymentMethod(creditCardViewModel);
    }

    /**
     * when the user hits the web pay payment button
     */
    @Override
    public void onWebPayClicked(WebPayVM creditCardViewModel) {
        // Choosing web pay drops any card selection and sets the web pay method. Unlike delivery
        // methods, no required-field check follows.
        if (paymentState.getValue().getSelectedCreditCard() != null) {
            paymentState.getValue().getSelectedCreditCard().setSelected(false);
            paymentState.getValue().setSelectedCreditCard(null);
        }
        paymentState.getValue().setSelectedPaymentMethod(creditCardViewModel.getPaymentMethod());
        selectedModel = creditCardViewModel;
        checkSelection();
    }

    private void clearRejectedSelectedCard() {
        // Resets the rejection data on the selected card. It is only called after `isCardRejected`
        // confirmed the card is non-null.
        CreditCard creditCard = paymentState.getValue().getSelectedCreditCard();
        creditCard.setRejectedReason("");
        creditCard.setRejected(false);
        paymentState.getValue().setSelectedCreditCard(creditCard);
    }

    /**
     * when the user hits the enter amount payment button
     */
    @Override
    public void onEnterAmountClicked(PaymentMethodDeliveryVM selectedModel) {
        selectPaymentMethod(selectedModel);
        // Unlike a plain delivery click, the amount screen always opens here, even when an amount
        // is already set.
        if (selectedModel != null) view.goToRequiredPaymentMethodFieldScreen();
    }

    /**
     * when the user hits the payment button
     */
    @Override
    public void onDeliveryPaymentClicked(PaymentMethodDeliveryVM selectedModel) {
        selectPaymentMethod(selectedModel);
    }

    /**
     * selects the payment method
     */
    public void selectPaymentMethod(BasePaymentMethodListVM viewModel) {
        // A null model clears the whole selection. The only caller passing null does so after the
        // selected card was deleted, when the card helper may already have cleared it.
        if (viewModel != null) {
            // Wallet widgets take the card branch because they are card models. Models of any
            // other type change nothing before the button check.
            if (viewModel instanceof PaymentMethodDeliveryVM) {
                selectDeliveryMethod((PaymentMethodDeliveryVM) viewModel);
            } else if (viewModel instanceof PaymentMethodCCVM) {
                selectOnlineMethod((PaymentMethodCCVM) viewModel);
            }
        } else {
            selectedModel = null;
            if (paymentState.getValue().getSelectedCreditCard() != null) {
                paymentState.getValue().getSelectedCreditCard().setSelected(false);
            }
            paymentState.getValue().setSelectedCreditCard(null);
            paymentState.getValue().setSelectedPaymentMethod(null);
        }
        checkSelection();
    }

    private boolean isHighRiskRejected() {
        // Passed to the view model creator so the list can reflect a high-risk rejection.
        return CheckoutExtension.isHighRiskDetected(checkoutStateRepository);
    }

    private boolean isCardRejected() {
        // False when no card is selected.
        return paymentState.getValue().getSelectedCreditCard() != null &&
                paymentState.getValue().getSelectedCreditCard().isRejected();
    }

    /**
     * selects the delivery method
     */
    private void selectDeliveryMethod(PaymentMethodDeliveryVM selectedModel) {
        // Choosing a delivery method drops any selected card, so at most one kind of payment stays
        // chosen.
        if (selectedModel != null) {
            this.selectedModel = selectedModel;

            if (paymentState.getValue().getSelectedCreditCard() != null) {
                paymentState.getValue().getSelectedCreditCard().setSelected(false);
                paymentState.getValue().setSelectedCreditCard(null);
            }
        }

        paymentState.getValue().setSelectedPaymentMethod(selectedModel.getPaymentMethod());
        // Marks the checkout summary to be tracked on its next load.
        checkoutStateRepository.setHasToTrackCheckoutLoadSummary(true);
        checkSelection();
        // Opens the required-field screen when cash is mandatory and no amount is set, through the
        // guarded helper.
        if (hasRequiredFields()) {
            goToRequiredPaymentMethodFieldScreen();
        }
    }

    /**
     * checks whether the selected payment method is missing a required field
     */
    private boolean hasRequiredFields() {
        try {
            // Cash is mandatory and the amount is missing or not positive; for example, an amount
            // of 0 is required input.
            if (this.selectedModel instanceof PaymentMethodDeliveryVM) {
                PaymentMethodDeliveryVM selectedModel = (PaymentMethodDeliveryVM) this.selectedModel;
                PaymentMethod paymentMethod = selectedModel.getPaymentMethod();
                return ShopExtension.isCashMandatory(checkoutStateRepository.getSelectedShop(), paymentMethod) &&
                        (selectedModel.getPaymentMethod().getAmount() == null ||
                                selectedModel.getPaymentMethod().getAmount() <= 0);
            } else if (this.selectedModel instanceof PaymentMethodCCVM) {
                PaymentMethodCCVM selectedModel = (PaymentMethodCCVM) this.selectedModel;
                // The card needs a security code and none has been entered.
                return selectedModel.getCreditCard() != null &&
                        selectedModel.getCreditCard().requiresSecurityCode() &&
                        stringUtils.isNullOrEmpty(selectedModel.getCreditCard().getSecurityCode());
            } else if (this.selectedModel instanceof WebPayVM) {
                return false;
            }
        } catch (Exception e) {
            // Errors are logged and treated as no required field.
            e.printStackTrace();
        }
        return false;
    }

    private void selectOnlineMethod(PaymentMethodCCVM selectedModel) {
        if (selectedModel == null) {
            return;
        }

        // Assigned before the checks below because `shouldShowCVVScreen` reads this field, not the
        // parameter.
        this.selectedModel = selectedModel;

        if (selectedModel.getCreditCard() != null && selectedModel.getCreditCard() != null &&
                selectedModel.getCreditCard().getPaymentMethod() != null) {

            // Clicking the card that is already selected changes nothing in this block.
            if (isNotCurrentChecked(selectedModel.getCreditCard())) {
                // The CVV screen opens only for a card that needs one and is not being preselected
                // as the default. The other cards are unselected so only the clicked one stays
                // marked.
                if (shouldGoToRequiredFieldScreen(selectedModel) && !needsDefaultCCSelected()) {
                    setSelectedFalseForCreditCards(selectedModel.getCreditCard());
                    goToRequiredPaymentMethodFieldScreen();
                }
                checkCreditCard(selectedModel.getCreditCard());
                // These lines set the card and its method whatever `checkCreditCard` decided, so
                // the clicked card always ends up as the selection.
                paymentState.getValue().setSelectedCreditCard(selectedModel.getCreditCard());
                paymentState.getValue().setSelectedPaymentMethod(selectedModel.getCreditCard()
                                .getPaymentMethod());
                checkoutStateRepository.setHasToTrackCheckoutLoadSummary(true);
            }
        }

        if (selectedModel.getCreditCard() == null) {
            this.selectedModel = selectedModel;
            // A model without a card (for example the wallet widget) means paying from the wallet.
            // The shop's first online method is recorded as the payment method.
            paymentState.getValue().getPaymentWalletData().setUseWalletBalance(true);
            selectFirstOnlinePm();
        }
    }

    private boolean shouldGoToRequiredFieldScreen(PaymentMethodCCVM selectedModel) {
        // True when the model's card needs a security code and either nothing is selected or a
        // different card is.
        return (paymentState.getValue().getSelectedCreditCard() == null && shouldShowCVVScreen()) ||
                (paymentState.getValue().getSelectedCreditCard() != null &&
                !selectedModel.getCreditCard().equals(paymentState.getValue().getSelectedCreditCard()) &&
                shouldShowCVVScreen());
    }

    private void selectFirstOnlinePm() {
        Shop shop = checkoutStateRepository.getSelectedShop();
        // Leaves the state unchanged when there is no shop or no online, non-web-pay method.
        if (shop != null) {
            for (PaymentMethod paymentMethod : shop.getPaymentMethods()) {
                if (paymentMethod.isOnline() && !paymentMethod.isWebPay()) {
                    paymentState.getValue().setSelectedPaymentMethod(paymentMethod);
                    return;
                }
            }
        }
    }

    private boolean shouldShowCVVScreen() {
        try {
            if (this.selectedModel instanceof PaymentMethodCCVM) {
                PaymentMethodCCVM selectedModel = (PaymentMethodCCVM) this.selectedModel;
                // Only checks whether a code is required; `hasRequiredFields` additionally checks
                // whether one was entered.
                return selectedModel.getCreditCard() != null && selectedModel.getCreditCard().requiresSecurityCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isNotCurrentChecked(CreditCard creditCard) {
        // Relies on `CreditCard.equals` to compare the clicked card with the selected one.
        return paymentState.getValue().getSelectedCreditCard() == null ||
                !paymentState.getValue().getSelectedCreditCard().equals(creditCard);
    }

    private void setSelectedFalseForCreditCards(CreditCard creditCardExcluded) {
        if (creditCardExcluded != null) {
            // Every other card loaded by the helper is unselected; the excluded card keeps its own
            // state.
            for (CreditCard creditCard : ccDataHelper.getCreditCards()) {
                if (!creditCardExcluded.equals(creditCard)) {
                    creditCard.setSelected(false);
                }
            }
        }
    }

    @Override
    public void setEdenred(boolean isEdenred) {
        this.isEdenred = isEdenred;
    }

    public void trackCheckoutLoaded() {
        // Sends the checkout-load event at most once per flag: the flag is cleared right after, so
        // re-renders do not repeat it. The payment-method-loaded event follows.
        if (checkoutStateRepository.isHasToTrackCheckoutLoadPayment()) {
            checkoutStateRepository.getSelectedShop();
            checkOutTrackingWrapper.checkoutLoad(getSession(), checkoutStateRepository.getSelectedShop(), checkoutStateRepository.getSuggestedAddress(),
                    currentState.getFwfVoucher(), ccDataHelper.getCreditCards(), paymentState.getValue(),
                    EventValues.PAYMENT_METHODS.getValue(), currentState, checkoutStateRepository.getCartResult());
            checkoutStateRepository.setHasToTrackCheckoutLoadPayment(false);
            trackPaymentMethodLoaded();
        }
    }

    private void trackPaymentMethodLoaded() {
        // Reports the navigation origin stored in the payment state together with the loaded
        // cards.
        paymentMethodsTracking.trackPaymentMethodLoaded(checkoutStateRepository.getSelectedShop(), paymentState.getValue().getNavigationOrigin(), ALL_PAYMENT_METHODS, ccDataHelper.getCreditCards());
    }

    public void trackPaymentMethodSelected() {
        // Also records whether the wallet was part of the chosen payment.
        paymentMethodsTracking.trackPaymentMethodSelected();
        checkOutTrackingWrapper.trackWalletPaymentChosen(checkoutStateRepository, paymentState.getValue());
    }

    private void trackPaymentMethodQrClicked() {
        checkOutTrackingWrapper.trackQrCodeClickedEvent(checkoutStateRepository.getSelectedShop(), ccDataHelper.getCreditCards());
    }

    public void trackPaymentMethodOmitted() {
        // Sent with the shop and the loaded cards.
        paymentMethodsTracking.trackPaymentMethodOmitted(checkoutStateRepository.getSelectedShop(), ccDataHelper.getCreditCards());
    }

    /**
     * Goes to the required field screen if needed, otherwise finishes the flow
     */
    private void paymentMethodSelectedFinished() {
        // The progress dialog is hidden first, because the required-field screen does not hide it
        // and `finishFlow` shows its own.
        view.cancelProgressDialog();
        if (hasRequiredFields()) {
            goToRequiredPaymentMethodFieldScreen();
        } else {
            finishFlow();
        }
    }

    private void finishFlow() {
        // The progress dialog stays visible until the cart update callback finishes or fails.
        view.showProgressDialog();
        updateCartPaymentMethodInfo();
    }

    private void updateCartPaymentMethodInfo() {
        // With a known wallet balance, a second cart update applies it before finishing. A failure
        // only hides the progress dialog and leaves the user on the screen.
        cartManager.updateCartPaymentMethodInfo(paymentState.getValue().getSelectedPaymentMethod(),
                result -> {
                    if (walletBalance != null) updateCartWithWalletBalance();
                    else view.finishWithSuccess();
                    return Unit.INSTANCE;
                }, exception -> {
                    view.cancelProgressDialog();
                    return Unit.INSTANCE;
                });
    }

    private List<Pair<CreditCard, String>> getCardsAndPromos() {
        // Collects each card model with a card from the last rendered list, paired with its promo
        // text. Card-less models such as the wallet widget are skipped.
        List<Pair<CreditCard, String>> cards = new ArrayList<>();
        for (BasePaymentMethodListVM basePaymentMethodListVM : viewModels) {
            if(basePaymentMethodListVM instanceof PaymentMethodCCVM) {
                PaymentMethodCCVM paymentMethodCCVM = (PaymentMethodCCVM) basePaymentMethodListVM;
                if (paymentMethodCCVM.getCreditCard() != null) {
                    cards.add(new Pair<>(
                            paymentMethodCCVM.getCreditCard(),
                            paymentMethodCCVM.getPromoText()));
                }
            }
        }
        return cards;
    }

    @Override
    public void onQrCodeExperimentClicked() {
        // The stored preference turns off the experiment row for later renders. The method is
        // cleared so the button reflects that nothing is chosen while the dialog is open.
        Preferences.setShowQrCodeExperiment(false);
        trackPaymentMethodQrClicked();
        paymentState.getValue().setSelectedPaymentMethod(null);
        checkSelection();
        view.showQRCodeDialog();
    }

    /**
     * on clicked event for the select button
     */
    @Override
    public void onSelectClicked() {
        // The button acts on `selectedModel`, the item last chosen.
        successUpdatingPaymentInfo();
    }

    private void successUpdatingPaymentInfo() {
        // Any non-QR choice cancels a pending QR payment.
        if (!(this.selectedModel instanceof PaymentMethodQRVM)) {
            clearQrCode();
        }
        BasePaymentMethodListVM selectedModel = this.selectedModel;
        // Real card models go to the helper, which answers through its callbacks. The wallet
        // widget is excluded because it is a card model subtype with its own path.
        if (selectedModel != null && selectedModel instanceof PaymentMethodCCVM
                && !(selectedModel instanceof WalletBalanceWidgetVM)) {
            PaymentMethodCCVM creditCardViewModel = (PaymentMethodCCVM) selectedModel;
            ccDataHelper.payWithSelectedCreditCard(creditCardViewModel, this);
        } else if (this.selectedModel instanceof PaymentMethodQRVM) {
            paymentState.getValue().setUseQrCode(true);
            view.showPMBottomSheet(getPMBottomSheetConfig());
        } else {
            paymentMethodSelectedFinished();
        }
        // Rejection data on the selected card is cleared after the dispatch above, so the next
        // render does not show it as rejected.
        if (isCardRejected()) {
            clearRejectedSelectedCard();
        }
    }

    @Override
    public void onQrCodeClicked(PaymentMethodQRVM selectedModel) {
        // Only marks the QR choice. The bottom sheet opens when the select button is pressed.
        this.selectedModel = selectedModel;
        paymentState.getValue().setUseQrCode(true);
        selectedModel.setSelected(true);
        view.enableSelectButton();
    }

    private PMBottomSheetConfiguration getPMBottomSheetConfig() {
        // Uses the first of the shop's payment methods, so the list must be non-empty. Card
        // choices come back through `actionClick`, and closing the sheet through
        // `onBottomSheetHide`.
        return walletPaymentMethodHelper.getValue().getBottomSheetConfig(view.getResources(), topUpFwf,
                getCardsAndPromos(), this::actionClick, this::onBottomSheetHide,
                checkoutStateRepository.getSelectedShop().getPaymentMethods().get(0));
    }

    private Unit onBottomSheetHide() {
        // Closing the sheet without a choice cancels the QR payment.
        paymentState.getValue().setUseQrCode(false);
        return Unit.INSTANCE;
    }

    private Unit actionClick(Card card, boolean useWalletBalance) {
        CreditCard creditCard = null;

        if (card != null) {
            for (CreditCard ccDataHelperCard : ccDataHelper.getCreditCards()) {
                // Maps the sheet's card to a helper card. Id 0 stands for an unsaved card with a
                // null id; otherwise ids must match. If several match, the last one wins.
                if ((ccDataHelperCard.getId() == null && card.getId() == 0L)
                        || (ccDataHelperCard.getId() != null && ccDataHelperCard.getId() == card.getId())) {
                    creditCard = ccDataHelperCard;
                }
            }
        }
        // No card, or no match, passes null, which the QR flow treats as paying without a card.
        selectQrCode(creditCard, useWalletBalance);
        return Unit.INSTANCE;
    }

    private void selectQrCode(@Nullable CreditCard creditCard, boolean useWalletBalance) {
        // The payment is partial only with both a card and the wallet. For example, card plus
        // wallet gives partial true, wallet alone gives partial false, and a card alone turns the
        // wallet off.
        setQrState(true, useWalletBalance, creditCard != null && useWalletBalance);
        paymentState.getValue().setSelectedCreditCard(creditCard);
        finishQrCode();
    }

    private void finishQrCode() {
        CreditCard creditCard = paymentState.getValue().getSelectedCreditCard();
        if (creditCard != null) {
            // The card's own method becomes the selected payment method before checking the
            // security code.
            paymentState.getValue().setSelectedPaymentMethod(creditCard.getPaymentMethod());

            // Outside country "uy", a card without an entered code goes to the CVV screen instead
            // of finishing.
            if (cardRequiresSecurityCode() && Strings.isNullOrEmpty(creditCard.getSecurityCode())) {
                cardRequiresCVV();
            } else {
                finishFlow();
            }
        } else {
            // Without a card, the shop's first online, non-web-pay method is recorded and the flow
            // finishes.
            selectFirstOnlinePm();
            finishFlow();
        }
    }

    private void setQrState(boolean useQrCode, boolean useWalletBalance, boolean walletPartialPayment) {
        // All three values are written together so the QR and wallet settings stay consistent.
        paymentState.getValue().setUseQrCode(useQrCode);
        paymentState.getValue().getPaymentWalletData().setUseWalletBalance(useWalletBalance);
        paymentState.getValue().getPaymentWalletData().setPartialWalletPayment(walletPartialPayment);
    }

    @SuppressLint("CheckResult")
    private void getWalletBalance() {
        view.showProgressDialog();
        // The returned subscription is not kept. The `CheckResult` suppression on this method
        // covers that.
        getWalletBalance.invokeRx()
                .subscribeOn(Schedulers.io())
                .subscribe(walletBalance -> {
                    this.walletBalance = walletBalance;
                    boolean hasBalance = walletBalance.hasBalance();
                    // The wallet flag is narrowed to whether a balance exists. For example, the
                    // flag on with no balance leaves the wallet disabled for this checkout.
                    paymentState.getValue().getPaymentWalletData().setWalletEnabled(hasBalance);
                    paymentState.getValue().getPaymentWalletData().setAvailableWalletBalance(walletBalance.getAvailableBalance());

                    if (hasBalance) {
                        updateCartService();
                    } else {
                        paymentState.getValue().getPaymentWalletData().setUseWalletBalance(false);
                        loadPayments();
                    }
                }, throwable -> {
                    // On error the wallet is turned off and cards load as if the flag were off.
                    paymentState.getValue().getPaymentWalletData().setWalletEnabled(false);
                    loadPayments();
                });
    }

    private void updateCartService() {
        // Applies the whole available balance to the cart, then stores the new total and the
        // portion of the balance actually used.
        cartManager.updateCartWalletBalance(walletBalance.getAvailableBalance(), true,
                cartResult -> {
                    checkoutStateRepository.setCartResult(CartExtension.toOldCartResult(cartResult));
                    paymentState.getValue().setCartTotal(cartResult.getTotal());
                    paymentState.getValue().getPaymentWalletData().setWalletBalanceToUse(cartResult.getWalletBalanceToUse());
                    setWalletTracking(checkoutStateRepository.getSelectedShop());
                    // Cards load only after the cart reflects the wallet. If the update fails,
                    // they still load against the unchanged cart.
                    loadPayments();
                    return Unit.INSTANCE;
                }, throwable -> {
                    loadPayments();
                    return Unit.INSTANCE;
                });
    }

    private void setWalletTracking(Shop shop) {
        // Marks wallet use for tracking when there is a balance and the shop has at least one
        // online method.
        if (walletBalance.hasBalance()) {
            for (PaymentMethod paymentMethod : shop.getPaymentMethods()) {
                if (paymentMethod.isOnline()) {
                    walletTracking.getValue().setUseWalletBalance(true);
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed(String navigationOrigin) {
        // Restores the snapshot from `loadData`. A restored card that has since been rejected is
        // dropped together with its method.
        if (previousSelectedPaymentMethod == null) {
            paymentState.getValue().setSelectedPaymentMethod(null);
        } else {
            paymentState.getValue().setSelectedPaymentMethod(previousSelectedPaymentMethod);
            paymentState.getValue().setSelectedCreditCard(previousCard);
            if (isCardRejected()) {
                paymentState.getValue().setSelectedCreditCard(null);
                paymentState.getValue().setSelectedPaymentMethod(null);
            }
        }
        clearWalletState(navigationOrigin);
    }

    @Override
    public void clearWalletState(String navigationOrigin) {
        // Returning through the "edit_pm_checkout" origin keeps wallet and payment state
        // untouched. Otherwise the full payment state is cleared when the wallet was enabled, and
        // the wallet state is cleared in every case.
        if (!navigationOrigin.equals("edit_pm_checkout")) {
            if (paymentState.getValue().getPaymentWalletData().getWalletEnabled())
                paymentState.getValue().clearPaymentState();
            paymentState.getValue().clearWalletState();
        }
    }

    @Override
    public void clearQrCode() {
        // Only the QR flag is reset; the selected card and method stay as they are.
        paymentState.getValue().setUseQrCode(false);
    }
}
