/*
 * Builds the view holders for each row type of the payment method list. Each create method
 * inflates a layout, or constructs a widget, against the parent ViewGroup and wraps it in the
 * matching holder. Shared checkout and payment state comes from lazily resolved Koin lookups.
 * Delivery holders are remembered so that the wallet header's switch can enable or disable them.
 * That header widget is built once and reused, and its checked LiveData writes the wallet-use flag
 * back into PaymentWalletData. setHasOnlinePayments must run before header cells are created for
 * the flag to reach them.
 */
package com.renretix.paymentmethods.paymentmethodlist.listitemhelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.renretix.R;
import com.renretix.baseui.components.tooltip.Tooltip;
import com.renretix.baseui.utils.ui.LayoutInflaterHelper;
import com.renretix.checkout.tracking.CheckOutTrackingWrapper;
import com.renretix.model.utils.CountryEnum;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.location.repositories.LocationDataRepository;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.models.payment.PaymentWalletData;
import com.renretix.payment.utils.PaymentMethodsUtils;
import com.renretix.paymentmethods.WalletWidgetInteractor;
import com.renretix.paymentmethods.paymentmethodlist.PaymentMethodItemClickListener;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.BasePaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodAddCCVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodCCVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodDeliveryVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodHeaderVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodHighRiskViewHolder;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.QRExperimentPaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.QRPaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WalletHeaderPaymentMethod;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WalletPaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WalletWarningWidgetVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WebPayVH;
import com.renretix.repository.verticaltext.VerticalTextManager;
import com.renretix.utils.imageloader.ImageLoader;
import com.renretix.wallet.delivery.checkout.PaymentMethodRadioButtonRowWidget;
import com.renretix.wallet.delivery.checkout.PaymentMethodWidget;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;

import static org.koin.java.KoinJavaComponent.get;
import static org.koin.java.KoinJavaComponent.inject;

public class PaymentMethodVHCreator {

    /**
     * These are resolved through Koin on the first getValue() call, so the creator can be built
     * before these dependencies exist.
     */
    private Lazy<CheckoutStateRepository> checkoutStateRepository = inject(CheckoutStateRepository.class);
    private Lazy<PaymentState> paymentState = inject(PaymentState.class);
    private Lazy<WalletWidgetInteractor> walletWidgetInteractorLazy = inject(WalletWidgetInteractor.class);
    private Lazy<LocationDataRepository> location = inject(LocationDataRepository.class);
    private LayoutInflaterHelper layoutInflaterHelper;
    private ImageLoader imageLoader;
    private VerticalTextManager verticalTextManager;
    private CheckOutTrackingWrapper checkOutTrackingWrapper;

    /**
     * Filled only by createDeliveryCell and read by the wallet switch observer, which toggles
     * every holder in it. Nothing in this class removes entries.
     */
    private List<PaymentMethodDeliveryVH> paymentMethodDeliveryList;
    /**
     * Created on the first createWalletHeaderWidget call. Later calls reuse and refresh this same
     * widget.
     */
    private PaymentMethodWidget paymentMethodWidget;
    /**
     * The observer currently attached to the widget's checked state. It is kept so that the next
     * header creation can detach it before attaching a new one.
     */
    private Observer<Boolean> paymentWidgetObserver;
    /**
     * Copied into each header holder when it is constructed. Changing it later does not affect
     * holders already built.
     */
    private boolean hasOnlinePayments;


    @Inject
    public PaymentMethodVHCreator(LayoutInflaterHelper layoutInflaterHelper, ImageLoader imageLoader, VerticalTextManager verticalTextManager) {
        this.layoutInflaterHelper = layoutInflaterHelper;
        this.imageLoader = imageLoader;
        this.verticalTextManager = verticalTextManager;
        // The tracking wrapper is resolved eagerly from Koin, unlike the lazy fields above.
        this.checkOutTrackingWrapper = get(CheckOutTrackingWrapper.class);
        this.paymentMethodDeliveryList = new ArrayList<>();
    }

