package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

/**
 * The order's shop as the order status service sends it; each field may be absent.
 */
data class Vendor(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null
)
