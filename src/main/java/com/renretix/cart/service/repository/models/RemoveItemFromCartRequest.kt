/*
 * Request body naming the item guids to remove; it defaults to an empty list.
 */
package com.renretix.cart.service.repository.models

import com.google.gson.annotations.SerializedName

data class RemoveItemFromCartRequest(
    @SerializedName("guids") var guids: List<String> = listOf()
)
