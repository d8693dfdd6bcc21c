/*
 * Wraps a mutable list of Long ids that Gson reads and writes under the key productIds.
 */
package com.renretix.models.apidata

import com.google.gson.annotations.SerializedName

data class ProductsIdDT (
    @SerializedName("productIds")
    var productIds: MutableList<Long> = mutableListOf()
)
