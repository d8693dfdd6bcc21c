/*
 * Gson maps a paged list response onto this class: offset, max and total counts, an optional
 * channel and the data entries.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

/**
 * A missing channel stays null, and a missing data list stays empty.
 */
data class ProductListResponse(
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("max")
    val max: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("channel")
    val channel: Channel? = null,
    @SerializedName("data")
    val data: List<DataItem> = emptyList()
)
