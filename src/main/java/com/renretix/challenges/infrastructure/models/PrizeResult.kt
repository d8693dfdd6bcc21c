/*
 * Gson shape of a prize: its type, read from the type key.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class PrizeResult(
    @SerializedName("type")
    val type: String
)
