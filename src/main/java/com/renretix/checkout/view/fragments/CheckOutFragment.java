package com.renretix.checkout.view.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType;
import com.renretix.checkout.businesslogic.handlers.DetailRowActions;
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener;
import com.renretix.checkout.businesslogic.handlers.TicketRowActions;
import com.renretix.checkout.businesslogic.presenters.CheckOutPresenter;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.businesslogic.viewmodels.UiEvent;
import com.renretix.checkout.databinding.CheckoutFragmentBinding;
import com.renretix.checkout.view.customviews.CheckoutRecycler;
import com.renretix.checkout.view.customviews.DocumentDialog;
import com.renretix.checkout.view.customviews.dialogs.CheckoutWarningDialog;
import com.renretix.checkout.view.customviews.dialogs.DeliveryTimeDialog;
import com.renretix.checkout.view.customviews.dialogs.DeliveryTypeDialog;
import com.renretix.checkout.view.customviews.dialogs.InvalidDeliveryDateDialog;
import com.renretix.checkout.view.customviews.dialogs.OnlinePaymentErrorDialog;
import com.renretix.checkout.view.customviews.dialogs.PhoneDialog;
import com.renretix.checkout.view.customviews.dialogs.PreOrderNotAcceptedDialog;
import com.renretix.checkout.view.customviews.dialogs.RecentlyOrderedDialog;
import com.renretix.checkout.view.customviews.dialogs.RestaurantOpensLaterDialog;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.checkout.view.customviews.error.ErrorViewContract;
import com.renretix.checkout.view.extensions.CheckOutContract;
import com.renretix.checkout.view.extensions.CheckoutContextWrapper;
import com.renretix.checkout.view.extensions.DeliveryTypeDialogCallback;
import com.renretix.checkout.view.extensions.DocumentDialogCallback;
import com.renretix.checkout.view.extensions.InteractionsCallback;
import com.renretix.checkout.view.extensions.PhoneDialogCallback;
import com.renretix.checkout.view.extensions.SendOrderCallback;
import com.renretix.checkout.view.extensions.UpdateModelCallback;
import com.renretix.commons.flows.pdk.PaymentGatewayFlow;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.enums.UserAddressState;
import com.renretix.models.koin.KoinSupport;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.WebpayData;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.orderui.extensions.ClassMapperKt;
import com.renretix.orderui.view.customviews.CartServiceDialog;
import com.renretix.orderui.view.customviews.RestaurantClosedDialog;
import com.renretix.presenters.checkout.DonationCheckOutManager;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * CheckOutFragment.class handles all the checkout actions and flow.
 * It is in charge of showing progressDialogs, alerts and progress.
 */
