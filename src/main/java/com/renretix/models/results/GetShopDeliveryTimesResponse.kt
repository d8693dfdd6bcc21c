/*
 * Carries a delivery window as non-null from and to strings.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

data class GetShopDeliveryTimesResponse(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
) : WSResult()
