/*
 * Holds the body for starting a cart, with Gson mapping each property to the JSON key in its
 * SerializedName, so restaurantId is sent as restaurant.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Only restaurantId, lat and lng must be given; the rest default to null, which Gson by default
 * omits.
 */
data class StartCartRequest(
    @SerializedName("restaurant") var restaurantId: Int,
    @SerializedName("lat") var lat: Double,
    @SerializedName("lng") var lng: Double,
    @SerializedName("address") var address: Int? = null,
    @SerializedName("fromOrder") var fromOrder: Int? = null,
    @SerializedName("joker") var jokerToken: String? = null,
    @SerializedName("validPaymentMethods") var validPaymentMethods: ArrayList<String>? = null
)
