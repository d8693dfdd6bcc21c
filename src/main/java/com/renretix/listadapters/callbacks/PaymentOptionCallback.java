/*
 * Click callback with no arguments, so the receiver holds whatever state it needs.
 */
package com.renretix.listadapters.callbacks;

public interface PaymentOptionCallback {
    void onPaymentOptionClicked();
}
