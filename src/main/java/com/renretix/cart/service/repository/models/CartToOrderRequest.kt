/*
 * Gson request body for a cart, named by cartGuid, with its payment method and optional payment,
 * order, tip and billing data. The nullable text fields default to String.empty() and the objects
 * to null. flags is a mutable map that callers fill through addCapacityControl. That call writes
 * into the same instance and returns it, so calls can be chained.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty
import com.renretix.models.models.profile.UserBilling

/**
 * This is the flag key; DeliveryDateRequest serializes a field under the same JSON name.
 */
private const val CAPACITY_CONTROL = "controlCapacity"

@Suppress("LongParameterList")
data class CartToOrderRequest(
    @SerializedName("cartGuid")
    val cartGuid: String,

    @SerializedName("paymentMethod")
    val paymentMethod: Int,

    @SerializedName("isOnline")
    val isOnline: Boolean = false,

    @SerializedName("paymentAmount")
    val paymentAmount: Double? = null,

    @SerializedName("orderData")
    val orderData: OrderData? = null,

    @SerializedName("paymentNotes")
    val paymentNotes: String? = String.empty(),

    @SerializedName("applicationVersion")
    val applicationVersion: String? = String.empty(),

    @SerializedName("userIdentityCard")
    val userIdentityCard: String? = String.empty(),

    @SerializedName("paymentInfo")
    val paymentInfo: PaymentInfo? = null,

    @SerializedName("tip")
    val tip: TipData? = null,

    @SerializedName("userBilling")
    val userBilling: UserBilling? = null,

    @SerializedName("flags")
    var flags: MutableMap<String,  Any> = mutableMapOf()
) {
    /**
     * Mutates the flags map in place and returns this, so calling again with the same key
     * overwrites the earlier value.
     */
    private fun addFlag(key: String, value: Any): CartToOrderRequest {
        flags[key] = value
        return this
    }
    fun addCapacityControl(enable: Boolean = false) = addFlag(CAPACITY_CONTROL, enable)
}
