package com.renretix.models.models.newsfeed

import com.google.gson.annotations.SerializedName

/**
 * The extra data of a newsfeed card: its category and whether it goes before the others.
 */
class NewsfeedExtraData(
    @SerializedName("category") val category: String? = null,
    @SerializedName("high") val high: Boolean = false
)
