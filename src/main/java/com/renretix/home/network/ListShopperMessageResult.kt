/*
 * Carries a count and a list of shopper messages as a WSResult.
 */
package com.renretix.home.network

import com.google.gson.annotations.SerializedName
import com.renretix.models.results.WSResult

data class ListShopperMessageResult(
    @SerializedName("count") var count: Int = 0,
    @SerializedName("data") var data: List<ShopperMessageResult>,
) : WSResult()