public class CheckOutFragment extends BaseMVPFragment implements CheckOutContract.View, PhoneDialogCallback, DeliveryTypeDialogCallback,
        DocumentDialogCallback, UpdateModelCallback, DeliveryTimeDialog.DeliveryTimeInterface, OnlinePaymentErrorDialog.OnlinePaymentErrorDialogInterface,
        SendOrderCallback, TicketRowActions, DetailRowActions {

    //region Variables
    public static final String EDIT_PAYMENT_METHOD_ORIGIN = "edit_pm_checkout";

    private static final String HAS_SAVED_INSTANCE_STATE = "HAS_SAVED_INSTANCE_STATE";
    private static final String CHECKOUT_ORIGIN = "checkout";
    private static final String TRANSACTION_ERROR = "transaction_error";

    /**
     * These dependencies are fetched from Koin when the fragment is constructed. The Lazy fields
     * resolve on their first getValue call.
     */
    private CheckOutPresenter presenter = KoinJavaComponent.get(CheckOutPresenter.class);
    private TaskScheduler taskScheduler = KoinJavaComponent.get(TaskScheduler.class);
    private CurrentState currentState = KoinJavaComponent.get(CurrentState.class);
    private Lazy<CheckoutContextWrapper> checkOutContextWrapper = KoinJavaComponent.inject(CheckoutContextWrapper.class);
    private NavigationCommandI navigationCommand = KoinJavaComponent.get(NavigationCommandI.class);
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    private Lazy<CheckOutViewModel> moduleCheckoutViewModel = KoinSupport.sharedViewModel(this, CheckOutViewModel.class);
    private CheckOutViewModel moduleCheckoutVM;
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private PaymentGatewayFlow paymentGateWayFlow = KoinJavaComponent.get(PaymentGatewayFlow.class);
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);
    private Lazy<DonationCheckOutManager> donationCheckOutManagerLazy = KoinJavaComponent.inject(DonationCheckOutManager.class);
    private ErrorViewContract errorViewContract;
    private RecyclerView recyclerView;
    private CheckoutRecycler newCheckoutRecycler;
    private CheckoutFragmentBinding binding;
    private InteractionsCallback callback;
    private ProgressDialog progressDialog;

    //endregion

    /**
     * Do all the initial actions.
     * Layout inflation, ViewModel initialization and View Components initialization.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return rootView
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is resolved here, on first access to the lazy. It must be set before the
        // presenter receives it and before initViewModel dereferences it.
        moduleCheckoutVM = moduleCheckoutViewModel.getValue();
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_fragment, container, false);
        // INVISIBLE keeps the card's space in the layout while hiding it. The card and the
        // separator become visible only when loadInfoCard receives a non-null shop.
        binding.infoCardView.setVisibility(View.INVISIBLE);
        binding.separator.setVisibility(View.GONE);
        newCheckoutRecycler = binding.checkoutRecycler;
        // The presenter receives the view first and the view model second. Observers registered in
        // initViewModel forward into the presenter, so both calls must come before it.
        presenter.start(this);
        presenter.setCheckoutViewModel(moduleCheckoutVM);
        initViewModel();
        return binding.getRoot();
    }

    /**
     * Resumes the presenter and refreshes the footer.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        // The footer is refreshed on every resume, including returns from screens started for a
        // result.
        presenter.updateFooter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks queued on the scheduler are cleared when the fragment is destroyed.
        taskScheduler.clear();
        cancelProgressDialog();
    }

    @Override
    public void initializeInjector() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement both ErrorViewContract and InteractionsCallback.
        // Attaching to any other host throws a RuntimeException.
        if (!(context instanceof ErrorViewContract)) {
            throw new RuntimeException("CheckOutActivity must implement ErrorViewContract");
        }
        errorViewContract = (ErrorViewContract) context;

        if (!(context instanceof InteractionsCallback)) {
            throw new RuntimeException("CheckOutActivity must implement InteractionsCallback");
        }
        callback = (InteractionsCallback) context;
    }

    @Override
    protected CheckOutContract.Presenter getPresenter() {
        return presenter;
    }

    //region Callbacks Overrides

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the interactions callback is cleared on detach. Calls routed through
        // executeCallBack become no-ops from then on.
        callback = null;
    }

    @Override
    public void onPaymentMethodTap(boolean isNavigationEnabled) {
        // A row tap passes false as the second argument. The CASH_MANDATORY error path in onError
        // passes true.
        presenter.onPaymentMethodTap(isNavigationEnabled, false);
    }

    @Override
    public void editVoucher() {
        presenter.onActionTextVoucherClick();
    }

    @Override
    public void onPhoneTap() {
        presenter.onPhoneTap();
    }

    @Override
    public void onDocumentTap() {
        presenter.onDocumentTap();
    }

    @Override
    public void onBillingTap() {
        goToBillingConfiguration();
    }

    @Override
    public void onDropOffNotesTap() {
        goToDropOffNotes(checkoutStateRepository.getSelectedAddress());
    }

    @Override
    public void onAddressTap() {
        showAddressScreen();
    }

    @Override
    public void onTimeSelectorTap() {
        presenter.onTimeSelectorTap();
    }

    @Override
    public void onDeliveryTypeTap() {
        presenter.onDeliveryTypeTap();
    }


    public void onMinimumOrderNotReachClick() {
        presenter.onMinimumOrderNotReachClick();
    }

    @Override
    public void onDeliveryTimeSelected(DeliveryDate date) {
        // The in-place dialog selection always passes false for the bucket limit check. Selections
        // returned as an activity result default to true.
        presenter.deliveryTimeSelected(date, false);
    }

    /**
     * Phone must be edited.
     *
     * @param phone set new phone.
     */
    @Override
    public void onPhoneEdited(String phone) {
        presenter.phoneSelected(phone);
    }

    //endregion

    //region View Methods

    /**
     * Shows message when order is successful and order data is invalid
     */
    @Override
    public void showInvalidDataError() {
        showMessageError(getString(R.string.checkout_invalid_payment_cash_msg));
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but there is no server to attend it
     * to enable one step.
     */
    @Override
    public void showMissingRestaurantConfigDialog() {
        // Missing configuration, unauthorized payment and missing trust score all lead to the same
        // suggestion dialog, without the send-order option.
        showOnlinePaymentSuggestDialog(false);
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but credit card is not authorized.
     */
    @Override
    public void showPaymentNotAuthorizedDialog() {
        showOnlinePaymentSuggestDialog(false);
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but there we cannot get a trust score
     * for the card used.
     */
    @Override
    public void showTrustScoreDialog() {
        showOnlinePaymentSuggestDialog(false);
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but card number is not a valid one.
     */
    @Override
    public void showBadCardNumberDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_card_number));
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but the date for the card is not a valid one.
     */
    @Override
    public void showBadDateDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_date));
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but the card security code is not valid.
     */
    @Override
    public void showBadSecurityCodeDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_security_code));
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but allows calls.
     * It shows a message to the user saying call is required.
     */
    @Override
    public void showRequiresCallDialog() {
        showMessageError(getString(R.string.checkout_online_payment_requires_call));
    }

    /**
     * Shows messages when acceptOrderGeneric doesn't retrieve an order.
     */
    @Override
    public void showBadDataDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_other));
    }

    /**
     * Shows a generic error dialog.
     */
    @Override
    public void showGenericError() {
        showErrorSnackBar(getString(R.string.we_are_sorry));
    }

    /**
     * Show dialog message with multiple options depending on the status.
     *
     * @param errorType       defines which error message it is.
     * @param message         error message to show.
     * @param hasRetry        shows try again option.
     * @param hasCancel       shows cancel option.
     * @param shouldSendOrder shows the option to send the order.
     */
    @Override
    public void showOnlinePaymentErrorDialog(String errorType, String message, boolean hasRetry, boolean hasCancel, boolean shouldSendOrder) {
        // The target fragment links the dialog's retry, cancel and send-order choices back to this
        // fragment's OnlinePaymentErrorDialogInterface methods. The dialog is shown in the
        // activity's fragment manager, so getActivity() must be non-null here.
        OnlinePaymentErrorDialog onlinePaymentErrorDialog = OnlinePaymentErrorDialog.newInstance(errorType, message, hasRetry, hasCancel, shouldSendOrder);
        onlinePaymentErrorDialog.setTargetFragment(this, 0);
        onlinePaymentErrorDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(130));
        if ("use_wallet_balance_error".equals(errorType)) {
        }
    }

    /**
     * Shows a notification when the time changes
     */
    @Override
    public void showNotification() {
        new SnackbarBuilder(binding.getRoot(), R.color.blue, fontsUtil.getRegular())
                .show(getResources().getString(R.string.checkout_time_changed));
    }

    /**
     * Navigates to the checkout successful screen.
     *
     * @param wasPreOrder if it is Pre Order or Normal order
     * @param orderId     the order id
     * @param shop        the shop associated to the order
     */
    @Override
    public void goToCheckOutSuccessful(final boolean wasPreOrder, long orderId, Shop shop) {
        navigationUtils.gotoCheckoutSuccessful(getActivity(), wasPreOrder, checkoutStateRepository.isPreOrder(),
                orderId, shop.getId(), shop.getBusinessType().getValue());
    }

    /**
     * Notifies the activity that the checkout finished.
     *
     * @param wasPreOrder if it is Pre Order of Normal order
     */
    @Override
    public void goToCheckOutSuccessfulWithError(final boolean wasPreOrder) {
        // Routed through executeCallBack, so a completion arriving after detach is dropped.
        executeCallBack(() -> callback.onCheckOutSuccessful(wasPreOrder));
    }

    @Override
    public void goToUserNotificationConfiguration() {
        navigationUtils.gotoUserNotifications(getActivity());
    }

    @Override
    public void goToVerticalFilteredByCash(Uri uri) {
        navigationUtils.launchDeeplink(getActivity(), uri);
    }

    /**
     * Shows document dialog to user to be edited.
     *
     * @param documentType   document type.
     * @param documentNumber document number.
     * @param isInvalid      if a custom string must be shown when the information is not valid.
     */
    @Override
    public void showDocumentDialog(String documentType,
                                   String documentNumber,
                                   boolean isInvalid) {

        // The edited document comes back through documentSelected, because this fragment is the
        // dialog's target.
        DocumentDialog documentDialog = DocumentDialog.newInstance(documentType, documentNumber, isInvalid);
        documentDialog.setTargetFragment(this, 0);
        documentDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(53));
    }


    /**
     * Obtiene el partner con información para ser mostrado en la vista.
     *
     * @param shop the shop
     */
    @Override
    public void loadInfoCard(final Shop shop) {
        if (shop != null) {
            binding.infoCardView.init(ClassMapperKt.toPartner(shop));
            binding.infoCardView.setVisibility(View.VISIBLE);
            binding.infoCardView.hideShippingCost();
            binding.infoCardView.updateDeliveryTimeFromService(shop.isExpress());
            binding.separator.setVisibility(View.VISIBLE);
        }
    }

    private void rstClosedModalClosed() {
        presenter.modalClosedRstClosed();
    }

    /**
     * Show phone dialog when a valid number doesn't exist.
     *
     * @param phone users phone.
     */
    @Override
    public void showPhoneDialog(String phone) {

        // The entered phone returns through onPhoneEdited via the target fragment link.
        PhoneDialog phoneDialog = PhoneDialog.newInstance(phone);
        phoneDialog.setTargetFragment(this, 0);
        phoneDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(49));
    }

    /**
     * Start voucher wallet screen
     */
    @Override
    public void showVoucherWalletActivity() {
        callback.goToVoucherWallet();
    }

    /**
     * Activity shows insufficient funds dialogs when the order total amount does not cover the available funds
     */
    @Override
    public void showInsufficientFundsDialog(List<String> stringAmounts) {
        presenter.prepareInsufficientFundsDialog(stringAmounts);
    }

    /**
     * Activity shows insufficient funds dialogs when the order total amount does not cover the available funds
     */
    @Override
    public void showInsufficientAmountDialog() {
        presenter.prepareInsufficientFundsDialog(getString(R.string.checkout_online_payment_insuficient_amount));
    }

    /**
     * Shows a notification of stamp wallet refund failure.
     */
    @Override
    public void showStampsFailedDialog() {
        showMessageError(getString(R.string.stamps_free_flow_stampsFailTitle) + "\n" + getString(R.string.stamps_free_flow_stampsFailMessage));
    }

    /**
     * Shows dialog with error message.
     *
     * @param message error text.
     */
    private void showMessageError(String message) {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Warnings go to the parent fragment manager. showSendOrderWarningDialog uses the same
        // tag.
        CheckoutWarningDialog.newInstance(message).show(fragmentManager, String.valueOf(60));
    }

    private void showErrorSnackBar(String title) {
        new SnackbarBuilder(binding.getRoot(), R.color.red, fontsUtil.getRegular())
                .show(title);
    }

    @Override
    public void goThroughWebPayFlow(WebpayData webpayData, PaymentMethod paymentMethod) {
        paymentGateWayFlow.goToPaymentGateway(getActivity(), paymentMethod, webpayData);
    }

    /**
     * Shows a progress dialog which cannot be cancelled.
     */
    @Override
    public void showProgressDialog() {
        try {
            // One dialog instance is reused until cancelProgressDialog drops it. The next show
            // after a cancel then builds a new one for the current activity.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity(), R.style.ProgressDialogTheme);
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The custom layout is set after show() because ProgressDialog builds its own content
            // in onCreate during the first show. A layout set before that would be replaced.
            progressDialog.setContentView(R.layout.common_progressdialog);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel progress dialog if is not null.
     */
    @Override
    public void cancelProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The reference is cleared even when the dialog was not showing, so the next
            // showProgressDialog always starts from a new instance.
            progressDialog = null;
        }
    }

    /**
     * Show message when acceptOrderGeneric retrieve an order but card was not stored.
     * It shows an option to send order or not.
     */
    @Override
    public void showOnlinePaymentSuggestDialog(boolean hasSendOrder) {
        presenter.prepareOnlinePaymentSuggestDialog(getString(R.string.checkout_online_payment_not_authorized), hasSendOrder);
    }

    /**
     * Activity shows only online payment methods when the order was accepted without all the info
     */
    @Override
    public void showOnlyOnlinePaymentMethods(DeliveryType deliveryType, boolean hasSendOrder) {
        executeCallBack(() -> callback.showOnlyOnlinePaymentMethods(deliveryType, hasSendOrder));
    }

    /**
     * Forwards the send order visibility to the activity.
     */
    @Override
    public void showSendOrder(boolean hasSendOrder) {
        executeCallBack(() -> callback.showSendOrder(hasSendOrder));
    }

    /**
     * Activity sends the order stored from payment flow
     */
    @Override
    public void onSendOrder(String errorCode, String errorMessage) {
        presenter.onSendOrderFromOnlinePaymentError(errorCode, errorMessage);
    }

    /**
     * Cancel the last option. Depending on the status it would go back to checkout and
     * check for available payment methods.
     */
    @Override
    public void onCancel(String errorCode, String errorMessage) {
        presenter.cancelOnlineErrorDialog(errorCode, errorMessage);
    }

    @Override
    public void onShowAnyPaymentMethodsAlternative(String errorCode, String errorMessage) {
        presenter.onShowAnyPaymentMethodsAlternative(errorCode, errorMessage);
    }

    @Override
    public void onShowOfflinePaymentMethodsAlternative(String errorCode, String errorMessage, boolean deliveringNow) {
        presenter.onShowOfflinePaymentMethodsAlternative(errorCode, errorMessage, deliveringNow);
    }

    /**
     * Shows dialog to choose between home delivery or pickup order.
     *
     * @param showPickUp allows pickup order to be shown.
     */
    @Override
    public void showDeliveryTypeDialog(boolean showPickUp) {
        // Choices return through deliverySelectedByUser or pickUpSelectedByUser via the target
        // fragment link.
        DeliveryTypeDialog deliveryTypeDialog = DeliveryTypeDialog.newInstance(showPickUp);
        deliveryTypeDialog.setTargetFragment(this, 0);
        deliveryTypeDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(47));
    }

    /**
     * Shows dialog to select a delivery time.
     *
     * @param deliveryType         chosen delivery type.
     * @param deliveryDates        list of delivery time options.
     * @param selectedDeliveryTime pre selected time.
     */
    @Override
    public void showDeliveryTimeDialog(DeliveryType deliveryType, ArrayList<DeliveryDate> deliveryDates, String selectedDeliveryTime) {
        // The pickup title is used only for PICK_UP. Every other delivery type gets the generic
        // time title.
        String dialogTittle = (deliveryType == DeliveryType.PICK_UP)
                ? getString(R.string.cart_time_dialog_title_with_pickup)
                : getString(R.string.cart_time_dialog_title);

        // The chosen date returns through onDeliveryTimeSelected via the target fragment link.
        DeliveryTimeDialog timeDialog = DeliveryTimeDialog.newInstance(dialogTittle, deliveryDates, selectedDeliveryTime);
        timeDialog.setTargetFragment(this, 0);
        timeDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(48));
    }

    /**
     * Start address selection screen when edit address is selected from options.
     */
    @Override
    public void showAddressScreen() {
        navigationUtils.gotoUserAddresses(getActivity(), UserAddressState.CHECKOUT, MapTrackingOrigin.CHECKOUT);
    }

    /**
     * Update the view model
     */
    @Override
    public void updateViewModel() {
        presenter.updateViewModel();
    }

    @Override
    public void refreshWalletWidget() {
    }

    /**
     * Shows feedback when of invalid delivery time schedule.
     */
    @Override
    public void showInvalidDeliveryDateDialog() {
        InvalidDeliveryDateDialog invalidDeliveryDateDialog = InvalidDeliveryDateDialog.newInstance();
        invalidDeliveryDateDialog.setTargetFragment(this, 0);
        invalidDeliveryDateDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(80));
    }

    @Override
    public void showRestaurantOpensLaterDialog() {
        RestaurantOpensLaterDialog preOrderNotAcceptedDialog = RestaurantOpensLaterDialog.newInstance();
        preOrderNotAcceptedDialog.setTargetFragment(this, 0);
        preOrderNotAcceptedDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(81));
    }

    @Override
    public void showRestaurantClosedDialog() {
        RestaurantClosedDialog closedDialog = new RestaurantClosedDialog();
        // The first action leads to the shop list. The second tells the presenter the modal was
        // closed. The presenter is told the modal loaded right after show is requested.
        closedDialog.build(getContext(), this::gotoShopList, () -> rstClosedModalClosed())
                .show(this.getActivity().getSupportFragmentManager(), String.valueOf(54));
        presenter.modalLoadedRstClosed();
    }

    /**
     * Shows a dialog when PreOrder is not available or enabled yet.
     */
    @Override
    public void showPreOrderNotAcceptedDialog() {
        PreOrderNotAcceptedDialog preOrderNotAcceptedDialog = PreOrderNotAcceptedDialog.newInstance();
        preOrderNotAcceptedDialog.setTargetFragment(this, 0);
        preOrderNotAcceptedDialog.show(this.getActivity().getSupportFragmentManager(), String.valueOf(79));
    }

    /**
     * Shows online payment error.
     */
    @Override
    public void showOnlinePaymentError(ErrorDataConfig errorDataConfig) {
        errorViewContract.showErrorView(errorDataConfig);
    }

    /**
     * Shows the dialog offering to repeat a recently placed order.
     */
    @Override
    public void showRepeatOrder(RecentlyOrderedDialogListener listener) {
        // This dialog goes into the child fragment manager, tagged with its class name, unlike the
        // other dialogs here, which use the activity's manager.
        new RecentlyOrderedDialog(listener).show(getChildFragmentManager(), RecentlyOrderedDialog.class.getSimpleName());
    }

    //endregion


    /**
     * Redirects the User to the PaymentMethods Screen.
     */
    @Override
    public void goToPaymentMethodsScreen(final boolean fromCheckout, final boolean hasBackButton) {
        navigationUtils.gotoPaymentMethods(getActivity(), hasBackButton, CHECKOUT_ORIGIN);
    }

    @Override
    public void goToDropOffNotes(final Address selectedAddress) {
        // Navigation is skipped when detached or when no address is selected.
        if (getActivity() != null && selectedAddress != null) {
            navigationUtils.goToDropOffNotes(this, getActivity(), selectedAddress);
        }
    }

    /**
     * Navigates to the edit card screen.
     *
     * @param paymentMethodSelected the paymentMethodSelected
     * @param hasBackButton         the hasBackButton
     * @param isPrimary             the isPrimary
     */
    @Override
    public void goToEditCard(final PaymentMethod paymentMethodSelected, final boolean hasBackButton, final boolean isPrimary) {
        navigationUtils.goToEditCard(getActivity(), paymentMethodSelected, hasBackButton, isPrimary, TRANSACTION_ERROR);
    }

    @Override
    public void goToRejectedPayments(String offlineMethodFrom) {
        // The offline method origin is forwarded together with the transaction error origin.
        navigationUtils.gotoPaymentMethods(getActivity(), offlineMethodFrom, TRANSACTION_ERROR);
    }

    @Override
    public void updateCheckoutTicketSection() {
        // This fragment serves as both the ticket row and the detail row handler, and editPayment
        // serves as the edit-payment action.
        moduleCheckoutVM.buildTicketConfiguration(this, this, this::editPayment);
    }

    @Override
    public void goToBillingConfiguration() {
        navigationUtils.gotoBillingActivity(getActivity());
    }

    /**
     * Activity goes back
     */
    @Override
    public void goBack() {
        executeCallBack(() -> callback.onBack());
    }

    /**
     * Navigates to the menu.
     */
    @Override
    public void goToMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            // The checkout activity is finished after launching the shop detail. The override
            // applies the left-to-right slide to that switch.
            shopDetailFlowsLazy.getValue().startShopDetailWithSelectedShop(activity, 8);
            activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            activity.finish();
        }
    }

    /**
     * Shows messages when checkout delivery data is invalid
     */
    @Override
    public void onError(@NotNull CheckoutFieldErrorType errorType) {
        // Only CASH_MANDATORY is acted on: it reopens payment method selection with both flags
        // true. Other field errors are ignored here.
        if (errorType.equals(CheckoutFieldErrorType.CASH_MANDATORY)) {
            presenter.onPaymentMethodTap(true, true);
        }
    }

    @Override
    public void onErrorBucketSize() {
        moduleCheckoutVM.checkAvailableDeliveryTime(presenter.getPreOrderVersion());
    }

    @Override
    public void onErrorDeliveryInfo() {
        // The retry lambdas return Unit.INSTANCE because the dialog takes a Kotlin function.
        // Delivery info, delivery time and send-order retries show the progress dialog first. The
        // location, notes and phone retries do not.
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_delivery_type_title,
                R.string.cartdialogservice_description, () -> {
                    showProgressDialog();
                    getPresenter().retrySendDeliveryInfo();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorDeliveryTime() {
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_delivery_time_title,
                R.string.cartdialogservice_description, () -> {
                    showProgressDialog();
                    getPresenter().retrySendDeliveryTime();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorLocation() {
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_location_title,
                R.string.cartdialogservice_description, () -> {
                    getPresenter().validateAddress();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorNotes() {
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_note_title,
                R.string.cartdialogservice_description, () -> {
                    getPresenter().sendNotesAndOrder();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorPhoneAddressInfo() {
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_phone_title,
                R.string.cartdialogservice_description, () -> {
                    getPresenter().retrySendPhone();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorSendOrder() {
        CartServiceDialog.showDialog(getFragmentManager(), R.string.cartdialogservice_send_order_title,
                R.string.cartdialogservice_description, () -> {
                    showProgressDialog();
                    getPresenter().retrySendOrder();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Set no delivery time picked for asap orders
     */
    @Override
    public void setNoDeliveryTimeSelected() {
        // For ASAP orders without an available slot, the closed pre-order text is passed as the
        // displayed time.
        String asapText = getResources().getString(R.string.cart_preorder_closed);
        presenter.setNoDeliveryTimeSelected(asapText);
    }

    /**
     * Start pre order delivery times
     */
    @Override
    public void startPreOrderDeliveryTime(DeliveryDate deliveryDate) {
        moduleCheckoutVM.startDeliveryTimes(deliveryDate, presenter.getCheckoutEvent());
    }

    /**
     * Execute delivery time retrieve method with the recycler view menu
     */
    @Override
    public void getPreOrderDeliveryTime() {
        // The list result is forwarded to the presenter through the observer, which is registered
        // before the capacity fetch is started. The observer is bound to the fragment lifecycle,
        // not the view lifecycle.
        moduleCheckoutVM.getDeliveryTimeList().removeObservers(this);
        moduleCheckoutVM.getDeliveryTimeList().observe(this, preOrderMenu -> presenter.setDeliveryTimes(preOrderMenu));
        moduleCheckoutVM.getDeliveryTimeListCapacity();
    }

    @Override
    public void addVoucher() {
        showVoucherWalletActivity();
    }

    /**
     * Called when the user selects home delivery.
     */
    @Override
    public void deliverySelectedByUser() {
        presenter.deliveryTypeSelected(DeliveryType.DELIVERY);
    }

    @Override
    public void pickUpSelectedByUser() {
        presenter.deliveryTypeSelected(DeliveryType.PICK_UP);
    }

    @Override
    public void sendOrderClick() {
        presenter.onSendOrderClick();
    }

    @Override
    public void processUnavailableError() {
    }

    /**
     * Document dialog callback.
     *
     * @param document document selected and edited by user.
     */
    @Override
    public void documentSelected(String document) {
        presenter.documentSelected(document);
    }

    @Override
    public void gotoShopList() {
        navigationUtils.gotoShopList(getActivity());
        // The presenter is told the modal closed only after shop list navigation is started.
        presenter.modalClosedShopListRstClosed();
    }

    /**
     * Shows a warning that the online payment was not authorized.
     */
    @Override
    public void showSendOrderWarningDialog() {
        FragmentManager fragmentManager = getParentFragmentManager();
        CheckoutWarningDialog.newInstance(getString(R.string.checkout_online_payment_not_authorized)).show(fragmentManager, String.valueOf(60));
    }

    @Override
    public void showTermsAndConditionsNotification() {
        // The progress dialog is dismissed before the host shows the terms notification.
        cancelProgressDialog();
        executeCallBack(() -> callback.showTermsAndConditionsNotification());
    }

    @Override
    public void onNavigateHome(String partnerId, String partnerName) {
        presenter.navigateToShopList(partnerId, partnerName);
    }


    private void setWalletNavigationObserver() {
    }

    private void setDonationObservers() {
        donationCheckOutManagerLazy.getValue()
                .addConfirmationObserver(getViewLifecycleOwner(), this, checkoutStateRepository.getSelectedShop());
    }


    //region Init ViewModel
    private void initViewModel() {
        // All observers here use the view lifecycle owner. They stop when the view is destroyed
        // and are registered again on the next onCreateView.
        moduleCheckoutVM.getDeliveryTimeAvailable().observe(getViewLifecycleOwner(), aBoolean -> {
            // Only a true value triggers a delivery time update. False is ignored.
            if (aBoolean)
                presenter.updateDeliveryTime();
        });

        moduleCheckoutVM.getDeliveryTimeCapacity().observe(getViewLifecycleOwner(), noCapacity -> {
            // Only the two UiEvent kinds below are acted on. Any other event from this stream is
            // ignored.
            if (noCapacity instanceof UiEvent.NoTimeCapacityDialog)
                moduleCheckoutVM.showNoDeliveryTimeAvailable(getContext(), getFragmentManager());
            else if (noCapacity instanceof UiEvent.NoAsapAvailable)
                setNoDeliveryTimeSelected();
        });

        // The capacity check is requested after its observer is registered, so the first result is
        // handled.
        moduleCheckoutVM.checkDeliveryTimeCapacity();

        // The progress dialog follows the loading flag: shown on true, dismissed on false.
        moduleCheckoutVM.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) showProgressDialog();
            else cancelProgressDialog();
        });

        moduleCheckoutVM.getShopWithCapacityCheck().observe(getViewLifecycleOwner(), shopWithCapacityCheck -> presenter.setShopWithCapacityCheck(shopWithCapacityCheck));

        // Every emission is tracked against the current checkout event, whatever value it carries.
        moduleCheckoutVM.getErrorInterceptor().observe(getViewLifecycleOwner(), aBoolean -> {
            moduleCheckoutVM.trackError(presenter.getCheckoutEvent());
        });

        setWalletNavigationObserver();
        setDonationObservers();
        setNewCheckoutObservers();
    }

    private void setNewCheckoutObservers() {
        moduleCheckoutVM.getConfigurationList().observe(getViewLifecycleOwner(), configurationItems -> {
            // The recycler reference is checked because configuration updates may arrive while it
            // is unset.
            if (newCheckoutRecycler != null) newCheckoutRecycler.refreshFields(configurationItems);
        });

        moduleCheckoutVM.getOrderResponse().observe(getViewLifecycleOwner(), orderResponse -> presenter.handleNewCheckoutOrderSuccess(orderResponse));

        moduleCheckoutVM.getRecentlyOrdered().observe(getViewLifecycleOwner(), recentlyOrderedResponseType -> presenter.handleNewCheckoutRecentlyOrder(recentlyOrderedResponseType));

        moduleCheckoutVM.getCheckoutError().observe(getViewLifecycleOwner(), checkoutError -> presenter.handleNewCheckoutError(checkoutError));

        moduleCheckoutVM.getViewInteractions().observe(getViewLifecycleOwner(), viewInteractions -> presenter.handlerNewCheckoutInteractions(viewInteractions));
    }

    /**
     * Host callbacks run only while the fragment is attached. Otherwise the action is dropped
     * silently.
     */
    private void executeCallBack(Runnable action) {
        if (callback != null) {
            action.run();
        }
    }

    private void handleDeliveryTime(Intent data) {
        // A null intent, or one without the selected time extra, leaves the current delivery time
        // unchanged.
        if (data != null && data.hasExtra("ext_selected_delivery_time")) {
            DeliveryDate deliveryDate = data.getParcelableExtra("ext_selected_delivery_time");
            // When the extra is missing, the bucket limit check defaults to true. The in-place
            // DeliveryTimeDialog path in onDeliveryTimeSelected always passes false.
            boolean checkLimitByBucket = data.getBooleanExtra("ext_check_limit_by_bucket", true);
            presenter.deliveryTimeSelected(deliveryDate, checkLimitByBucket);
        }
    }

    private void handleOtherResults(int resultCode, Intent data) {
        // Zero is Activity.RESULT_CANCELED, so a cancelled result only dismisses the progress
        // dialog. A result of 400 is forwarded to the host as a return to the vertical, and only
        // while attached. Any other result resumes the web pay flow, but only when the pending
        // operation extra is present.
        if (resultCode == 0) {
            cancelProgressDialog();
        } else if (resultCode == 400) {
            executeCallBack(() -> callback.onBackToVertical());
        } else {
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null) {
                String pendingOperation = extras.getString("webpay_pending_operation");
                if ((pendingOperation != null)) {
                    presenter.onResumeWebPayFlow(pendingOperation);
                }
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The error view is hidden for every returning result, before the request code is
        // dispatched.
        errorViewContract.hideErrorView();
        switch (requestCode) {
            case 105:
                // Request 105 always resumes the web pay flow and ignores the result code. A
                // missing or null "webpay_pending_operation" extra is passed on as an empty
                // string. handleOtherResults differs: it skips the presenter call when that extra
                // is absent.
                Bundle extras = data != null ? data.getExtras() : null;
                String pendingOperation = "";
                if (extras != null && extras.getString("webpay_pending_operation") != null) {
                    pendingOperation = extras.getString("webpay_pending_operation");
                }
                presenter.onResumeWebPayFlow(pendingOperation);
                break;
            case 92:
            case 142:
                // -1 is Activity.RESULT_OK. Cancelled results for these request codes leave the
                // checkout untouched.
                if (resultCode == -1) {
                    presenter.onPaymentMethodSelected();
                }

                break;
            case 11:
                if (resultCode == -1) {
                    presenter.onAddressSelected();
                }
                break;
            case 48:
                if (resultCode == -1) {
                    handleDeliveryTime(data);
                }
                break;
            default:
                handleOtherResults(resultCode, data);
                break;
        }
    }
    //endregion

    //region Init Instance
    public static CheckOutFragment newInstance(boolean hasSavedInstanceState) {
        CheckOutFragment t = new CheckOutFragment();

        Bundle args = new Bundle();
        // The flag is stored in the arguments Bundle, so it is restored with the fragment after
        // re-creation.
        args.putBoolean(HAS_SAVED_INSTANCE_STATE, hasSavedInstanceState);
        t.setArguments(args);

        return t;
    }
    //endregion

    //region Internal Listeners
    // Navigate to edit payment method
    private Unit editPayment() {
        // This path uses navigationCommand rather than navigationUtils and marks the origin as an
        // edit from checkout. It returns Unit.INSTANCE to satisfy the Kotlin function type passed
        // to buildTicketConfiguration.
        navigationCommand.gotoPaymentMethods(getActivity(), false, EDIT_PAYMENT_METHOD_ORIGIN);
        return Unit.INSTANCE;
    }
    //endregion

}
