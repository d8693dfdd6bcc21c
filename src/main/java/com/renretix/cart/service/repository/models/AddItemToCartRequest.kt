/*
 * Gson request body for adding a quantity of one product to the cart, with optional option groups
 * and notes; productId is sent as "product".
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

data class AddItemToCartRequest(
    @SerializedName("product")
    var productId: Int,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("optionGroups")
    var optionGroups: List<OptionGroupsRequest> = emptyList(),
    @SerializedName("notes")
    var notes: String? = String.empty()
)
