package com.renretix.listadapters.callbacks;

import com.renretix.models.models.filter.shops.PaymentMethodForRefine;

/**
 * A payment method of the refine list was tapped.
 */
public interface PaymentItemCallback {

    void onPaymentItemClicked(PaymentMethodForRefine paymentMethodForRefine);
}
