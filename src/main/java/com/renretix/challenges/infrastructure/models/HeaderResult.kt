/*
 * Holds a challenge's header title and subtitle strings, read from JSON.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class HeaderResult(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
