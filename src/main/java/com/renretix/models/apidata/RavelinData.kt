/*
 * Pairs an optional card with a device id, which Gson maps to the JSON key device.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName

data class RavelinData (
    @SerializedName("card")
    var card: Card? = null,

    @SerializedName("device")
    var deviceId: String? = null
) {
    companion object
    {
        // @JvmField exposes this as a static field to Java, and it can be reassigned.
        @JvmField
        var METHOD_TYPE: String = "card"
    }
}
