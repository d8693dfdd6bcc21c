/*
 * Gson fills this class with a tag's text, its colours as strings and an optional type.
 */
package com.renretix.productlist.services.dtos.remote.productlist

import com.google.gson.annotations.SerializedName

/**
 * Only type can be null. Absent string fields default to empty.
 */
data class Tag(
    @SerializedName("backgroundColor")
    val backgroundColor: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("textColor")
    val textColor: String = "",
    @SerializedName("type")
    val type: String? = null
)
