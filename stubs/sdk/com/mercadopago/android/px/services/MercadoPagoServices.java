// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): its
// card tokenizing services. Without the SDK no token is made: every request answers failure.
package com.mercadopago.android.px.services;

import android.content.Context;

import com.mercadopago.android.px.model.CardToken;
import com.mercadopago.android.px.model.SavedCardToken;
import com.mercadopago.android.px.model.Token;
import com.mercadopago.android.px.model.exceptions.ApiException;

public class MercadoPagoServices {

    public MercadoPagoServices(Context context, String publicKey, String privateKey) {
    }

    public void createToken(CardToken cardToken, Callback<Token> callback) {
        callback.failure(new ApiException());
    }

    public void createToken(SavedCardToken savedCardToken, Callback<Token> callback) {
        callback.failure(new ApiException());
    }
}
