/*
 * Gson fills the public fields from a promotions payload; getMessage returns promoText, and
 * partnerId stays 0 when the key is absent.
 */
package com.renretix.silentpush;

public class SilentPushPromotions {
    public String color;
    public long partnerId;
    public String promoText;

    public String getColor() {
        return color;
    }

    public String getMessage() {
        return promoText;
    }

    public long getPartnerId() {
        return partnerId;
    }
}
