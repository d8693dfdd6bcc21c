/*
 * Mirrors the row callbacks of PaymentMethodItemClickListener, but its methods carry view models
 * only, with no view holders. onQRCodeClicked comes in two forms, with and without a
 * PaymentMethodQRVM.
 */
package com.renretix.paymentmethods.paymentmethodlist;

import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;

/**
 * The screen's side of the payment method list: the list forwards each row's click here.
 */
public interface PaymentMethodListClickListener {
    void onCreditCardClicked(PaymentMethodCCVM creditCardVM);

    void onAddCreditCardClicked();

    void onDeleteCreditCardClicked(PaymentMethodCCVM creditCardVM);

    void onDeliveryPaymentClicked(PaymentMethodDeliveryVM payment);

    void onEnterAmountClicked(PaymentMethodDeliveryVM payment);

    /**
     * This form gives the handler no QR view model to read.
     */
    void onQRCodeClicked();

    void onWebPayClicked(WebPayVM webPayVM);

    void onQRCodeClicked(PaymentMethodQRVM paymentMethodQRVM);
}
