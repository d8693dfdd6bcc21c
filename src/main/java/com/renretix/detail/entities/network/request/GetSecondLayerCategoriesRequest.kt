/*
 * Gson request body that names a menu and partner; offset and max default to 0 when left out of
 * the constructor.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

data class GetSecondLayerCategoriesRequest (
    @SerializedName("menuId")
    var menuId: Long?,
    @SerializedName("partnerId")
    var partnerId: Long?,
    @SerializedName("offset")
    var offset: Int = 0,
    @SerializedName("max")
    var max: Int = 0
)
