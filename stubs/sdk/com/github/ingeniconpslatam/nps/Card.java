// Stand-in for the Ingenico NPS Latam SDK (not served by the registry): the new card's data.
package com.github.ingeniconpslatam.nps;

public class Card {
    public Card setHolderName(String holderName) { return this; }

    public Card setNumber(String number) { return this; }

    public Card setExpirationDate(String expirationDate) { return this; }

    public Card setSecurityCode(String securityCode) { return this; }

    public Card setNumPayments(String numPayments) { return this; }
}
