package com.renretix.models.models.banner

import com.google.gson.annotations.SerializedName

/**
 * Represents a product object inside a Banner
 *
 * @property productId represents id of product
 */
data class BannerProduct(
    @SerializedName("id") var productId: Long
)
