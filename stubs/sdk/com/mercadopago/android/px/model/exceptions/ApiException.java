// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): the
// error the SDK's services report a failed call with.
package com.mercadopago.android.px.model.exceptions;

public class ApiException {
    private String error;

    public String getError() {
        return error;
    }
}
