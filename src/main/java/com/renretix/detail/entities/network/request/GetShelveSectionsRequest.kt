/*
 * Gson request body that names a menu and shop; both ids default to 0L.
 */
package com.renretix.detail.entities.network.request

import com.google.gson.annotations.SerializedName

data class GetShelveSectionsRequest (
        @SerializedName("menuId")
        var menuId: Long = 0L,
        @SerializedName("shopId")
        var shopId: Long = 0L
)
