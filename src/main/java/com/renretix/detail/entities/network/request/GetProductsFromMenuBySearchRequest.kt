/*
 * Mutable search body; Gson sends sortingData under the key sort.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * menuId, partnerId, query and sortingData may be null; offset, max and tolerant may not.
 */
data class GetProductsFromMenuBySearchRequest(
    @SerializedName("menuId") var menuId: Long?,
    @SerializedName("partnerId") var partnerId: Long?,
    @SerializedName("query") var query: String?,
    @SerializedName("offset") var offset: Int,
    @SerializedName("max") var max: Int,
    @SerializedName("tolerant") var tolerant: Boolean,
    @SerializedName("sort") var sortingData: String?,
)
