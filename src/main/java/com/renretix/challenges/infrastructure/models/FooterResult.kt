/*
 * Holds a challenge's footer title and subtitle strings, read from JSON.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class FooterResult(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
