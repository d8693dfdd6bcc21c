package com.renretix.presenters.checkout;

/** Taps on the checkout rows, and the validation errors they show, as the presenter handles them. */
public interface CheckOutLauncherEvents {
    void onAddressTap();

    void onBillingTap();

    void onDeliveryTypeTap();

    void onDocumentTap();

    void onDropOffNotesTap();

    void onPaymentMethodTap(boolean isMandatory, boolean paymentMethodWithDiscount);

    void onPhoneTap();

    void onTimeSelectorTap();

    void onError(String message);
}
