package com.renretix.checkout.view.extensions;

import com.renretix.models.models.payment.DeliveryType;

/** What the checkout fragment asks its host activity to do. */
public interface InteractionsCallback {
    void onBack();

    void onBackToVertical();

    void goToVoucherWallet();

    void onCheckOutSuccessful(boolean wasCreditCardAdded);

    void showOnlyOnlinePaymentMethods(DeliveryType deliveryType, boolean isDeliveryWarning);

    void showSendOrder(boolean isCheckoutFormCompleted);

    void showTermsAndConditionsNotification();
}
