// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): a saved
// card's id and security code, to tokenize it again.
package com.mercadopago.android.px.model;

public class SavedCardToken {
    private final String cardId;
    private final String securityCode;

    public SavedCardToken(String cardId, String securityCode) {
        this.cardId = cardId;
        this.securityCode = securityCode;
    }
}
