/*
 * Generic paged JSON response for Gson: offset, max and total describe the page, and data holds
 * its items of type T.
 */
package com.renretix.productlist.services.dtos.remote

import com.google.gson.annotations.SerializedName

data class Response<T>(
    @SerializedName("offset")
    val offset: Int = 0,
    @SerializedName("max")
    val max: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("data")
    val data: List<T> = listOf()
)
