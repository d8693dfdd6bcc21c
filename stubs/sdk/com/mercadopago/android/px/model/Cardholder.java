// Stand-in for MercadoPago's PX SDK (com.mercadopago.android.px, not served by the registry): the card
// holder's name and identification inside a CardToken.
package com.mercadopago.android.px.model;

public class Cardholder {
    private String name;
    private final String identificationType;
    private final String identificationNumber;

    public Cardholder(String name, String identificationType, String identificationNumber) {
        this.name = name;
        this.identificationType = identificationType;
        this.identificationNumber = identificationNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
