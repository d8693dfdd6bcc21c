/*
 * Holds a partial cart update for Gson: every field but flags defaults to null, so a caller sets
 * only what changes, while flags starts as an empty map that gathers extra key-value switches.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class UpdateCartRequest(
    @SerializedName("address") var address: Int? = null,
    @SerializedName("paymentMethod") var paymentMethod: Int? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lng") var lng: Double? = null,
    @SerializedName("pickUp") var pickUp: Boolean? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("paymentNotes") var paymentNotes: String? = null,
    @SerializedName("paymentInfo") var paymentInfo: Map<String, String>? = null,
    @SerializedName("paymentAmount") var paymentAmount: Double? = null,
    @SerializedName("voucher") var voucher: String? = null,
    @SerializedName("deliveryDate") var deliveryDate: DeliveryDateRequest? = null,
    @SerializedName("addressPhone") var addressPhone: String? = null,
    @SerializedName("jokerExpired") var jokerExpired: Boolean? = null,
    @SerializedName("flags") var flags: MutableMap<String, Any> = mutableMapOf(),
    @SerializedName("walletBalance") var walletBalance: Double? = null,
    @SerializedName("useWalletBalance") var useWalletBalance : Boolean? = null
) {
    /**
     * Stores or overwrites the value under key in flags and returns this same request, so calls
     * can be chained.
     */
    private fun addFlag(key: String, value: Any): UpdateCartRequest {
        flags[key] = value
        return this
    }

    /**
     * Sets the controlCapacity flag to enable, false when no argument is given; a later call
     * replaces the earlier value.
     */
    fun addCapacityControl(enable: Boolean = false): UpdateCartRequest {
        addFlag("controlCapacity", enable)
        return this
    }
}

private const val CAPACITY_CONTROL = "controlCapacity"
