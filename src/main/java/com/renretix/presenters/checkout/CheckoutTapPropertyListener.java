package com.renretix.presenters.checkout;

/** Receives the tap on a checkout row. */
public interface CheckoutTapPropertyListener {
    void onPropertyTap();
}
