/*
 * Runs the checkout screen. It inflates the checkout layout and adds a CheckOutFragment, then
 * passes activity results, send-order clicks and minimum-order clicks on to that fragment.
 * Checkout state is shared through CheckoutStateRepository. When that state has no selected shop,
 * the activity finishes and opens the shop list, both on create and after each resume. LiveData
 * from CheckOutViewModel opens the delivery-time picker or shows delivery-time errors, and a
 * navigation observer on PlusCheckOutManager opens the Plus status screen. The joker time bar
 * starts on create and again after each activity result, and a finished joker event leads to the
 * joker exit screen.
 */
package com.renretix.activities.checkout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.renretix.R;
import com.renretix.activities.RenreTix;
import com.renretix.baseui.components.tooltip.Tooltip;
import com.renretix.baseui.components.views.CustomPrimaryToolbar;
import com.renretix.baseui.deprecated.navigation.NavigationEvent;
import com.renretix.baseui.deprecated.view.BaseMVPActivity;
import com.renretix.baseui.dialogs.TwoButtonDialogInteraction;
import com.renretix.baseui.utils.view.ActivityUtils;
import com.renretix.baseui.views.BaseInitializedActivity;
import com.renretix.baseui.views.EventBusRegistration;
import com.renretix.checkout.businesslogic.handlers.CheckoutNavigationHelper;
import com.renretix.checkout.businesslogic.tracking.CheckoutEvent;
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel;
import com.renretix.checkout.view.activities.DeliveryTimeActivity;
import com.renretix.checkout.view.customviews.error.ErrorDataConfig;
import com.renretix.checkout.view.customviews.error.ErrorViewContract;
import com.renretix.checkout.view.extensions.ErrorPreOrderTimeSlotFullDialogInteraction;
import com.renretix.checkout.view.extensions.InteractionsCallback;
import com.renretix.checkout.view.helpers.DeliveryTimeUiMessageHelper;
import com.renretix.commons.flows.shopping.pickup.PickUpView;
import com.renretix.commons.flows.vouchers.VoucherFlows;
import com.renretix.databinding.CheckoutActivityBinding;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.koin.KoinSupport;
import com.renretix.models.models.Session;
import com.renretix.models.models.joker.JokerFlow;
import com.renretix.models.models.payment.DeliveryType;
import com.renretix.models.models.shopping.Shop;
import com.renretix.ncr.joker.JokerEvent;
import com.renretix.ncr.joker.JokerHandler;
import com.renretix.presenters.checkout.CheckOutPresenter;
import com.renretix.presenters.checkout.PlusCheckOutManager;
import com.renretix.presenters.checkout.PlusCheckOutViewModel;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;
import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class CheckOutActivity extends BaseMVPActivity implements CustomPrimaryToolbar.CustomPrimaryToolbarNavigationClick, InteractionsCallback, ErrorViewContract, EventBusRegistration,
        ErrorPreOrderTimeSlotFullDialogInteraction, TwoButtonDialogInteraction {

    /**
     * Delay in milliseconds before the confirm button is enabled again after a send-order click.
     */
    public static final int SEND_BUTTON_TIMER = 1000;
    /**
     * Times in milliseconds used by showTooltip: how long the error tooltip stays up, and how long
     * its fade animation takes.
     */
    public static final int DISMISS_AFTER_TIME = 3000;
    public static final int DURATION_TOOLTIP_VISIBILITY = 300;
    /**
     * Origin tag passed to the payment-methods, coupon-wallet and Plus-status screens.
     */
    private static final String CHECKOUT_ORIGIN = "checkout";

    /**
     * Set by showOnlyOnlinePaymentMethods and written to the repository only in onPositiveClick,
     * so it stays null until a warning has been shown.
     */
    @Nullable
    private DeliveryType deliveryType;
    /**
     * Decides back behaviour. False opens the cart and finishes this activity, while true uses the
     * default back handling. It is read from the saved state bundle when there is one, otherwise
     * from the launch intent.
     */
    private boolean comeFromShopDetail = false;
    private Session session = KoinJavaComponent.get(Session.class);
    private CheckoutNavigationHelper checkoutNavigationHelper = KoinJavaComponent.get(CheckoutNavigationHelper.class);
    private Lazy<CheckOutViewModel> checkOutViewModel = KoinSupport.viewModel(this, CheckOutViewModel.class);
    private CheckOutPresenter checkOutPresenter = KoinJavaComponent.get(CheckOutPresenter.class);
    /**
     * Set when a result that needs a refresh arrives. onPostResume uses it to refresh the
     * fragment's view model once, then resets it.
     */
    private boolean hasActivityResult;
    private CheckoutStateRepository checkoutStateRepository = KoinJavaComponent.get(CheckoutStateRepository.class);
    private VoucherFlows voucherFlows = KoinJavaComponent.get(VoucherFlows.class);
    private Lazy<PlusCheckOutManager> plusCheckOutManagerLazy = KoinJavaComponent.inject(PlusCheckOutManager.class);
    private PlusCheckOutViewModel plusCheckOutViewModel = KoinJavaComponent.get(PlusCheckOutViewModel.class);
    private Lazy<PickUpView> pickUpView = KoinJavaComponent.inject(PickUpView.class);
    private JokerHandler jokerHandler = KoinJavaComponent.get(JokerHandler.class);
    private CheckoutActivityBinding binding;
    /**
     * Created in onCreate. The click handlers null-check it before forwarding.
     */
    private CheckOutFragment fragment;

    /**
     * super is not called, so results go straight to the fragment. Results that hasHandledResult
     * accepts also mark the model for a refresh in onPostResume. Cancelled results are forwarded
     * without that mark, and any other result is not forwarded. The joker bar is restarted in
     * every case.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (hasHandledResult(resultCode, requestCode)) {
            hasActivityResult = true;
            this.fragment.onActivityResult(requestCode, resultCode, intent);
        } else if (resultCode == RESULT_CANCELED) {
            this.fragment.onActivityResult(requestCode, resultCode, intent);
        }
        this.jokerHandler.startJoker(this.binding.jokerTimeBar, this.binding.jokerTimeBarVariation);
    }

    // Result and request codes after which the checkout model must be refreshed
    private boolean hasHandledResult(final int resultCode, final int requestCode) {
        // One match is enough. For example, RESULT_OK from any request counts, and request 48, the
        // delivery-time picker started in initViewModel, counts even when cancelled.
        return resultCode == RESULT_OK || resultCode == 6 || requestCode == 11
                || requestCode == 31 || resultCode == 105
                || requestCode == 48;
    }

    @Override
    public void onNavigationIconClick() {
        onBackPressed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the launch intent extra read in onCreate, so the back behaviour
        // survives recreation.
        outState.putBoolean("comeFromShopShelveDetail", this.comeFromShopDetail);
    }

    /**
     * Android delivers onActivityResult before the activity resumes, so the flag is already set
     * here. The refresh and the flag reset happen only while a shop is still selected.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (!validateCheckoutNotEmpty()) {
            if (hasActivityResult) {
                if (this.fragment != null) {
                    fragment.updateViewModel();
                }
            }
            hasActivityResult = false;
        }
    }

    /**
     * This activity calls checkOutPresenter directly; the base-class accessor returns null.
     */
    @Override
    protected CheckOutPresenter getPresenter() {
        return null;
    }

    @Override
    public void initializeInjector() {
        ((RenreTix) getApplication()).getDaggerWrapper().getUiComponent().inject(this);
    }

    @Override
    public void onNegativeClick() {
    }

    /**
     * Stores the delivery type last set by showOnlyOnlinePaymentMethods, which may still be null,
     * and then opens payment methods.
     */
    @Override
    public void onPositiveClick() {
        checkoutStateRepository.setSelectedDeliveryType(deliveryType);
        navigationUtils.gotoPaymentMethods(this, false, CHECKOUT_ORIGIN);
    }

    public void onMinimumOrderNotReachClick(View view) {
        if (fragment != null) {
            fragment.onMinimumOrderNotReachClick();
        }
    }

    /**
     * Disables the confirm button and sends the order through the fragment, then enables the
     * button again after SEND_BUTTON_TIMER milliseconds. The timer task runs off the UI thread, so
     * the button change is posted with runOnUiThread. The task then cancels its own Timer so that
     * thread can end.
     */
    public void onSendOrderClick(View view) {
        if (fragment != null) {
            binding.buttonConfirmOrder.setEnabled(false);
            fragment.sendOrderClick();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() ->
                            binding.buttonConfirmOrder.setEnabled(true)
                    );
                    timer.cancel();
                }
            }, SEND_BUTTON_TIMER);
        }
    }

    /**
     * When the session holds joker offers and the joker flow has already finished, this is handled
     * the same way as a posted finish event.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (this.session.getJokerOffersResult() != null && JokerFlow.Companion.isFinished()) {
            onJokerEvent(new JokerEvent(JokerFlow.Companion.isFinished()));
        }
    }

    @Override
    public void onBackToVertical() {
        goToCurrentVertical();
    }

    @Override
    public void onDialogAction() {
        goToCurrentVertical();
    }

    /**
     * Deep-links to the vertical for the selected shop's business type. Any NullPointerException,
     * such as when no shop is selected, falls back to the shop list.
     */
    private void goToCurrentVertical() {
        try {
            String businessType = checkoutStateRepository.getSelectedShop().getBusinessTypeId();
            checkoutNavigationHelper.toVerticalUsingDeepLink(this, businessType);
        } catch (NullPointerException e) {
            navigationUtils.gotoShopList(this);
        }
    }

    /**
     * Both observers are tied to this activity's lifecycle. A selected-time pair carries the time
     * first and the tracking event second. A shop that will open later turns the picker into a
     * pre-order picker, and request code 48 is one that hasHandledResult treats as needing a
     * refresh.
     */
    private void initViewModel() {
        checkOutViewModel.getValue().getSelectedTime().observe(this, pair -> {
            Shop shop = checkoutStateRepository.getSelectedShop();
            CheckoutEvent trackEvent = pair.getSecond();
            boolean isPreOrder = shop != null && shop.willOpenLater();
            startActivityForResult(DeliveryTimeActivity.getStartIntent(this, pair.getFirst(), trackEvent, isPreOrder), 48);
            overridePendingTransition(R.anim.slide_in_up, R.anim.no_change);
            checkOutPresenter.trackPreOrderLoaded(pair.getFirst());
        });

        // Only two error kinds produce UI: no delivery time at all shows a modal, and no
        // selectable time shows a toast anchored to the confirm button. Every other kind is
        // ignored.
        checkOutViewModel.getValue().getError().observe(this, it -> {
            switch (it) {
                case NO_DELIVERY_TIME_AVAILABLE:
                    DeliveryTimeUiMessageHelper.showModelMessage(this, getSupportFragmentManager(), false);
                    break;
                case NO_SELECTED_TIME_AVAILABLE:
                    DeliveryTimeUiMessageHelper.showToastMessage(this, binding.buttonConfirmOrder, R.string.text_error_delivery_time_unavaiable);
                    break;
                default:
                    break;
            }
        });
        setPlusNavigationObserver();
    }

    @Override
    public void goToVoucherWallet() {
        this.voucherFlows.gotoCheckoutCoupons(this, CHECKOUT_ORIGIN);
    }

    @Override
    public void onCheckOutSuccessful(boolean isOnline) {
        binding.buttonConfirmOrder.setText(getString(R.string.checkout_mat_error));
        navigationUtils.gotoCheckoutSuccessful(this, isOnline, false);
    }

    /**
     * The confirm button and the add-more button swap in one place. INVISIBLE keeps the layout
     * space of whichever is hidden.
     */
    @Override
    public void showSendOrder(boolean show) {
        if (show) {
            binding.buttonConfirmOrder.setVisibility(View.VISIBLE);
            binding.buttonAddMore.setVisibility(View.INVISIBLE);
        } else {
            binding.buttonConfirmOrder.setVisibility(View.INVISIBLE);
            binding.buttonAddMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BaseInitializedActivity.Companion.setUseLightMode(true);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_activity);
        // Observers are registered before the empty check, so they exist even when that check
        // finishes the activity.
        initViewModel();

        // The return value is ignored here. finish() only takes effect after onCreate returns, so
        // the screen is still built.
        validateCheckoutNotEmpty();
        binding.customToolbarPrimary.setTitle(getResources().getString(R.string.checkout_title));
        binding.customToolbarPrimary.setNavigationClickListener(this);

        Intent intent = getIntent();
        // A non-null saved state means the activity is being recreated. The back flag then comes
        // from the bundle written in onSaveInstanceState.
        boolean recreatedFromCrash = savedInstanceState != null;
        if (recreatedFromCrash) {
            this.comeFromShopDetail = savedInstanceState.getBoolean("comeFromShopShelveDetail");
        } else {
            this.comeFromShopDetail = intent.getBooleanExtra("comeFromShopShelveDetail", false);
        }

        // The fragment is told whether this is a recreation.
        this.fragment = CheckOutFragment.newInstance(recreatedFromCrash);
        ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), this.fragment, com.mobmedianet.appetito24.R.id.fragment_container);
        this.loadJoker();
    }

    private void loadJoker() {
        jokerHandler.startJoker(binding.jokerTimeBar, binding.jokerTimeBarVariation);
    }

    /**
     * Only navigation code 0 is acted on, and it opens the Plus status screen through the view
     * model's navigation utils. Other codes are ignored.
     */
    private void setPlusNavigationObserver() {
        Observer<NavigationEvent<?>> navigationObserver = event -> {
            if (event.getCode() == 0) {
                this.plusCheckOutViewModel.navigationUtils.gotoPlusStatusActivity(this, CHECKOUT_ORIGIN);
            }
        };
        plusCheckOutManagerLazy.getValue().addNavigationObserver(this, navigationObserver);
    }

    /**
     * Shows a red tooltip above tooltipReference. It fades over DURATION_TOOLTIP_VISIBILITY
     * milliseconds, ignores touches, and closes itself after DISMISS_AFTER_TIME milliseconds.
     */
    private void showTooltip(@StringRes int msg) {
        new Tooltip(this)
                .anchor(binding.tooltipReference, Tooltip.Position.TOP)
                .content(getResources().getString(msg))
                .animate(Tooltip.Animation.FADE, DURATION_TOOLTIP_VISIBILITY)
                .dismissAfter(DISMISS_AFTER_TIME)
                .wrapContent(false)
                .noTip()
                .setColor(R.color.error)
                .dismissOnTouch(false)
                .show();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    /**
     * Voucher and wallet state are cleared on every exit. Without a shop-detail origin the cart
     * opens and this activity finishes, and the flag passed to the cart is always false on that
     * path. Otherwise the default back handling runs. Both paths play the slide-out animation.
     */
    @Override
    public void onBackPressed() {
        this.checkoutStateRepository.clearVoucher();
        this.checkOutPresenter.clearWalletState();
        if (!this.comeFromShopDetail) {
            navigationUtils.gotoCartActivity(this, false, this.comeFromShopDetail);
            finish();
        } else {
            super.onBackPressed();
        }
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    /**
     * The toolbar home item goes through onBackPressed, so it gets the same clean-up.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when no shop is selected, after finishing and opening the shop list.
     * onPostResume uses true to skip its refresh.
     */
    private boolean validateCheckoutNotEmpty() {
        if (this.checkoutStateRepository.getSelectedShop() == null) {
            this.finish();
            this.navigationUtils.gotoShopList(this);
            return true;
        }
        return false;
    }

    @Override
    public void showTermsAndConditionsNotification() {
        showTooltip(R.string.termsAndConditionsNotification);
    }

    /**
     * Only remembers the delivery type here; it reaches the repository in onPositiveClick.
     * Delivery shows the delivery-payment warning with a callback that does nothing, and pick-up
     * shows the online-payment warning.
     */
    @Override
    public void showOnlyOnlinePaymentMethods(@NonNull DeliveryType deliveryType, boolean isDelivery) {
        this.deliveryType = deliveryType;
        PickUpView pickUp = pickUpView.getValue();
        if (isDelivery) {
            pickUp.showWarningDeliveryPaymentDialog(getSupportFragmentManager(), () -> Unit.INSTANCE);
        } else {
            pickUp.showWarningOnlinePaymentDialog(getSupportFragmentManager());
        }
    }

    /**
     * EventBus delivers this on the main thread, and onResume also calls it directly. Only a
     * finish event acts: it opens the joker exit screen tagged with this class's simple name and
     * hides both joker bars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJokerEvent(final JokerEvent event) {
        if (event.getFinish()) {
            this.navigationUtils.gotoJokerExit(this, true, CheckOutActivity.class.getSimpleName());
            jokerHandler.hideJoker(binding.jokerTimeBar, binding.jokerTimeBarVariation);
        }
    }

    @Override
    public void showErrorView(@NotNull ErrorDataConfig config) {
        binding.errorView.buildViewByErrorDataConfig(config).show();
    }

    @Override
    public void hideErrorView() {
        binding.errorView.hide();
    }
}
