/*
 * Receives the outcome of a MercadoPago token request: the SDK's Token with the app's
 * PaymentMethod on success, or the SDK's ApiException on failure.
 */
package com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks;

import com.mercadopago.android.px.model.Token;
import com.mercadopago.android.px.model.exceptions.ApiException;
import com.renretix.models.models.payment.PaymentMethod;

public interface MercadoPagoTokenCallback extends OnlinePaymentTokenManagerCallback {
    void onMercadoPagoTokenSuccess(Token token, PaymentMethod paymentMethod);

    void onMercadoPagoTokenFail(ApiException apiException);
}
