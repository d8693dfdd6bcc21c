/*
 * Reads one boolean from "receivesWhatsappNotifications", false when the key is absent, and
 * exposes it only through a getter.
 */
package com.renretix.models.results;

import com.google.gson.annotations.SerializedName;

public class WhatsAppConfigurationResult extends WSResult {

    @SerializedName("receivesWhatsappNotifications")
    private boolean receivesWhatsappNotifications;

    public boolean isReceivesWhatsappNotifications() {
        return receivesWhatsappNotifications;
    }
}
