package com.renretix.activities.checkout;

/** Tap on "edit" in the checkout payment method row. */
public interface OnEditPaymentMethodListener {
    void onEditPaymentMethodClick();
}
