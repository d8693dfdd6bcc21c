/*
 * Shows the list of payment methods for the user to pick from, and hands each list click, button
 * press and child-screen result to PaymentMethodsPresenter. The presenter answers through the View
 * callbacks, such as loadPayments, the select-button toggles, finishWithSuccess and the dialog and
 * bottom sheet methods. Intent extras read in onCreate set origin, comeFromShopDetail and the
 * rejected-card flags. These decide whether the cart skip action appears and where back, skip and
 * success lead. A Koin-provided PaymentState is the shared state consulted for the selected
 * method, wallet data, the QR flag and the navigation origin.
 */
package com.renretix.paymentmethods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.activities.checkout.deeplinks.CheckoutDeeplink;
import com.renretix.activities.dialogs.DeleteCreditCardDialog;
import com.renretix.baseui.components.layoutmanager.NpaLinearLayoutManager;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.PaymentWalletData;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodListAdapter;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodListClickListener;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WalletWarningWidgetVH;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.BasePaymentMethodListVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;
import com.renretix.paymentmethods.presenter.PaymentMethodsPresenter;
import com.renretix.paymentui.commons.PaymentChooserFlow;
import com.renretix.wallet.delivery.top_up.PaymentMethodBottomSheet;
import com.renretix.wallet.domain.entities.PMBottomSheetConfiguration;

