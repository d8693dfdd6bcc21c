package com.renretix.checkout.view.extensions;

/** Sending the order from the checkout screen, directly or after the warning dialog. */
public interface SendOrderCallback {
    void sendOrderClick();

    void showSendOrderWarningDialog();
}
