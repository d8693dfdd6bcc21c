/*
 * Runs the checkout screen as a fragment that shows a list of checkout rows, sends taps and dialog
 * results to the presenter, and displays whatever the presenter and the checkout view model
 * report. onCreateView first resolves the view model, inflates the binding and builds the adapter.
 * It then registers all LiveData observers, starts the presenter with this fragment as its view,
 * and finally gives the presenter the view model. The host activity must implement
 * ErrorViewContract and InteractionsCallback; onAttach checks this and onDetach drops the
 * callback. Results from launched screens come back through onActivityResult and are routed by
 * request code. EventBus delivery is active only between onStart and onStop.
 */
package com.renretix.activities.checkout;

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
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.dialogs.WarningDialog;
import com.renretix.baseui.components.views.snackbar.SnackbarBuilder;
import com.renretix.baseui.deprecated.navigation.NavigationCommandI;
import com.renretix.baseui.deprecated.navigation.NavigationEvent;
import com.renretix.baseui.deprecated.view.BaseMVPFragment;
import com.renretix.checkout.businesslogic.entities.CheckoutFieldErrorType;
import com.renretix.checkout.businesslogic.handlers.DetailRowActions;
import com.renretix.checkout.businesslogic.handlers.RecentlyOrderedDialogListener;
import com.renretix.checkout.businesslogic.handlers.TicketRowActions;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.businesslogic.viewmodels.UiEvent;
import com.renretix.checkout.view.customviews.CheckoutRecycler;
import com.renretix.checkout.view.customviews.DocumentDialog;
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
import com.renretix.checkout.view.extensions.DeliveryTypeDialogCallback;
import com.renretix.checkout.view.extensions.DocumentDialogCallback;
import com.renretix.checkout.view.extensions.InteractionsCallback;
import com.renretix.checkout.view.extensions.PhoneDialogCallback;
import com.renretix.checkout.view.extensions.SendOrderCallback;
import com.renretix.checkout.view.extensions.UpdateModelCallback;
import com.renretix.commons.flows.pdk.PaymentGatewayFlow;
import com.renretix.commons.flows.shopping.ShopDetailFlows;
import com.renretix.databinding.FragmentCheckoutBinding;
import com.renretix.handlers.gtmtracking.gtmconstants.ModalType;
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.enums.MapTrackingOrigin;
import com.renretix.models.enums.UserAddressState;
import com.renretix.models.koin.KoinSupport;
import com.renretix.models.models.location.Address;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.TermsAndConditionsModel;
import com.renretix.models.models.payment.WebpayData;
import com.renretix.models.models.shopping.CurrentState;
import com.renretix.models.models.shopping.DeliveryDate;
import com.renretix.models.models.shopping.Shop;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.orderui.extensions.ClassMapperKt;
import com.renretix.orderui.view.customviews.CartServiceDialog;
import com.renretix.orderui.view.customviews.RestaurantClosedDialog;
import com.renretix.presenters.checkout.CheckOutContract;
import com.renretix.presenters.checkout.CheckOutPresenter;
import com.renretix.presenters.checkout.DonationCheckOutManager;
import com.renretix.presenters.checkout.WalletCheckOutManager;
import com.renretix.presenters.checkout.WalletCheckOutViewModel;
import com.renretix.presenters.checkout.checkoutcontextwrapper.CheckOutContextWrapper;
import com.renretix.presenters.checkout.header.CheckOutHeaderModel;
import com.renretix.presenters.checkout.notes.NotesDialogCallback;
import com.renretix.presenters.terms.api.TermsAndConditionsCallbackClick;
import com.renretix.presenters.terms.api.TermsAndConditionsComponent;
import com.renretix.servicecore.internal.scheduler.TaskScheduler;
import com.renretix.silentpush.SilentPushCheckoutVoucher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the presenter's view, as the callback target for each checkout dialog, and as the row
 * listener for ticket and detail rows, so most public methods here are entry points called from
 * outside rather than from within the class.
 */
