/*
 * Declares the callbacks a row of the payment method list raises, each passing the row's view
 * holder, its view model, or both, so the handler can act on either. Adding a card takes no
 * arguments. onQrCodeClicked is overloaded: one form carries only the holder, the other also a
 * PaymentMethodQRVM.
 */
package com.renretix.paymentmethods.paymentmethodlist;

import com.renretix.paymentmethods.paymentmethodlist.viewholders.BasePaymentMethodVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodCCVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.PaymentMethodDeliveryVH;
import com.renretix.paymentmethods.paymentmethodlist.viewholders.WebPayVH;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodCCVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodDeliveryVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.PaymentMethodQRVM;
import com.renretix.paymentmethods.paymentmethodlist.viewmodels.WebPayVM;

/**
 * The clicks on the payment method list's rows.
 */
public interface PaymentMethodItemClickListener {
    /**
     * Gets the holder as well as the card's view model, unlike onDeleteCreditCardClicked, which
     * gets only the model.
     */
    void onCreditCardClicked(PaymentMethodCCVH ccViewHolder, PaymentMethodCCVM paymentMethodCCVM);

    void onAddCreditCardClicked();

    void onDeleteCreditCardClicked(PaymentMethodCCVM paymentMethodCCVM);

    void onDeliveryPaymentClicked(PaymentMethodDeliveryVH viewHolder, PaymentMethodDeliveryVM paymentMethodDeliveryVM);

    void onEnterAmountClicked(PaymentMethodDeliveryVH viewHolder, PaymentMethodDeliveryVM paymentMethodDeliveryVM);

    void onQrCodeClicked(BasePaymentMethodVH itemViewHolder);

    void onWebPayClicked(WebPayVH webPayVH, WebPayVM webPayVM);

    void onQrCodeClicked(BasePaymentMethodVH itemViewHolder, PaymentMethodQRVM paymentMethodQRVM);
}
