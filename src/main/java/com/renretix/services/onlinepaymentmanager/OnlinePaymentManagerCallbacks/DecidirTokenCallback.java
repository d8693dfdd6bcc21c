/*
 * Receives the outcome of a Decidir token request: a token string, an error, or success without an
 * id.
 */
package com.renretix.services.onlinepaymentmanager.OnlinePaymentManagerCallbacks;

public interface DecidirTokenCallback extends OnlinePaymentTokenManagerCallback {
    void onDecidirTokenSuccess(String token);

    void onDecidirTokenError();

    void onDecidirTokenSuccessWithoutId();
}
