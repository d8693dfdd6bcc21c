/*
 * Mutable section search body; Gson sends sortingData under the key sort.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the menu search body, sectionId and query are non-null and must be supplied.
 */
data class GetProductsFromSectionBySearchRequest(
    @SerializedName("sectionId") var sectionId: Long,
    @SerializedName("menuId") var menuId: Long?,
    @SerializedName("partnerId") var partnerId: Long?,
    @SerializedName("query") var query: String,
    @SerializedName("offset") var offset: Int,
    @SerializedName("max") var max: Int,
    @SerializedName("tolerant") var tolerant: Boolean,
    @SerializedName("sort") var sortingData: String?,
)
