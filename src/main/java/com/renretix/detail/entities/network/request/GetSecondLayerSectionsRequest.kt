/*
 * Gson request body that sends a menu and partner along with one category.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike the products request, categoryId here is a non-null Int that defaults to 0.
 */
data class GetSecondLayerSectionsRequest(
        @SerializedName("menuId")
        var menuId: Long?,
        @SerializedName("categoryId")
        var categoryId: Int = 0,
        @SerializedName("partnerId")
        var partnerId: Long?
)
