package com.renretix.checkout.view.extensions;

/** Target of DeliveryTypeDialog: the delivery type the user picked. */
public interface DeliveryTypeDialogCallback {
    void deliverySelectedByUser();

    void pickUpSelectedByUser();
}
