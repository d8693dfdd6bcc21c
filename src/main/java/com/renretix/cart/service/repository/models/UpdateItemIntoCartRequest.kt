/*
 * Holds the data for updating one cart item, and Gson maps each property to the JSON key in its
 * SerializedName annotation, so productId is sent as product.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class UpdateItemIntoCartRequest(
    @SerializedName("guid")
    var guid: String,
    @SerializedName("product")
    var productId: Int,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("optionGroups")
    var optionGroups: List<OptionGroupsRequest> = emptyList(),
    @SerializedName("notes")
    var notes: String? = null
)
