package com.renretix.checkout.view.extensions;

/** Asks the checkout screen to rebuild its rows from the current state. */
public interface UpdateModelCallback {
    void updateViewModel();
}
