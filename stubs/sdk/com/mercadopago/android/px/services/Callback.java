// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): the
// answer of one of the SDK's service calls.
package com.mercadopago.android.px.services;

import com.mercadopago.android.px.model.exceptions.ApiException;

public abstract class Callback<T> {
    public abstract void success(T t);

    public abstract void failure(ApiException apiException);
}
