/*
 * Declares the checkout helpers a presenter calls for context-bound work: building payment method
 * text and error messages, resolving the selected card's logo address, and sending payment
 * selection and flag-result tracking events.
 */
package com.renretix.presenters.checkout.checkoutcontextwrapper;

import com.renretix.models.fwf.FwfResult;
import com.renretix.models.models.Session;
import com.renretix.models.models.payment.PaymentMethod;
import com.renretix.models.models.shopping.Shop;

public interface CheckOutContextWrapper {

    String getPaymentMethodDescription();

    String insufficientFunds(String paymentMethodDescription);

    String notAuthorized();

    void paymentMethodSelection(Session session, Shop shop, PaymentMethod selectedPaymentMethod);

    String getCreditCardLogo();

    void trackEventFWF(FwfResult fwfResult);

    String getWalletBalanceError();
}
