/*
 * Gson request body that names a menu, category and partner, plus offset and max values.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and has no default, so each must be passed at construction, even if it
 * is null.
 */
data class GetSecondLayerProductsRequest(
    @SerializedName("menuId")
    var menuId: Long?,
    @SerializedName("categoryId")
    var categoryId: Int?,
    @SerializedName("partnerId")
    var partnerId: Long?,
    @SerializedName("offset")
    var offset: Int?,
    @SerializedName("max")
    var max: Int?
)
