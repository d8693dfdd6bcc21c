/*
 * Mutable Gson request body for a delivery date; asap and controlCapacity default to false and
 * date to null.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class DeliveryDateRequest(
    @SerializedName("asap")
    var asap: Boolean = false,

    @SerializedName("controlCapacity")
    var controlCapacity: Boolean = false,

    @SerializedName("date")
    var date: String? = null
)
