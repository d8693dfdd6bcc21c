/*
 * Maps the JSON boolean "exists" onto hasRecentlyOrdered, which is read-only and has no default.
 */
package com.renretix.checkout.services.dtos

import com.google.gson.annotations.SerializedName

data class RecentOrderResponse(
    @SerializedName("exists")
    val hasRecentlyOrdered: Boolean
)
