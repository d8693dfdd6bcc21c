// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): the card
// data that the SDK tokenizes; only the constructor and the cardholder the app edits.
package com.mercadopago.android.px.model;

public class CardToken {
    private final String cardNumber;
    private final Integer expirationMonth;
    private final Integer expirationYear;
    private final String securityCode;
    private final Cardholder cardholder;

    public CardToken(String cardNumber, Integer expirationMonth, Integer expirationYear, String securityCode,
                     String cardholderName, String identificationType, String identificationNumber) {
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.securityCode = securityCode;
        this.cardholder = new Cardholder(cardholderName, identificationType, identificationNumber);
    }

    public Cardholder getCardholder() {
        return cardholder;
    }
}