import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class PaymentMethodsActivity extends BaseMVPActivity implements PaymentMethodsContract.View,
        PaymentMethodListClickListener, DeleteCreditCardDialog.OnDeleteCreditCardConfirmedListener,
        CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick,
        CustomPrimaryToolbar.CustomPrimaryToolbarActionButtonClick {

    @BindView(R.id.rvPaymentMethods)
    RecyclerView rvPaymentMethods;
    @BindView(R.id.btnApply)
    Button btnApply;
    @BindView(com.mobmedianet.appetito24.R.id.custom_primary_toolbar)
    CustomPrimaryToolbar customPrimaryToolbar;

    @BindView(R.id.flApplyButtonContainer)
    FrameLayout flApplyButtonContainer;

    @Inject
    PaymentMethodsPresenter presenter;
    @Inject
    PaymentMethodListAdapter paymentMethodListAdapter;

    /**
     * Kotlin Lazy resolves from Koin only on the first getValue(), so these can be field
     * initializers that run before onCreate.
     */
    private Lazy<PaymentChooserFlow> paymentChooserFlow = KoinJavaComponent.inject(PaymentChooserFlow.class);
    private Lazy<PaymentState> paymentState = KoinJavaComponent.inject(PaymentState.class);
    private Lazy<QuickVoucherMessageProvider> voucherTooltips = KoinJavaComponent.inject(QuickVoucherMessageProvider.class);
    /**
     * The sheet currently on screen is kept so showPMBottomSheet can dismiss it before opening
     * another one.
     */
    private PaymentMethodBottomSheet paymentMethodBottomSheet;
    private boolean comeFromShopDetail = false;
    /**
     * Set to true only in onCreate, when shouldShowRequiredScreen passes. While true, back presses
     * skip the presenter and result 143 leads back instead of to the presenter's cancel path.
     */
    private boolean goToCheckout;
    /**
     * Replaced in onCreate by the payment.origin extra. Every check compares it case-insensitively
     * with "cart".
     */
    private String origin = "";
    private boolean isCardRejected = false;
    private String rejectedReason;

    /**
     * Carries no extras, so onCreate falls back to false for both the shop-detail and
     * rejected-card flags.
     */
    public static Intent getIntent(final Activity context) {
        return new Intent(context, PaymentMethodsActivity.class);
    }

    /**
     * The keys match those read in onCreate. Passing true with an empty reason makes onCreate call
     * presenter.navigateToOnlinePayment straight away.
     */
    public static Intent getIntent(final Activity context, boolean isRejectedCard, @NonNull String rejectedCardReason) {
        Intent intent = new Intent(context, PaymentMethodsActivity.class);
        intent.putExtra("rejected.card", isRejectedCard);
        intent.putExtra("rejected.card.reason", rejectedCardReason);
        return intent;
    }

    /**
     * Backs the cart skip action. It cancels the card selection and clears the wallet state for
     * the origin and the QR code, then opens checkout. It tracks the omission and finishes, so
     * this screen leaves the back stack.
     */
    private void navigateToCheckout() {
        presenter.onCancelSelectCreditCard();
        presenter.clearWalletState(origin);
        presenter.clearQrCode();
        CheckoutDeeplink.goToCheckoutByDeeplink(this, comeFromShopDetail);
        presenter.trackPaymentMethodOmitted();
        finish();
    }

    private boolean shouldShowRequiredScreen(Intent intent) {
        // The null check comes before isCashType. All four conditions must hold: a selected cash
        // method, a non-null intent with extras, and "cash mandatory" set to true.
        return paymentState.getValue().getSelectedPaymentMethod() != null
                && paymentState.getValue().getSelectedPaymentMethod().isCashType()
                && intent != null
                && intent.getExtras() != null
                && intent.getBooleanExtra("cash mandatory", false);
    }

    private void showVoucherTooltips() {
        // The tooltip is anchored to the container around the apply button and placed above it.
        voucherTooltips.getValue().showToast(this, flApplyButtonContainer, QuickVoucherMessageProvider.ScreenReference.PAYMENT, QuickVoucherMessageProvider.Position.TOP);
    }


    @Override
    public void disableSelectButton() {
        // The background drawable changes together with the enabled state, so the button's look
        // matches whether it can be pressed.
        btnApply.setBackgroundResource(R.drawable.rounded_button_disabled);
        btnApply.setEnabled(false);
    }

    @Override
    public void enableSelectButton() {
        btnApply.setBackgroundResource(R.drawable.rounded_button_red);
        btnApply.setEnabled(true);
    }

    @Override
    public void deselectPaymentMethod() {}

    @Override
    public void finishWithSuccess() {
        // Closes the progress dialog opened by onApplyClicked, and RESULT_OK tells the caller a
        // method was chosen. Only a cart origin also tracks the choice and opens checkout before
        // finishing.
        cancelProgressDialog();
        setResult(RESULT_OK);
        if (origin.equalsIgnoreCase("cart")) {
            presenter.trackPaymentMethodSelected();
            CheckoutDeeplink.goToCheckoutByDeeplink(this, comeFromShopDetail);
        }
        finish();
    }

    @Override
    public void goToRequiredPaymentMethodFieldScreen() {
        navigationUtils.gotoPaymentMethodRequiredField(this, goToCheckout);
    }

    @Override
    public void initializeInjector() {
        RenreTix application = (RenreTix) getApplication();
        // The presenter and list adapter come from Dagger's UI component. This must have run
        // before onCreate, because presenter.start(this) and the click handlers dereference
        // presenter.
        application.getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void loadPayments(List<BasePaymentMethodListVM> paymentMethods, boolean pricesInfoWasAlreadyShownInCheckout) {
        // This activity is passed as the click listener, so the list's click callbacks land in the
        // onXClicked methods below. The layout manager is replaced on every call.
        paymentMethodListAdapter.initAdapter(paymentMethods, this, pricesInfoWasAlreadyShownInCheckout);
        rvPaymentMethods.setAdapter(paymentMethodListAdapter);
        rvPaymentMethods.setLayoutManager(new NpaLinearLayoutManager(this));
    }

    @Override
    public void navigateToCardChooser() {
        paymentChooserFlow.getValue().goToPaymentChooserActivity(this);
    }

    @Override
    public void navigateToCreditCardForm(PaymentMethod paymentMethod, boolean goToOnlinePayment) {
        navigationUtils.gotoCreditCardForm(this, paymentMethod, false, isCardRejected, false);
    }

    @Override
    public void onActionButtonClick() {
        navigateToCheckout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PaymentMethod paymentMethod = null;
        // The chosen method is read only when the result carries the
        // payment_method_online_selected extra, and its Edenred flag is passed on to the
        // presenter.
        if (data != null && data.getExtras() != null && data.getSerializableExtra("payment_method_online_selected") != null) {
            paymentMethod = (PaymentMethod) data.getSerializableExtra("payment_method_online_selected");
            presenter.setEdenred(paymentMethod.isEdenredType());
        }


        // Result codes 120 and 164 are checked on their own, whatever the requestCode, before the
        // RESULT_OK and RESULT_CANCELED branches below.
        if (120 == resultCode) {
            presenter.onMercadoPagoAddedSuccessFully(paymentMethod);
        } else if (164 == resultCode) {
            presenter.displayCustomForm();
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request codes 92 and 113 share one success handler.
                case 92:
                case 113:
                    presenter.onlinePaymentMethodAddedSuccess();
                    break;
                case 96:
                    presenter.onCardFormSuccess();
                    break;
                case 143:
                    if (goToCheckout) {
                        onBackPressed();
                    }
                    // With requestCode 143 and goToCheckout true, the screen first leaves and then
                    // receives false. With goToCheckout false and getUseQrCode false, it receives
                    // true.
                    presenter.requiredFieldSuccess(!paymentState.getValue().getUseQrCode() && !goToCheckout);
                    break;
                default:
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case 143:
                    // A cancelled required-field screen either leaves, when required by
                    // cash-mandatory entry, or lets the presenter undo the selection.
                    if(goToCheckout) {
                        onBackPressed();
                    } else {
                        presenter.requiredFieldCancelled();
                        deselectPaymentMethod();
                    }
                    break;
                default:
            }
        }
    }

    @Override
    public void onAddCreditCardClicked() {
        getPresenter().onAddCreditCardClicked();
    }

    @OnClick(R.id.btnApply)
    public void onApplyClicked() {
        // The progress dialog stays up until finishWithSuccess or showPMBottomSheet calls
        // cancelProgressDialog.
        showProgressDialog();
        getPresenter().onSelectClicked();
    }

    @Override
    public void onBackPressed() {
        // In the cash-mandatory flow (goToCheckout true) the presenter is not told about the
        // cancel.
        if (!goToCheckout) {
            getPresenter().onCancelSelectCreditCard();
            getPresenter().onBackPressed(origin);
        }
        // The cart is opened only when not coming from shop detail. That makes the
        // comeFromShopDetail argument always false here, and super.onBackPressed then closes this
        // screen.
        if (!comeFromShopDetail && origin.equalsIgnoreCase("cart")) {
            navigationUtils.gotoCartActivityFromPayment(this, false, comeFromShopDetail);
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Light mode is set before super.onCreate so the base activity picks it up during its own
        // setup.
        BaseInitializedActivity.Companion.setUseLightMode(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);
        ButterKnife.bind(this);
        customPrimaryToolbar.setNavigationClickListener(this);
        // The presenter starts before the intent extras are read, so origin is still "" at that
        // point. PaymentState receives the real origin just after.
        presenter.start(this);
        Intent intent = getIntent();
        comeFromShopDetail = intent.getBooleanExtra("comeFromShopShelveDetail", false);
        origin = intent.getStringExtra("payment.origin");
        paymentState.getValue().setNavigationOrigin(origin);
        isCardRejected = intent.getBooleanExtra("rejected.card", false);
        rejectedReason = intent.getStringExtra("rejected.card.reason");

        // A cart origin gets the alternate title and a skip button that leads to
        // navigateToCheckout through onActionButtonClick.
        if (origin.equalsIgnoreCase("cart")) {
            customPrimaryToolbar.setActionButtonClickListener(this);
            customPrimaryToolbar.setTitle(getResources().getString(R.string.payment_methods_variation));
            customPrimaryToolbar.setVisibilityCustomActionButton(true, getResources().getString(R.string.skip));
        }
        // A rejected card with no reason, null or empty, goes straight to online payment.
        if (isCardRejected && (rejectedReason == null || rejectedReason.isEmpty())) {
            presenter.navigateToOnlinePayment();
        }
        if (shouldShowRequiredScreen(intent)) {
            goToCheckout = true;
            goToRequiredPaymentMethodFieldScreen();
        }
        showVoucherTooltips();
    }

    @Override
    public void onCreditCardClicked(PaymentMethodCCVM creditCardVM) {
        getPresenter().onOnlinePaymentClicked(creditCardVM);
    }

    @Override
    public void onDeleteCreditCardClicked(PaymentMethodCCVM creditCardVM) {
        getPresenter().onDeleteCreditCardClicked(creditCardVM);
    }

    @Override
    public void onDeleteCreditCardConfirmed() {
        presenter.onConfirmDeleteCreditCard();
    }

    @Override
    public void onDeliveryPaymentClicked(PaymentMethodDeliveryVM payment) {
        PaymentWalletData walletData = paymentState.getValue().getPaymentWalletData();
        // If the wallet balance is in use and wallet cash collection is off, a warning is shown
        // and the click never reaches the presenter. onEnterAmountClicked applies the same check.
        if (!walletData.getWalletCashCollection() && walletData.getUseWalletBalance()) {
            WalletWarningWidgetVH.showWarning(this, 0);
        } else {
            getPresenter().onDeliveryPaymentClicked(payment);
        }
    }

    @Override
    public void onEnterAmountClicked(PaymentMethodDeliveryVM payment) {
        PaymentWalletData walletData = paymentState.getValue().getPaymentWalletData();
        if (!walletData.getWalletCashCollection() && walletData.getUseWalletBalance()) {
            WalletWarningWidgetVH.showWarning(this, 0);
        } else {
            getPresenter().onEnterAmountClicked(payment);
        }
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public void onQRCodeClicked() {
        getPresenter().onQrCodeExperimentClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one after onCreate and each return from a
        // child screen.
        presenter.onlinePaymentMethodAddedSuccess();
    }

    @Override
    public void onWebPayClicked(WebPayVM webPayVM) {
        getPresenter().onWebPayClicked(webPayVM);
    }

    @Override
    public void reloadItem(int position) {
        // Passing a non-null payload makes RecyclerView rebind that row with payloads rather than
        // run a full rebind.
        paymentMethodListAdapter.notifyItemChanged(position, Unit.INSTANCE);
    }

    @Override
    public void scrollToSelectedItem(int index) {
        try {
            // getLayoutManager is null until loadPayments runs. The catch turns an early scroll
            // into a logged stack trace instead of a crash.
            rvPaymentMethods.getLayoutManager().scrollToPosition(index);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showDeleteCreditCardDialog() {
        DeleteCreditCardDialog dialog = DeleteCreditCardDialog.newInstance();
        // Confirming in the dialog calls back onDeleteCreditCardConfirmed, which asks the
        // presenter to delete the card.
        dialog.setOnDeleteCreditCardConfirmedListener(this);
        dialog.show(getSupportFragmentManager(), DeleteCreditCardDialog.TAG);
    }

    @Override
    protected PaymentMethodsContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onQRCodeClicked(PaymentMethodQRVM paymentMethodQRVM) {
        getPresenter().onQrCodeClicked(paymentMethodQRVM);
    }

    @Override
    public void showQRCodeDialog() {
        QRDialog dialog = QRDialog.Companion.newInstance();
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showPMBottomSheet(final PMBottomSheetConfiguration bsConfig) {
        // The pending progress dialog is closed, and any earlier sheet is dismissed so only one is
        // ever on screen.
        cancelProgressDialog();
        if (paymentMethodBottomSheet != null)
            paymentMethodBottomSheet.dismiss();

        paymentMethodBottomSheet = new PaymentMethodBottomSheet(PaymentMethodsActivity.this, R.style.CardsBottomSheetDialog, bsConfig);
        paymentMethodBottomSheet.show();
    }
}
