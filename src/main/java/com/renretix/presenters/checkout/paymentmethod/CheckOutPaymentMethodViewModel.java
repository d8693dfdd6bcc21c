/*
 * Supplies the text, logo address and tap handling for the payment method cell on the checkout
 * screen. Each getter reads the selected payment method and credit card from a payment state taken
 * from the injected repository when the object is built, so the cell shows whatever that state
 * object holds at the time of the call. The logo comes from the card's image name or its card
 * name. The option title switches between edit and select, and the subtitle depends on whether the
 * method is online, WebPay or offline. Enablement, cell type and the tap listener are plain state
 * set by the owner, and onTap forwards to the listener.
 */
package com.renretix.presenters.checkout.paymentmethod;

import android.content.Context;

import com.google.common.base.Strings;
import com.renretix.R;
import com.renretix.activities.checkout.CheckOutActionableBaseCellViewModel;
import com.renretix.models.checkout.CheckoutStateRepository;
import com.renretix.models.models.payment.CreditCard;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.payment.PaymentState;
import com.renretix.models.payments.repositories.PaymentStateRepository;
import com.renretix.models.utils.TextNormalizer;
import com.renretix.presenters.checkout.CheckOutCellViewModel;
import com.renretix.presenters.checkout.CheckoutTapPropertyListener;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckOutPaymentMethodViewModel implements CheckOutActionableBaseCellViewModel {

    private CheckoutTapPropertyListener listener;
    /**
     * Starts disabled; the owner turns the cell on through setEnable.
     */
    private boolean enabled = false;
    private Context context;
    private CheckOutCellViewModel.CheckOutCellType type;
    private CheckoutStateRepository checkoutStateRepository;
    private Lazy<PaymentStateRepository> paymentStateRepository = KoinJavaComponent.inject(PaymentStateRepository.class);
    /**
     * Resolving the lazy injection here looks the repository up while the object is constructed,
     * and every getter afterwards uses this one state reference.
     */
    private PaymentState paymentState = paymentStateRepository.getValue().getPaymentState();

    public CheckOutPaymentMethodViewModel(Context context, CheckoutStateRepository checkoutStateRepository) {
        this.context = context;
        this.checkoutStateRepository = checkoutStateRepository;
    }

    private Context getContext() {
        return context;
    }

    @Override
    public String getLogoUrl() {
        CreditCard card = paymentState.getSelectedCreditCard();
        String imagePrefix = "https://images.cdn.example/image/app/payment-methods/online-payments/checkout/";
        // A logo is built only for a selected card on a selected method that is not WebPay; every
        // other case falls through to the empty string.
        if (card != null && paymentState.getSelectedPaymentMethod() != null && !paymentState.getSelectedPaymentMethod().isWebPay()) {
            if (!Strings.isNullOrEmpty(card.getImage())) {
                // The image name wins over the card name: for example an image of visa.png becomes
                // visa-and.png, appended to the fixed prefix.
                String cardName = card.getImage().replace(".png", "-and.png");
                return imagePrefix + cardName;
            }
            if (!Strings.isNullOrEmpty(card.getCardName())) {
                String paymentName = TextNormalizer.formatText(card.getCardName());
                // Used when there is no image name: a card name of Master Card, if the normalizer
                // leaves it unchanged, becomes pay-master-card-and.png.
                String cardName = "pay-" + paymentName.toLowerCase().replace(" ", "-") + "-and.png";
                return imagePrefix + cardName;
            }
        }
        return "";
    }

    @Override
    public String getOptionTitle() {
        // Edit is offered only when both a card and a method are selected; a method with no card
        // still shows select.
        if (getCreditCard() != null && paymentState.getSelectedPaymentMethod() != null) {
            return getContext().getString(R.string.edit);
        } else {
            return getContext().getString(R.string.select);
        }
    }

    @Override
    public String getSubtitle() {
        String paymentDescription;
        PaymentMethod selectedPaymentMethod = paymentState.getSelectedPaymentMethod();
        // With no selected method the subtitle is empty.
        if (selectedPaymentMethod != null) {
            if (selectedPaymentMethod.isOnline()) {
                if (selectedPaymentMethod.isWebPay()) {
                    paymentDescription = "WebPay";
                } else {
                    if (getCreditCard() != null) {
                        // Online card payments show a localized label followed by the card's
                        // suffix; without a card a generic online-payment text is used instead.
                        paymentDescription = context.getResources().getString(R.string.visa_net_item_secret_number) + " " + getCreditCard().getSuffix();
                    } else {
                        paymentDescription = getContext().getString(R.string.checkout_online_payment_selected);
                    }
                }
            } else {
                // Offline methods return early with the description built by the method itself.
                paymentDescription = getSelectedPaymentMethodDescription();
                return paymentDescription;
            }
        } else {
            return "";

        }
        return paymentDescription;
    }

    private CreditCard getCreditCard() {
        return paymentState.getSelectedCreditCard();
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.checkout_payment_method);
    }

    private String getSelectedPaymentMethodDescription() {
        // Needs a selected method with a non-null amount; getSubtitle calls this only after
        // checking the method. The selected shop, the method, its amount and the cash-mandatory
        // text are handed to the method to compose the text.
        return paymentState.getSelectedPaymentMethod().getSpanishDescriptionForCheckout(
                checkoutStateRepository.getSelectedShop(), paymentState.getSelectedPaymentMethod(),
                paymentState.getSelectedPaymentMethod().getAmount().doubleValue(), context.getString(R.string.cash_mandatory));
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }

    @Override
    public void onTap() {
        // setOnTapListener must have been called first, because the listener is used without a
        // check.
        this.listener.onPropertyTap();
    }

    @Override
    public CheckOutCellViewModel.CheckOutCellType getCellType() {
        return type;
    }

    @Override
    public void setCellType(CheckOutCellViewModel.CheckOutCellType type) {
        this.type = type;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    @Override
    public void setOnTapListener(CheckoutTapPropertyListener onTapListener) {
        this.listener = onTapListener;
    }

}
