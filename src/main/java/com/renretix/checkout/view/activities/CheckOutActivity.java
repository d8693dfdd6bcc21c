/*
 * Hosts the checkout screen: it wires the toolbar, the confirm and add-more buttons, the tooltip
 * anchor and the error view around a CheckOutFragment, and it forwards button clicks and activity
 * results to that fragment. Collaborators come from Koin in the constructor, and the view model
 * and pick-up view are resolved lazily on first use. The comeFromShopDetail flag is read from the
 * saved state or the intent, and it decides whether back goes to the cart or to the previous
 * screen. An activity result sets hasActivityResult, and onPostResume reads it to refresh the
 * fragment's view model. When no shop is selected, the screen finishes and opens the shop list.
 */
package com.renretix.checkout.view.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.renretix.baseui.components.tooltip.Tooltip;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.dialogs.TwoButtonDialogInteraction;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.checkout.R;
import com.renretix.checkout.businesslogic.handlers.CheckoutNavigationHelper;
import com.renretix.checkout.businesslogic.presenters.CheckOutPresenter;
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.checkout.view.customviews.error.ErrorView;
import com.renretix.checkout.view.customviews.error.ErrorViewContract;
import com.renretix.checkout.view.extensions.ErrorPreOrderTimeSlotFullDialogInteraction;
import com.renretix.checkout.view.extensions.InteractionsCallback;
import com.renretix.checkout.view.fragments.CheckOutFragment;
import com.renretix.checkout.view.helpers.DeliveryTimeUiMessageHelper;
import com.renretix.commons.flows.shopping.pickup.PickUpView;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.koin.KoinSupport;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.shopping.Shop;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class CheckOutActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick,
        InteractionsCallback,
        ErrorViewContract,
        ErrorPreOrderTimeSlotFullDialogInteraction, TwoButtonDialogInteraction {

    /**
     * Passed to Tooltip.dismissAfter, so the terms tooltip closes on its own because touches do
     * not dismiss it.
     */
    public static final int DISMISS_AFTER_TIME = 3000;
    /**
     * Passed to Tooltip.animate as the length of the fade.
     */
    public static final int DURATION_TOOLTIP_VISIBILITY = 300;
    private CheckOutFragment fragment;
    private Button buttonConfirmOrder;
    private Button buttonAddMore;
    private Session session;
    private CheckoutNavigationHelper checkoutNavigationHelper;
    private Lazy<CheckOutViewModel> checkOutViewModel;
    private CheckOutPresenter checkOutPresenter;
    private CustomPrimaryToolbar customPrimaryToolbar;
    private View tooltipReference;
    private ErrorView errorView;
    private CheckoutStateRepository checkoutStateRepository;
    /**
     * Set by showOnlyOnlinePaymentMethods and written to the repository by onPositiveClick, so it
     * stays null until a warning dialog has been shown.
     */
    @Nullable
    private DeliveryType deliveryType;
    private VoucherFlows voucherFlows;
    private Lazy<PickUpView> pickUpView;
    /**
     * Set when onActivityResult accepts a result and cleared at the end of onPostResume, so each
     * accepted result triggers at most one view-model refresh.
     */
    private boolean hasActivityResult;
    /**
     * True when checkout was opened from the shop shelve detail; onBackPressed then uses the
     * default back behaviour instead of opening the cart.
     */
    private boolean comeFromShopDetail;
    /**
     * Origin tag passed to the payment-method and coupon flows.
     */
    private static final String CHECKOUT_ORIGIN = "checkout";

    /**
     * Default constructor for CheckOutActivity.
     */
    public CheckOutActivity() {
        // Dependencies are looked up in the constructor, before onCreate runs; the view model and
        // the pick-up view are Lazy and are only resolved on their first getValue call.
        comeFromShopDetail = false;
        session = KoinJavaComponent.get(Session.class);
        checkoutNavigationHelper = KoinJavaComponent.get(CheckoutNavigationHelper.class);
        checkOutViewModel = KoinSupport.viewModel(this, CheckOutViewModel.class);
        checkOutPresenter = KoinJavaComponent.get(CheckOutPresenter.class);
        checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
        voucherFlows = KoinJavaComponent.get(VoucherFlows.class);
        pickUpView = KoinJavaComponent.inject(PickUpView.class);
    }

    /**
     * Mixes result-code and request-code checks: it is true for RESULT_OK, 6 or 105 as the result,
     * or 11, 31 or 48 as the request. For example, request 48 (delivery time) that comes back with
     * RESULT_CANCELED still counts as handled.
     */
    private boolean hasHandledResult(int resultCode, int requestCode) {
        return resultCode == Activity.RESULT_OK || resultCode == 6 || requestCode == 11 || requestCode == 31 || resultCode == 105
                || requestCode == 48;
    }

    /**
     * Executed on Back pressed.
     */
    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected CheckOutPresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
    }

    @Override
    public void onPositiveClick() {
        // Stores the delivery type saved by showOnlyOnlinePaymentMethods before opening payment
        // methods, so the payment screen can read it from the shared repository.
        checkoutStateRepository.setSelectedDeliveryType(deliveryType);
        navigationUtils.gotoPaymentMethods(this, false, CHECKOUT_ORIGIN);
    }

    @Override
    public void onNegativeClick() {
        // NA
    }

    @Override
    public void onDialogAction() {
        goToCurrentVertical();
    }

    @Override
    public void showOnlyOnlinePaymentMethods(@NonNull final DeliveryType deliveryType, boolean isDeliveryWarning) {
        // Kept so that onPositiveClick of the resulting dialog can commit it later.
        this.deliveryType = deliveryType;
        PickUpView value = this.pickUpView.getValue();
        if (isDeliveryWarning) {
            // The delivery-warning dialog gets a no-op callback; the online-payment dialog gets
            // none.
            value.showWarningDeliveryPaymentDialog(getSupportFragmentManager(), () -> Unit.INSTANCE);
        } else {
            value.showWarningOnlinePaymentDialog(getSupportFragmentManager());
        }
    }

    @Override
    public void goToVoucherWallet() {
        voucherFlows.gotoCheckoutCoupons(this, CHECKOUT_ORIGIN);
    }

    @Override
    public void onCheckOutSuccessful(boolean wasCreditCardAdded) {
        buttonConfirmOrder.setText(getString(R.string.checkout_mat_error));
        navigationUtils.gotoCheckoutSuccessful(this, wasCreditCardAdded, false);
    }

    @Override
    public void hideErrorView() {
        errorView.hide();
    }

    @Override
    public void showErrorView(@NotNull ErrorDataConfig errorDataConfig) {
        errorView.buildViewByErrorDataConfig(errorDataConfig).show();
    }

    /**
     * Executed on onCreate event.
     *
     * @param savedInstanceState Bundle with retained data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, ahead of the base class's own creation work.
        BaseInitializedActivity.Companion.setUseLightMode(true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.checkout_main_activity);

        customPrimaryToolbar = findViewById(R.id.custom_toolbar_primary);
        buttonConfirmOrder = findViewById(R.id.button_confirm_order);
        buttonAddMore = findViewById(R.id.button_add_more);
        tooltipReference = findViewById(R.id.tooltipReference);
        errorView = findViewById(R.id.errorView);
        buttonConfirmOrder.setOnClickListener(this::onSendOrderClick);
        buttonAddMore.setOnClickListener(this::onMinimumOrderNotReachClick);

        // Observers are registered before the fragment is added; finish() inside
        // validateCheckoutNotEmpty only schedules teardown, so the rest of onCreate still runs
        // when no shop is selected.
        initViewModel();
        validateCheckoutNotEmpty();

        customPrimaryToolbar.setTitle(getResources().getString(R.string.checkout_title));
        customPrimaryToolbar.setNavigationClickListener(this);
        boolean savedInstanceStateNotEmpty = savedInstanceState != null;

        Intent intent = getIntent();
        // A restored instance takes the flag it saved in onSaveInstanceState; a fresh launch reads
        // the same key from the intent and defaults to false.
        if (savedInstanceStateNotEmpty) {
            comeFromShopDetail = savedInstanceState.getBoolean("comeFromShopShelveDetail");
        } else {
            comeFromShopDetail = intent.getBooleanExtra("comeFromShopShelveDetail", false);
        }
        // A new fragment is created on each onCreate, and it is told whether this is a restore.
        fragment = CheckOutFragment.newInstance(savedInstanceStateNotEmpty);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                fragment,
                R.id.fragment_container);
    }

    private void goToCurrentVertical() {
        try {
            // A missing selected shop throws here and falls through to the shop list; any other
            // NullPointerException inside the deep-link call does the same.
            String id = checkoutStateRepository.getSelectedShop().getBusinessTypeId();
            checkoutNavigationHelper.toVerticalUsingDeepLink(this, id);
        } catch (NullPointerException nullPointerException) {
            navigationUtils.gotoShopList(this);
        }
    }

    private void initViewModel() {
        // Each delivery-time request from the view model opens DeliveryTimeActivity with request
        // code 48, which hasHandledResult always accepts. Pre-order is enabled only when a shop is
        // selected and willOpenLater returns true.
        checkOutViewModel.getValue().getSelectedTime().observe(this, deliveryTimeInfoPair -> {
            Shop selectedShop = checkoutStateRepository.getSelectedShop();
            CheckoutEvent originEvent = deliveryTimeInfoPair.getSecond();
            boolean preOrderEnabled = selectedShop != null && selectedShop.willOpenLater();
            startActivityForResult(DeliveryTimeActivity.getStartIntent(this, deliveryTimeInfoPair.getFirst(), originEvent, preOrderEnabled), 48);
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_change);
            checkOutPresenter.trackPreOrderLoaded(deliveryTimeInfoPair.getFirst());
        });
        checkOutViewModel.getValue().getError().observe(this, deliveryTimeType -> {
            // Only two error types produce UI: a modal when no delivery time exists at all, and a
            // toast anchored on the confirm button when the chosen time is unavailable. Any other
            // type is ignored.
            switch (deliveryTimeType) {
                case NO_DELIVERY_TIME_AVAILABLE:
                    DeliveryTimeUiMessageHelper.showModelMessage(this, getSupportFragmentManager(), false);
                    break;
                case NO_SELECTED_TIME_AVAILABLE:
                    DeliveryTimeUiMessageHelper.showToastMessage(this, buttonConfirmOrder, R.string.text_error_delivery_time_unavaiable);
                    break;
                default:
                    break;
            }
        });
    }

    public void onSendOrderClick(View view) {
        if (fragment != null) {
            fragment.sendOrderClick();
        }
    }

    @Override
    public void showTermsAndConditionsNotification() {
        showTooltip(R.string.termsAndConditionsNotification);
    }

    private void showTooltip(@StringRes int resId) {
        new Tooltip(this)
                .anchor(tooltipReference, Tooltip.Position.TOP)
                .content(getResources().getString(resId))
                .animate(Tooltip.Animation.FADE, DURATION_TOOLTIP_VISIBILITY)
                .dismissAfter(DISMISS_AFTER_TIME)
                .wrapContent(false)
                .noTip()
                .setColor(R.color.error)
                .dismissOnTouch(false)
                .show();
    }

    public void onMinimumOrderNotReachClick(View view) {
        if (fragment != null) {
            fragment.onMinimumOrderNotReachClick();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Voucher and wallet state are cleared on every back path, including the toolbar and
        // home-button routes that call this method.
        checkoutStateRepository.clearVoucher();
        checkOutPresenter.clearWalletState();
        if (!comeFromShopDetail) {
            // In this branch comeFromShopDetail is always false, so the cart is opened with false
            // for both flags and this activity is closed.
            navigationUtils.gotoCartActivity(this, false, comeFromShopDetail);
            finish();
        } else {
            super.onBackPressed();
        }
        // Applied after both branches, so either exit slides out to the right.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Accepted results mark the screen for a refresh in onPostResume; RESULT_CANCELED results
        // that are not accepted are still forwarded but cause no refresh. All other results are
        // dropped, and the base implementation is not called.
        if (hasHandledResult(resultCode, requestCode)) {
            hasActivityResult = true;
            fragment.onActivityResult(requestCode, resultCode, intent);

        } else if (resultCode == Activity.RESULT_CANCELED) {
            fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("comeFromShopShelveDetail", comeFromShopDetail);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // When the selected shop is gone, the screen finishes and returns before the refresh, and
        // hasActivityResult keeps its value.
        if (validateCheckoutNotEmpty()) {
            return;
        }

        if (hasActivityResult) {
            if (fragment != null) {
                fragment.updateViewModel();
            }
        }
        // Reset even when the fragment is null, so a pending refresh is not retried.
        hasActivityResult = false;
    }

    private boolean validateCheckoutNotEmpty() {
        // Returns true when it has started leaving the screen; callers use this to skip further
        // work.
        if (checkoutStateRepository.getSelectedShop() == null) {
            finish();
            navigationUtils.gotoShopList(this);
            return true;
        }
        return false;
    }

    @Override
    public void showSendOrder(boolean isCheckoutFormCompleted) {
        // Exactly one of the two buttons is visible. INVISIBLE keeps the hidden button's layout
        // space, so the bar does not resize.
        if (isCheckoutFormCompleted) {
            buttonConfirmOrder.setVisibility(View.VISIBLE);
            buttonAddMore.setVisibility(View.INVISIBLE);
        } else {
            buttonConfirmOrder.setVisibility(View.INVISIBLE);
            buttonAddMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackToVertical() {
        goToCurrentVertical();
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

}
