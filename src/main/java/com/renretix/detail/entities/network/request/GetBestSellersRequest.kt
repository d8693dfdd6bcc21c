/*
 * Best-sellers request body; Gson writes partnerId under the key restaurantId.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

data class GetBestSellersRequest(
    @SerializedName("restaurantId") var partnerId: Long,
    @SerializedName("max") var max: Int = 20,
)