    public BasePaymentMethodVH createAddCCButtonCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_add_cc_button, parent, false);
        showTooltipOnlinePayment(view, parent.getContext());
        // Both the tooltip check and this call dereference the selected shop, so one must already
        // be set in the checkout state.
        return new PaymentMethodAddCCVH(view, itemClickListener, verticalTextManager, this.checkoutStateRepository.getValue().getSelectedShop().getBusinessTypeId());
    }

    public BasePaymentMethodVH createAddCCCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_add_cc_cell, parent, false);
        showTooltipOnlinePayment(view, parent.getContext());
        // Same tooltip handling as the button variant, but the holder is built without the text
        // manager or the business type.
        return new PaymentMethodAddCCVH(view, itemClickListener);
    }

    public BasePaymentMethodVH createCreditCardCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_cc_cell, parent, false);
        return new PaymentMethodCCVH(view, imageLoader, itemClickListener, walletWidgetInteractorLazy.getValue());
    }

    public BasePaymentMethodVH createDeliveryCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_delivery_cell, parent, false);
        // The holder receives the payment state and the wallet interactor directly, so it can read
        // wallet data itself.
        PaymentMethodDeliveryVH paymentMethodDeliveryVH = new PaymentMethodDeliveryVH(view, itemClickListener, paymentState.getValue(), walletWidgetInteractorLazy.getValue());
        PaymentWalletData paymentWalletData = this.paymentState.getValue().getPaymentWalletData();
        // The row is disabled only when partial wallet payment is on, wallet balance is in use and
        // cash collection is off. For example, true, true, false gives !true || !true || false,
        // which is false, so the row is disabled. Every other combination enables it.
        paymentMethodDeliveryVH.setEnabled(!paymentWalletData.getPartialWalletPayment() || !paymentWalletData.getUseWalletBalance() || paymentWalletData.getWalletCashCollection());
        // Registered so that later toggles of the wallet switch also reach this row.
        paymentMethodDeliveryList.add(paymentMethodDeliveryVH);
        return paymentMethodDeliveryVH;
    }

    public BasePaymentMethodVH createDeliveryHeaderCell(ViewGroup parent) {
        // Delivery, online and WebPay headers share one layout. They differ only in how they are
        // bound.
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_header_cell, parent, false);
        return new PaymentMethodHeaderVH(view, paymentState.getValue(), hasOnlinePayments);
    }

    public BasePaymentMethodVH createDisableCard(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_cc_cell, parent, false);
        // Reuses the credit-card layout, but passes false where the normal cell passes the wallet
        // interactor.
        return new PaymentMethodCCVH(view, imageLoader, itemClickListener, false);
    }

    public BasePaymentMethodVH createHighRiskCell(ViewGroup parent) {
        View view = this.layoutInflaterHelper.inflate(R.layout.layout_high_risk_payment_error, parent, false);
        return new PaymentMethodHighRiskViewHolder(view);
    }

    public BasePaymentMethodVH createOnlineHeaderCell(ViewGroup parent) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_header_cell, parent, false);
        return new PaymentMethodHeaderVH(view, paymentState.getValue(), hasOnlinePayments);
    }

    public BasePaymentMethodVH createQRCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_qr_cell, parent, false);
        return new QRPaymentMethodVH(view, itemClickListener, walletWidgetInteractorLazy.getValue());
    }

    public BasePaymentMethodVH createQRExperimentCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        // The QR experiment row reuses the delivery cell layout rather than the QR layout.
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_delivery_cell, parent, false);
        return new QRExperimentPaymentMethodVH(view, itemClickListener);
    }

    public BasePaymentMethodVH createWalletBalanceWidget(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        Context context = parent.getContext();
        PaymentMethodRadioButtonRowWidget walletWidget = new PaymentMethodRadioButtonRowWidget(context);
        final PaymentWalletData paymentWalletData = this.paymentState.getValue().getPaymentWalletData();
        final double availableBalance = paymentWalletData.getAvailableWalletBalance();
        final double determinedCartAmount = this.paymentState.getValue().getCartTotal();
        // Change is balance minus cart total. A balance of 50.0 and a cart of 30.0 gives 20.0. A
        // cart larger than the balance yields a negative value, which is passed on unchanged.
        final double changeAmount = availableBalance - determinedCartAmount;

        walletWidget.setContent(
                determinedCartAmount,
                changeAmount,
                paymentWalletData.getNewLogoEnabled()
        );
        return new WalletPaymentMethodVH(walletWidget, imageLoader, itemClickListener, walletWidgetInteractorLazy.getValue(), paymentState.getValue());
    }

    public BasePaymentMethodVH createWalletHeaderWidget(ViewGroup parent) {
        Context context = parent.getContext();
        // The widget and its id are set up only once. The content, toggle text, state and observer
        // below are refreshed on every call.
        if (paymentMethodWidget == null) {
            paymentMethodWidget = new PaymentMethodWidget(context);
            paymentMethodWidget.setId(R.id.paymentMethodWalletWidget);
        }
        final PaymentWalletData paymentWalletData = this.paymentState.getValue().getPaymentWalletData();
        final double availableBalance = paymentWalletData.getWalletBalanceToUse();

        paymentMethodWidget.setContent(availableBalance, paymentWalletData.getNewLogoEnabled());
        // Without cash collection, the toggle keeps whatever text the widget already shows, which
        // may come from an earlier call on the reused widget.
        if (paymentWalletData.getWalletCashCollection()) {
            paymentMethodWidget.setToggleText(parent.getResources().getString(R.string.wallet_cashcollection_toggle_text));
        }
        // Aligns the switch with the stored wallet flag before tracking reads the state and before
        // the new observer is attached.
        setPaymentMethodWidgetState();
        checkOutTrackingWrapper.trackWalletPaymentChosen(this.checkoutStateRepository.getValue(), this.paymentState.getValue());
        walletWidgetInteractorLazy.getValue().setPaymentMethodWidget(paymentMethodWidget);
        // The parent's context must be a LifecycleOwner, otherwise this cast throws
        // ClassCastException.
        setPaymentWidgetObserver(parent, (LifecycleOwner) context);
        return new WalletHeaderPaymentMethod(paymentMethodWidget, paymentState.getValue());
    }

    public BasePaymentMethodVH createWalletWarningWidget(ViewGroup parent) {
        View view = this.layoutInflaterHelper.inflate(R.layout.wallet_warning_widget_layout, parent, false);
        // For the Bolivian country code, the layout's default warning text is replaced with a
        // country-specific string.
        if (CountryEnum.BOLIVIA.getCode().equals(this.location.getValue().getCountryCode())) {
            TextView text = (TextView) view.findViewById(R.id.walletWarningText);
            text.setText(view.getResources().getString(R.string.wallet_warning_widget_text_bo));
        }
        return new WalletWarningWidgetVH(view, paymentState.getValue());
    }

    public BasePaymentMethodVH createWebPayCell(ViewGroup parent, PaymentMethodItemClickListener itemClickListener) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_webpay_cell, parent, false);
        return new WebPayVH(parent.getContext(), view, itemClickListener, imageLoader);
    }

    public BasePaymentMethodVH createWebPayHeaderCell(ViewGroup parent) {
        View view = this.layoutInflaterHelper.inflate(R.layout.payment_method_header_cell, parent, false);
        return new PaymentMethodHeaderVH(view, paymentState.getValue(), hasOnlinePayments);
    }

    /**
     * With a method already selected, the switch mirrors the stored wallet flag. With none
     * selected, the flag is set to true in state, but the switch is not touched here.
     */
    private void setPaymentMethodWidgetState() {
        PaymentMethod currentPaymentMethod = paymentState.getValue().getSelectedPaymentMethod();
        PaymentWalletData paymentWalletData = paymentState.getValue().getPaymentWalletData();
        if (currentPaymentMethod != null) {
            paymentMethodWidget.setSwitchCheck(paymentWalletData.getUseWalletBalance());
        } else {
            paymentWalletData.setUseWalletBalance(true);
        }
    }

    private void setPaymentWidgetObserver(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        // Because the widget is reused, skipping this removal would stack one observer per header
        // creation. Each toggle would then update state and send tracking several times.
        if (paymentWidgetObserver != null) {
            paymentMethodWidget.isCheked().removeObserver(paymentWidgetObserver);
        }
        paymentWidgetObserver = (isChecked) -> {
            PaymentWalletData walletData = this.paymentState.getValue().getPaymentWalletData();
            walletData.setUseWalletBalance(isChecked);
            // Under cash collection, delivery rows keep their current enabled state. Otherwise
            // checking the wallet disables every delivery row and unchecking re-enables them.
            if (!walletData.getWalletCashCollection()) {
                for (PaymentMethodDeliveryVH deliveryVH : paymentMethodDeliveryList) {
                    deliveryVH.setEnabled(!isChecked);
                }
            }
            if (!isChecked) {
                // The warning is hidden only on uncheck. The parent's context must be an
                // AppCompatActivity for this cast to succeed.
                WalletWarningWidgetVH.showWarning((AppCompatActivity) parent.getContext(), View.GONE);
            }

            checkOutTrackingWrapper.trackWalletPaymentChosen(this.checkoutStateRepository.getValue(), this.paymentState.getValue());
        };
        // LiveData ties the observer to the owner's lifecycle, so updates stop once that owner is
        // destroyed.
        paymentMethodWidget.isCheked().observe(lifecycleOwner, paymentWidgetObserver);

    }

    private void showTooltipOnlinePayment(View view, Context context) {
        // The tooltip appears only when the selected shop's payment methods include WebPay
        // one-click. It slides in over 300 ms, fades out over 300 ms, and closes after 5 seconds
        // or on touch.
        if (PaymentMethodsUtils.INSTANCE.hasWebPayOneClick(checkoutStateRepository.getValue().getSelectedShop().getPaymentMethods())) {
            new Tooltip(context)
                    .anchor(view, Tooltip.Position.BOTTOM)
                    .content(R.string.webPay_one_click_tooltip)
                    .animateIn(Tooltip.Animation.SLIDE_UP, 300L)
                    .animateOut(Tooltip.Animation.FADE, 300L)
                    .applyPaddingOnTip(true)
                    .paddingTop(R.dimen.dimen_16dp)
                    .paddingRight(R.dimen.dimen_0dp)
                    .dismissAfter(5000L)
                    .dismissOnTouch(true)
                    .show();
        }
    }

    /**
     * Call this before creating header cells, because each header holder reads the value once at
     * construction.
     */
    public void setHasOnlinePayments(boolean hasOnlinePayments) {
        this.hasOnlinePayments = hasOnlinePayments;
    }
}
