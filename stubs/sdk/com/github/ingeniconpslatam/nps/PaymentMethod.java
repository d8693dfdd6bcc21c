// Stand-in for the Ingenico NPS Latam SDK (not served by the registry): a saved card's token data.
package com.github.ingeniconpslatam.nps;

public class PaymentMethod {
    public void setId(String id) { }

    public void setCardSecurityCode(String cardSecurityCode) { }
}