public class CheckOutFragment extends BaseMVPFragment implements CheckOutContract.View, PhoneDialogCallback,
        DeliveryTypeDialogCallback, NotesDialogCallback, DocumentDialogCallback, UpdateModelCallback,
        DeliveryTimeDialog.DeliveryTimeInterface, OnlinePaymentErrorDialog.OnlinePaymentErrorDialogInterface,
        SendOrderCallback, TermsAndConditionsCallbackClick,
        OnEditPaymentMethodListener, TicketRowActions, DetailRowActions {

    /**
     * Origin tag sent with edit-card and payment-method navigation when a payment was rejected.
     */
    private static final String TRANSACTION_ERROR = "transaction_error";

    private static final String CHECKOUT_ORIGIN = "checkout";
    /**
     * Origin tag shared by editPayment and onEditPaymentMethodClick, so both paths open payment
     * methods in the same way.
     */
    public static final String EDIT_PAYMENT_METHOD_ORIGIN = "edit_pm_checkout";
    /**
     * Argument key under which newInstance stores its boolean flag.
     */
    private static final String HAS_SAVED_INSTANCE_STATE = "HAS_SAVED_INSTANCE_STATE";

    /**
     * Resolved from Koin when the fragment is constructed; retry actions in the service dialogs
     * reach it through getPresenter.
     */
    private CheckOutPresenter presenter = KoinJavaComponent.get(CheckOutPresenter.class);
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private CheckOutAdapter recyclerViewAdapter;
    /**
     * Cleared in onDestroy so scheduled work does not run after the fragment is gone.
     */
    private TaskScheduler taskScheduler = KoinJavaComponent.get(TaskScheduler.class);
    private FragmentCheckoutBinding binding;
    private TermsAndConditionsComponent termsAndConditionsComponent = KoinJavaComponent.get(TermsAndConditionsComponent.class);
    /**
     * Read only in onLoadCheckOutConfigureOptions to decide whether the add-voucher action is
     * shown.
     */
    private CurrentState currentState = KoinJavaComponent.get(CurrentState.class);
    /**
     * Resolved lazily on the first getValue call, which happens in initRecyclerView.
     */
    private Lazy<CheckOutContextWrapper> checkOutContextWrapper =
            KoinJavaComponent.inject(CheckOutContextWrapper.class);
    /**
     * Set in onAttach and nulled in onDetach; executeCallBack uses it only while it is non-null.
     */
    private InteractionsCallback callback;
    private NavigationCommandI navigationCommand = KoinJavaComponent.get(NavigationCommandI.class);
    private Lazy<PaymentStateRepository> paymentStateRepository =
            KoinJavaComponent.inject(PaymentStateRepository.class);
    /**
     * Lazy handle to the checkout view model. It is read once in onCreateView into
     * moduleCheckoutVM, so any method that touches moduleCheckoutVM must run after onCreateView.
     */
    private Lazy<CheckOutViewModel> moduleCheckoutViewModel = KoinSupport.sharedViewModel(this, CheckOutViewModel.class);
    private CheckOutViewModel moduleCheckoutVM;
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private Lazy<WalletCheckOutManager> walletCheckOutManager = KoinJavaComponent.inject(WalletCheckOutManager.class);
    private Lazy<WalletCheckOutViewModel> walletCheckOutViewModel = KoinJavaComponent.inject(WalletCheckOutViewModel.class);
    private Lazy<DonationCheckOutManager> donationCheckOutManagerLazy =
            KoinJavaComponent.inject(DonationCheckOutManager.class);
    private PaymentGatewayFlow paymentGateWayFlow = KoinJavaComponent.get(PaymentGatewayFlow.class);
    /**
     * Host activity cast in onAttach; onActivityResult hides its error view before it handles any
     * result.
     */
    private ErrorViewContract errorViewContract;
    private Lazy<ShopDetailFlows> shopDetailFlowsLazy = KoinJavaComponent.inject(ShopDetailFlows.class);
    /**
     * Stays null until the presenter calls initOrderCommonUi; the configuration observer skips
     * refreshing while it is null.
     */
    private CheckoutRecycler newCheckoutRecycler;

    /**
     * Returns Unit so it can be passed as a Kotlin function argument in
     * updateCheckoutTicketSection.
     */
    private Unit editPayment() {
        navigationCommand.gotoPaymentMethods(getActivity(), false, EDIT_PAYMENT_METHOD_ORIGIN);
        return Unit.INSTANCE;
    }

    /**
     * Runs the action only while a host callback is attached, i.e. between onAttach and onDetach.
     * The runnables passed in use callback directly, so this guard is what keeps them from running
     * against a null host.
     */
    private void executeCallBack(@NotNull final Runnable runnable) {
        if (callback != null) {
            runnable.run();
        }
    }

    /**
     * Does nothing when the intent is null or has no selected time. When the pre-order extra is
     * absent it defaults to true, so a result carrying only a date is treated as a pre-order.
     */
    private void handleDeliveryTime(Intent data) {
        if (data != null && data.hasExtra("ext_selected_delivery_time")) {
            DeliveryDate deliveryDate = data.getParcelableExtra("ext_selected_delivery_time");
            final boolean isPreOrder = data.getBooleanExtra("ext_check_limit_by_bucket", true);
            presenter.deliveryTimeSelected(deliveryDate, isPreOrder);
        }
    }

    /**
     * Handles request codes that onActivityResult does not match. A cancelled result only
     * dismisses the spinner. Result code 400 asks the host to return to the vertical. Any other
     * result resumes the web-pay flow, but only when the extras carry a pending transaction id; a
     * missing bundle or id does nothing.
     */
    private void handleOtherResults(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            cancelProgressDialog();
        } else if (resultCode == 400) {
            executeCallBack(() -> {
                callback.onBackToVertical();
            });
        } else {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String transactionId = bundle.getString("webpay_pending_operation");
                if (transactionId != null) {
                    presenter.onResumeWebPayFlow(transactionId);
                }
            }
        }
    }

    /**
     * Sets up a vertical list with nested scrolling turned off. The adapter receives this fragment
     * in two listener roles, together with the notes callback, terms component, state repository,
     * context wrapper and the current payment state. Creating the adapter resolves both lazy
     * dependencies.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
        this.recyclerView.setNestedScrollingEnabled(false);
        recyclerViewAdapter =
                new CheckOutAdapter(getNotesCallback(), termsAndConditionsComponent,
                        checkoutStateRepository, this, checkOutContextWrapper.getValue(), this,
                        paymentStateRepository.getValue().getPaymentState());
        this.recyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * Every observer is tied to the view lifecycle, so they stop when the view is destroyed and
     * are added again on the next onCreateView.
     */
    private void initViewModel() {
        moduleCheckoutVM.getDeliveryTimeAvailable().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                presenter.updateDeliveryTime();
            }
        });
        // Only two event types get a reaction: NoTimeCapacityDialog shows the no-capacity dialog
        // and NoAsapAvailable marks the order as having no time selected. Any other event is
        // ignored.
        moduleCheckoutVM.getDeliveryTimeCapacity().observe(getViewLifecycleOwner(), uiEvent -> {
            if (uiEvent instanceof UiEvent.NoTimeCapacityDialog) {
                moduleCheckoutVM.showNoDeliveryTimeAvailable(getContext(), getFragmentManager());
            } else if (uiEvent instanceof UiEvent.NoAsapAvailable) {
                setNoDeliveryTimeSelected();
            }
        });
        // Called after the capacity observer is registered, so the result of this check reaches
        // the observer above.
        moduleCheckoutVM.checkDeliveryTimeCapacity();

        // Makes the view model's loading flag the driver of the shared progress dialog, in
        // addition to the explicit show and cancel calls made elsewhere.
        moduleCheckoutVM.getLoading().observe(getViewLifecycleOwner(), loading -> {
            if (loading) {
                showProgressDialog();
            } else {
                cancelProgressDialog();
            }
        });
        moduleCheckoutVM.getShopWithCapacityCheck().observe(getViewLifecycleOwner(), shopWithCapacityCheck ->
            presenter.setShopWithCapacityCheck(shopWithCapacityCheck));
        // The emitted error value is not used; each emission tracks the presenter's current
        // checkout event.
        moduleCheckoutVM.getErrorInterceptor().observe(getViewLifecycleOwner(), error ->
            moduleCheckoutVM.trackError(presenter.getCheckoutEvent()));
        // Wallet, donation and new-checkout observers are added last, once the core delivery-time
        // and loading observers are in place.
        setWalletNavigationObserver();
        setDonationObservers();
        setNewCheckoutObservers();
    }

    /**
     * Stores the flag in the fragment arguments, which the framework restores when the fragment is
     * recreated.
     */
    public static CheckOutFragment newInstance(boolean pHasSaveInstanceState) {
        CheckOutFragment fragment = new CheckOutFragment();
        final Bundle args = new Bundle();
        args.putBoolean(HAS_SAVED_INSTANCE_STATE, pHasSaveInstanceState);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismiss action for the restaurant-closed dialog built in showRestaurantClosedDialog.
     */
    private void rstClosedModalClosed() {
        presenter.modalClosedRstClosed();
    }

    /**
     * Passes the shop selected at registration time, together with this fragment in two roles.
     */
    private void setDonationObservers() {
        donationCheckOutManagerLazy.getValue()
                .addConfirmationObserver(this, this, checkoutStateRepository.getSelectedShop());
    }

    /**
     * Each observer forwards its emission to the matching presenter handler. The exception is the
     * configuration list, which goes straight to the custom recycler once initOrderCommonUi has
     * set it.
     */
    private void setNewCheckoutObservers() {
        moduleCheckoutVM.getConfigurationList().observe(getViewLifecycleOwner(), checkoutFields -> {
            if (newCheckoutRecycler != null) {
                newCheckoutRecycler.refreshFields(checkoutFields);
            }
        });

        moduleCheckoutVM.getOrderResponse().observe(getViewLifecycleOwner(), orderResponse -> {
            presenter.handleNewCheckoutOrderSuccess(orderResponse);
        });

        moduleCheckoutVM.getRecentlyOrdered().observe(getViewLifecycleOwner(), recentlyOrderedResponseType -> {
            presenter.handleNewCheckoutRecentlyOrder(recentlyOrderedResponseType);
        });

        moduleCheckoutVM.getCheckoutError().observe(getViewLifecycleOwner(), checkoutError -> {
            presenter.handleNewCheckoutError(checkoutError);
        });

        moduleCheckoutVM.getViewInteractions().observe(getViewLifecycleOwner(), enableCheckout -> {
            presenter.handlerNewCheckoutInteractions(enableCheckout);
        });
    }

    /**
     * Code 1 shows the wallet-balance error dialog, with flags taken from the selected shop. Code
     * 0 refreshes the wallet widget and then falls into the empty default. Every other code is
     * ignored.
     */
    private void setWalletNavigationObserver() {
        final Observer<NavigationEvent<?>> observer = navigationEvent -> {
            switch (navigationEvent.getCode()) {
                case 1:
                    // The code string passed here is the same one showOnlinePaymentErrorDialog
                    // checks to log a wallet modal event, and backButtonPressed is false.
                    showOnlinePaymentErrorDialog("use_wallet_balance_error",
                            getString(R.string.use_wallet_balance_error),
                            checkoutStateRepository.getSelectedShop().hasOnlyOnlinePayment(),
                            checkoutStateRepository.getSelectedShop().acceptCashAsPaymentMethod(), false);
                    break;
                case 0:
                    presenter.refreshWalletWidget();
                default:
                    //do nothing
            }
        };
        walletCheckOutManager.getValue().addNavigationObserver(walletCheckOutViewModel.getValue(), this, observer);
    }

    /**
     * Red snackbar on the root view in the regular font; used for generic errors.
     */
    private void showErrorSnackBar(String text) {
        new SnackbarBuilder(binding.getRoot(),
                R.color.red,
                fontsUtil.getRegular())
                .show(text);
    }

    private void showMessageError(String text) {
        // Uses the same tag as showSendOrderWarningDialog; both go through the parent fragment
        // manager.
        WarningDialog.newInstance(text).show(getFragmentManager(), String.valueOf(60));
    }

    @Override
    public void addVoucher() {
        showVoucherWalletActivity();
    }

    /**
     * Dismisses only if the dialog is showing, then drops the reference so the next
     * showProgressDialog builds a new one. A second call does nothing.
     */
    @Override
    public void cancelProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void deliverySelectedByUser() {
        presenter.deliveryTypeSelected(DeliveryType.DELIVERY);
    }

    @Override
    public void documentSelected(String document) {
        presenter.documentSelected(document);
    }

    @Override
    public void editVoucher() {
        presenter.onActionTextVoucherClick();
    }

    /**
     * Returns a new lambda on each call. It forwards to setNotes, which is a different presenter
     * method from the noteSelected used by noteDidSelected.
     */
    public NotesDialogCallback getNotesCallback() {
        return note -> presenter.setNotes(note);
    }

    /**
     * Removes earlier observers first so repeated calls don't stack handlers that would each send
     * the list. The observer is tied to the fragment lifecycle, not the view lifecycle. The list
     * request comes last so the fresh observer receives its result.
     */
    @Override
    public void getPreOrderDeliveryTime() {
        moduleCheckoutVM.getDeliveryTimeList().removeObservers(this);
        moduleCheckoutVM.getDeliveryTimeList().observe(this, list -> presenter.setDeliveryTimes(list));
        moduleCheckoutVM.getDeliveryTimeListCapacity();
    }

    @Override
    public void goBack() {
        executeCallBack(() -> callback.onBack());
    }

    @Override
    public void goThroughWebPayFlow(WebpayData webpayData, PaymentMethod method) {
        paymentGateWayFlow.goToPaymentGateway(getActivity(), method, webpayData);
    }

    @Override
    public void goToBillingConfiguration() {
        navigationUtils.gotoBillingActivity(getActivity());
    }

    /**
     * Dismisses the spinner before navigating. shop must be non-null because its id and
     * business-type value are read, and the third navigation flag is always false here.
     */
    @Override
    public void goToCheckOutSuccessful(boolean pShowCongrats, final long orderId, final Shop shop) {
        cancelProgressDialog();
        navigationUtils.gotoCheckoutSuccessful(getActivity(), pShowCongrats, false,
                orderId,
                shop.getId(), shop.getBusinessType().getValue());
    }

    /**
     * Unlike the plain success path, this one hands control to the host activity instead of
     * navigating directly.
     */
    @Override
    public void goToCheckOutSuccessfulWithError(boolean pShowCongrats) {
        cancelProgressDialog();
        executeCallBack(() -> {
            callback.onCheckOutSuccessful(pShowCongrats);
        });
    }

    @Override
    public void goToDropOffNotes(Address addressSelected) {
        // Skips navigation when the fragment is detached or no address is selected.
        if (getActivity() != null && addressSelected != null) {
            navigationUtils.goToDropOffNotes(CheckOutFragment.this, getActivity(), addressSelected);
        }
    }

    @Override
    public void goToEditCard(PaymentMethod paymentMethod, boolean fromSelect, boolean successfulOrder) {
        navigationUtils.goToEditCard(getActivity(), paymentMethod, fromSelect, successfulOrder, TRANSACTION_ERROR);
    }

    /**
     * Returns early when detached. Otherwise it opens shop detail for the selected shop with
     * origin value 8, plays a slide-back transition and finishes the activity, so checkout leaves
     * the back stack.
     */
    @Override
    public void goToMenu() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        shopDetailFlowsLazy.getValue().startShopDetailWithSelectedShop(activity, 8);
        activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        activity.finish();
    }

    @Override
    public void goToPaymentMethodsScreen(boolean selectMode, boolean checkoutMode) {
        // Only checkoutMode and the checkout origin are passed on to navigation.
        navigationUtils.gotoPaymentMethods(getActivity(), checkoutMode, CHECKOUT_ORIGIN);
    }

    @Override
    public void goToRejectedPayments(String card) {
        navigationUtils.gotoPaymentMethods(getActivity(), card, TRANSACTION_ERROR);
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
     * Also the confirm action of the restaurant-closed dialog; after navigating it reports the
     * modal as closed to the presenter.
     */
    @Override
    public void gotoShopList() {
        navigationUtils.gotoShopList(this.getActivity());
        presenter.modalClosedShopListRstClosed();
    }

    @Override
    public void initOrderCommonUi() {
        // Called by the presenter; after this the configuration observer starts refreshing the
        // custom recycler.
        newCheckoutRecycler = binding.checkoutRecycler;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getActivity().getApplication()).getDaggerWrapper().getUiComponent().inject(this);

    }

    /**
     * With a null shop the card stays INVISIBLE and the separator GONE, as set in onCreateView.
     * Otherwise the shop is mapped to a partner, then the card and separator are shown with
     * shipping cost hidden and delivery time taken from the express flag.
     */
    @Override
    public void loadInfoCard(final Shop partnerObject) {
        if (partnerObject != null) {
            binding.infoCardView.init(ClassMapperKt.toPartner(partnerObject));
            binding.infoCardView.setVisibility(View.VISIBLE);
            binding.infoCardView.hideShippingCost();
            binding.infoCardView.updateDeliveryTimeFromService(partnerObject.isExpress());
            binding.separator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void noteDidSelected(String note) {
        presenter.noteSelected(note);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, including cancelled ones, so any error view shown before leaving
        // the screen is cleared on return.
        errorViewContract.hideErrorView();

        // For request codes 11, 92, 142 and 48 only RESULT_OK acts; other results for these codes
        // are dropped without calling handleOtherResults.
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onAddressSelected();
            }

        } else if (requestCode == 92
                || requestCode == 142) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.onPaymentMethodSelected();
            }

        } else if (requestCode == 48) {
            if (resultCode == Activity.RESULT_OK) {
                handleDeliveryTime(data);
            }
        } else if (requestCode == 105) {
            Bundle bundle = data != null ? data.getExtras() : null;

            // For example, a null intent or extras without the key gives "", and that empty string
            // is what reaches onResumeWebPayFlow.
            String transactionStateGateway = (bundle != null && bundle.getString("webpay_pending_operation") != null) ? bundle.getString("webpay_pending_operation")
                    : "";
            presenter.onResumeWebPayFlow(transactionStateGateway);

        } else {
            handleOtherResults(resultCode, data);
        }
    }

    @Override
    public void onAddressTap() {
        showAddressScreen();
    }

    /**
     * Fails fast with a RuntimeException when the host lacks either interface, so later code can
     * use errorViewContract without a null check.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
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
    public void onBillingTap() {
        goToBillingConfiguration();
    }

    @Override
    public void onCancel(String pDialogTag, String pOrderId) {
        presenter.cancelOnlineErrorDialog(pDialogTag, pOrderId);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Must come before initViewModel and setCheckoutViewModel, which both use the resolved
        // view model.
        moduleCheckoutVM = moduleCheckoutViewModel.getValue();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_checkout, group, false);
        initRecyclerView(binding.recyclerView);
        // The info card starts hidden but keeps its space until loadInfoCard shows it; the
        // separator takes no space until then.
        binding.infoCardView.setVisibility(View.INVISIBLE);
        binding.separator.setVisibility(View.GONE);

        // Observers are registered before presenter.start, so anything the view model emits while
        // the presenter starts is already observed.
        initViewModel();
        presenter.start(this);
        // The presenter receives the view model only after start, so work done inside start cannot
        // use it through the presenter.
        presenter.setCheckoutViewModel(moduleCheckoutVM);

        return binding.getRoot();
    }

    @Override
    public void onDeliveryTimeSelected(final DeliveryDate selectedTime) {
        presenter.deliveryTimeSelected(selectedTime, false);
    }

    @Override
    public void onDeliveryTypeTap() {
        presenter.onDeliveryTypeTap();
    }

    /**
     * Clears scheduled tasks and dismisses the spinner so neither outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        taskScheduler.clear();
        cancelProgressDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, executeCallBack skips every host action, and calls made late from dialogs or
        // observers become no-ops.
        callback = null;
    }

    @Override
    public void onDocumentTap() {
        presenter.onDocumentTap();
    }

    @Override
    public void onDropOffNotesTap() {
        goToDropOffNotes(checkoutStateRepository.getSelectedAddress());
    }

    @Override
    public void onEditPaymentMethodClick() {
        navigationCommand.gotoPaymentMethods(getActivity(), false,
                EDIT_PAYMENT_METHOD_ORIGIN);
    }

    /**
     * Only CASH_MANDATORY is handled: it opens payment-method selection as cash with the second
     * flag true. Every other error type is ignored.
     */
    @Override
    public void onError(@NotNull CheckoutFieldErrorType errorType) {
        if (errorType.equals(CheckoutFieldErrorType.CASH_MANDATORY)) {
            presenter.onPaymentMethodTap(true, true);
        }
    }

    @Override
    public void onErrorBucketSize() {
        // Re-runs the availability check with the presenter's pre-order version after a
        // bucket-size error.
        moduleCheckoutVM.checkAvailableDeliveryTime(presenter.getPreOrderVersion());
    }

    @Override
    public void onErrorDeliveryInfo() {
        // Each service-error dialog below shares one description and offers a retry lambda that
        // returns Unit for the Kotlin function type. Delivery info, delivery time and send order
        // show the spinner before retrying; location, notes and phone do not.
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_delivery_type_title,
                R.string.cartdialogservice_description,
                () -> {
                    showProgressDialog();
                    getPresenter().retrySendDeliveryInfo();
                    return Unit.INSTANCE;
                });

    }

    @Override
    public void onErrorDeliveryTime() {
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_delivery_time_title,
                R.string.cartdialogservice_description,
                () -> {
                    showProgressDialog();
                    getPresenter().retrySendDeliveryTime();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorLocation() {
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_location_title,
                R.string.cartdialogservice_description,
                () -> {
                    getPresenter().validateAddress();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorNotes() {
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_note_title,
                R.string.cartdialogservice_description,
                () -> {
                    getPresenter().sendNotesAndOrder();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorPhoneAddressInfo() {
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_phone_title,
                R.string.cartdialogservice_description,
                () -> {
                    getPresenter().retrySendPhone();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onErrorSendOrder() {
        CartServiceDialog.showDialog(getFragmentManager(),
                R.string.cartdialogservice_send_order_title,
                R.string.cartdialogservice_description,
                () -> {
                    showProgressDialog();
                    getPresenter().retrySendOrder();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onLoadCheckOutConfigureOptions(List<CheckOutActionableBaseCellViewModel> configMap,
            CheckOutHeaderModel headerModel) {
        // The adapter receives the header model first. Add-voucher visibility is written to the
        // model afterwards: a null or false flag shows it, and true hides it.
        recyclerViewAdapter.updateConfigurationOptions(headerModel, configMap);
        headerModel.setAddVoucherVisibility(currentState.isFwfCartVoucher() == null || !currentState.isFwfCartVoucher());

    }

    public void onMinimumOrderNotReachClick() {
        presenter.onMinimumOrderNotReachClick();
    }

    @Override
    public void onNavigateHome(String pRestaurantId, String pOrderId) {
        presenter.navigateToShopList(pRestaurantId, pOrderId);
    }

    @Override
    public void onPaymentMethodTap(boolean pMethodIsCash) {
        presenter.onPaymentMethodTap(pMethodIsCash, false);
    }

    @Override
    public void onPhoneEdited(String text) {
        presenter.phoneSelected(text);
    }

    @Override
    public void onPhoneTap() {
        presenter.onPhoneTap();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
        presenter.updateFooter();
    }

    @Override
    public void onSendOrder(String pTitle, String pMessage) {
        presenter.onSendOrderFromOnlinePaymentError(pTitle, pMessage);
    }

    @Override
    public void onShowAnyPaymentMethodsAlternative(String pTitle, String pMessage) {
        presenter.onShowAnyPaymentMethodsAlternative(pTitle, pMessage);
    }

    @Override
    public void onShowOfflinePaymentMethodsAlternative(String pTitle, String pMessage, boolean showModifyOrder) {
        presenter.onShowOfflinePaymentMethodsAlternative(pTitle, pMessage, showModifyOrder);
    }

    /**
     * Sticky and on the main thread, so a voucher posted before onStart is delivered on
     * registration. A null or empty label is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSilentPushCheckoutVoucher(SilentPushCheckoutVoucher voucher) {
        if (!Strings.isNullOrEmpty(voucher.getLabel())) {
            presenter.setVoucherSilentPush(voucher.getLabel());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event arrives while the fragment is stopping.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onTimeSelectorTap() {
        presenter.onTimeSelectorTap();
    }

    @Override
    public void pickUpSelectedByUser() {
        presenter.deliveryTypeSelected(DeliveryType.PICK_UP);
    }

    @Override
    public void policyClicked(final TermsAndConditionsModel termsAndConditionsModel) {
        // Opens the policy page in a web view; the URL is a fixed base joined with the model's
        // policy path.
        navigationUtils.gotoWebView(getActivity(),
                getContext().getResources().getString(R.string.policy_title),
                "https://static.example/terms/" + termsAndConditionsModel.getUrlPolicy());
    }

    @Override
    public void refreshWalletWidget() {
        // Rebinds the whole list instead of a single row, because the wallet row's position is not
        // tracked here.
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendOrderClick() {
        presenter.onSendOrderClick();
    }

    @Override
    public void setNoDeliveryTimeSelected() {
        // Passes the localized closed text as the label for the missing time.
        String time = getResources().getString(R.string.cart_preorder_closed);
        presenter.setNoDeliveryTimeSelected(time);
    }

    @Override
    public void showAddressScreen() {
        navigationUtils.gotoUserAddresses(this.getActivity(), UserAddressState.CHECKOUT, MapTrackingOrigin.CHECKOUT);
    }

    @Override
    public void showBadCardNumberDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_card_number));
    }

    @Override
    public void showBadDataDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_other));
    }

    @Override
    public void showBadDateDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_date));
    }

    @Override
    public void showBadSecurityCodeDialog() {
        showMessageError(getString(R.string.checkout_online_payment_bad_security_code));
    }

    @Override
    public void showDeliveryTimeDialog(DeliveryType deliveryType, ArrayList<DeliveryDate> times,
            String lastManuallySelectedTime) {
        // The title depends only on pickup versus any other delivery type.
        String title =
                deliveryType == DeliveryType.PICK_UP ? getString(R.string.cart_time_dialog_title_with_pickup)
                        : getString(R.string.cart_time_dialog_title);
        DeliveryTimeDialog deliveryTimeDialog =
                DeliveryTimeDialog.newInstance(title, times, lastManuallySelectedTime);
        // The target fragment lets the dialog call back into this class, which implements
        // DeliveryTimeInterface. A choice made there reaches onDeliveryTimeSelected, which always
        // marks it as not a pre-order.
        deliveryTimeDialog.setTargetFragment(CheckOutFragment.this, 0);
        deliveryTimeDialog.show(CheckOutFragment.this.getActivity()
                .getSupportFragmentManager(), String.valueOf(48));
    }

    @Override
    public void showDeliveryTypeDialog(boolean dialogWithPickUpOption) {
        DeliveryTypeDialog deliveryTypeDialog =
                DeliveryTypeDialog.newInstance(dialogWithPickUpOption);
        // The target is this fragment, which implements DeliveryTypeDialogCallback for the
        // dialog's selection.
        deliveryTypeDialog.setTargetFragment(this, 0);
        deliveryTypeDialog.show(getActivity().getSupportFragmentManager(), String.valueOf(47));
    }

    @Override
    public void showDocumentDialog(String documentTitle, String document, boolean editableField) {
        DocumentDialog documentDialog =
                DocumentDialog.newInstance(documentTitle, document, editableField);
        documentDialog.setTargetFragment(this, 0);
        documentDialog.show(getActivity().getSupportFragmentManager(), String.valueOf(53));
    }

    @Override
    public void showGenericError() {
        showErrorSnackBar(getString(R.string.we_are_sorry));
    }

    @Override
    public void showInsufficientAmountDialog() {
        // This overload passes a single message; showInsufficientFundsDialog uses the list
        // overload with the active card types.
        presenter.prepareInsufficientFundsDialog(getString(R.string.checkout_online_payment_insuficient_amount));
    }

    @Override
    public void showInsufficientFundsDialog(List<String> pActivesPaymentTypeCards) {
        presenter.prepareInsufficientFundsDialog(pActivesPaymentTypeCards);
    }

    @Override
    public void showInvalidDataError() {
        showMessageError(getString(R.string.checkout_invalid_payment_cash_msg));
    }

    @Override
    public void showInvalidDeliveryDateDialog() {
        final InvalidDeliveryDateDialog invalidDeliveryDateDialog = InvalidDeliveryDateDialog.newInstance();
        invalidDeliveryDateDialog.setTargetFragment(CheckOutFragment.this, 0);
        invalidDeliveryDateDialog.show(getActivity().getSupportFragmentManager(),
                String.valueOf(80));
    }

    @Override
    public void showMissingRestaurantConfigDialog() {
        // The missing-config, not-authorized and trust-score cases all show the suggest dialog
        // with retry hidden.
        showOnlinePaymentSuggestDialog(false);
    }

    @Override
    public void showNotification() {
        new SnackbarBuilder(binding.getRoot(), R.color.blue, fontsUtil.getRegular())
                .show(getResources().getString(R.string.checkout_time_changed));
    }

    @Override
    public void showOnlinePaymentError(final ErrorDataConfig errorDataConfig) {
        errorViewContract.showErrorView(errorDataConfig);
    }

    @Override
    public void showOnlinePaymentErrorDialog(final String pCode, String pDescription,
            boolean pHasOnlyOnlinePaymentMethod,
            boolean pAcceptsCash,
            boolean backButtonPressed) {
        OnlinePaymentErrorDialog onlinePaymentErrorDialog =
                OnlinePaymentErrorDialog.newInstance(pCode, pDescription, pHasOnlyOnlinePaymentMethod,
                        pAcceptsCash, backButtonPressed);
        onlinePaymentErrorDialog.setTargetFragment(CheckOutFragment.this, 0);
        onlinePaymentErrorDialog.show(getActivity().getSupportFragmentManager(),
                String.valueOf(130));

        // Only the wallet-balance code also logs a modal-loaded tracking event; other codes only
        // show the dialog.
        if ("use_wallet_balance_error".equals(pCode)) {
            ModalsGTMHandler.getInstance().modalLoadedEvent(ModalType.PAYMENT_WALLET_ERROR.getValue());
        }
    }

    @Override
    public void showOnlinePaymentSuggestDialog(boolean retryVisibility) {
        presenter.prepareOnlinePaymentSuggestDialog(getString(R.string.checkout_online_payment_not_authorized),
                retryVisibility);
    }

    @Override
    public void showOnlyOnlinePaymentMethods(DeliveryType type, boolean isCash) {
        executeCallBack(() -> {
            callback.showOnlyOnlinePaymentMethods(type, isCash);
        });
    }

    @Override
    public void showPaymentNotAuthorizedDialog() {
        showOnlinePaymentSuggestDialog(false);
    }

    @Override
    public void showPhoneDialog(final String phone) {
        final PhoneDialog phoneDialog = PhoneDialog.newInstance(phone);
        phoneDialog.setTargetFragment(CheckOutFragment.this, 0);
        phoneDialog.show(getActivity().getSupportFragmentManager(), String.valueOf(49));
    }

    @Override
    public void showPreOrderNotAcceptedDialog() {
        final PreOrderNotAcceptedDialog preOrderNotAcceptedDialog = PreOrderNotAcceptedDialog.newInstance();
        preOrderNotAcceptedDialog.setTargetFragment(CheckOutFragment.this, 0);
        preOrderNotAcceptedDialog.show(getActivity().getSupportFragmentManager(),
                String.valueOf(79));
    }

    /**
     * Reuses an existing dialog; otherwise it builds one on the host activity with the progress
     * theme. It is non-cancelable, so only cancelProgressDialog or the loading observer closes it.
     */
    @Override
    public void showProgressDialog() {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(CheckOutFragment.this.getActivity(),
                        R.style.ProgressDialogTheme);
            }
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Swaps in the custom layout after show, so the dialog displays that layout instead of
            // the default one.
            progressDialog.setContentView(R.layout.common_progressdialog);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRepeatOrder(RecentlyOrderedDialogListener listener) {
        // Uses the child fragment manager and the class's simple name as the tag, unlike the other
        // dialogs, which use the activity's manager.
        new RecentlyOrderedDialog(listener).show(getChildFragmentManager(), RecentlyOrderedDialog.class.getSimpleName());
    }

    @Override
    public void showRequiresCallDialog() {
        showMessageError(getString(R.string.checkout_online_payment_requires_call));
    }

    @Override
    public void showRestaurantClosedDialog() {
        // Confirm goes to gotoShopList and dismiss goes to rstClosedModalClosed. The presenter is
        // told the modal loaded right after show is called.
        new RestaurantClosedDialog().build(getContext(), this::gotoShopList, () -> this.rstClosedModalClosed())
                .show(getActivity().getSupportFragmentManager(), String.valueOf(54));
        presenter.modalLoadedRstClosed();
    }

    @Override
    public void showRestaurantOpensLaterDialog() {
        final RestaurantOpensLaterDialog restaurantOpensLaterDialog = RestaurantOpensLaterDialog.newInstance();
        restaurantOpensLaterDialog.setTargetFragment(CheckOutFragment.this, 0);
        restaurantOpensLaterDialog.show(getActivity().getSupportFragmentManager(),
                String.valueOf(81));
    }

    @Override
    public void showSendOrder(boolean pSuccess) {
        executeCallBack(() -> {
            callback.showSendOrder(pSuccess);
        });
    }

    @Override
    public void showSendOrderWarningDialog() {
        WarningDialog.newInstance(getString(R.string.checkout_online_payment_not_authorized))
                .show(getFragmentManager(), String.valueOf(60));
    }

    @Override
    public void showStampsFailedDialog() {
        showMessageError(
                getString(R.string.stamps_free_flow_stampsFailTitle) + "\n" + getString(R.string.stamps_free_flow_stampsFailMessage));
    }

    @Override
    public void showTermsAndConditionsNotification() {
        // Dismisses the spinner before passing the notice to the host, so the two do not overlap.
        cancelProgressDialog();
        executeCallBack(() -> callback.showTermsAndConditionsNotification());
    }

    @Override
    public void showTrustScoreDialog() {
        showOnlinePaymentSuggestDialog(false);
    }

    @Override
    public void showVoucherWalletActivity() {
        // Also reached from addVoucher. It uses callback without the executeCallBack guard, so it
        // requires an attached host.
        callback.goToVoucherWallet();
    }

    @Override
    public void startPreOrderDeliveryTime(DeliveryDate deliveryDate) {
        // Sends the presenter's current checkout event along with the date so the view model can
        // start the delivery-time request.
        moduleCheckoutVM.startDeliveryTimes(deliveryDate, presenter.getCheckoutEvent());
    }

    @Override
    public void termsAndConditionsClicked(final TermsAndConditionsModel termsAndConditionsModel) {
        navigationUtils.gotoWebView(getActivity(),
                getContext().getResources().getString(R.string.terms_and_conditions_title),
                "https://static.example/terms/" + termsAndConditionsModel.getUrlTerms());
    }

    @Override
    public void updateCheckoutTicketSection() {
        // This fragment serves as both ticket and detail row handler, and editPayment is the
        // action for the edit row.
        moduleCheckoutVM.buildTicketConfiguration(this, this, () -> editPayment());
    }

    @Override
    public void updateViewModel() {
        presenter.updateViewModel();
    }

    @Override
    protected CheckOutContract.Presenter getPresenter() {
        // Used by the service-error retry lambdas so they go through the presenter contract.
        return presenter;
    }
    /**
     * Intentionally empty; this view does not react to this error.
     */
    @Override
    public void processUnavailableError() { }

}
