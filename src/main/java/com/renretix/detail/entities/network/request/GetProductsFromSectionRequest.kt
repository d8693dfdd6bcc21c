/*
 * Mutable section listing body with offset and max but no query.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * sortingData is required here and keeps its own key, not sort.
 */
data class GetProductsFromSectionRequest(
    @SerializedName("sectionId") var sectionId: Long?,
    @SerializedName("shopId") var shopId: Long?,
    @SerializedName("sortingData") var sortingData: String,
    @SerializedName("offset") var offset: Int,
    @SerializedName("max") var max: Int,
)
