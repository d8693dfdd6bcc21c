/*
 * Gson model of one card in a product list, with its partner, product and tags, and the columns it
 * takes, one by default.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("partner") val partner: Partner = Partner(),
    @SerializedName("product") val product: Product = Product(),
    @SerializedName("columnQuantity") val columnQuantity: Int = 1,
    @SerializedName("tags") val tags: List<Tag> = emptyList()
)
