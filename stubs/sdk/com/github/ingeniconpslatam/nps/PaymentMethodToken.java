// Stand-in for the Ingenico NPS Latam SDK (not served by the registry): the token it answers with.
package com.github.ingeniconpslatam.nps;

public class PaymentMethodToken {
    public String id;
}
