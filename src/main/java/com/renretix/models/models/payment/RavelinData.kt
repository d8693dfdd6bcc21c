/*
 * Mutable Gson model; deviceId maps to JSON key device, and both properties default to null.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName

data class RavelinData(

    @SerializedName("card")
    var card: Card? = null,

    @SerializedName("device")
    var deviceId: String? = null
) {

    companion object {
        @JvmField
        val METHOD_TYPE = "card"
    }
}
