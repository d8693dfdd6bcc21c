// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): the
// card token that the SDK's services hand back; the app passes it on whole.
package com.mercadopago.android.px.model;

public class Token {
    private String id;

    public String getId() {
        return id;
    }
}
