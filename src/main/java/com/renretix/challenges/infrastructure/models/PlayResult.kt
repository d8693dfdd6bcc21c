/*
 * Gson shape of a play's answer, with the same fields as PlayInfo but without its infoId; prize is
 * declared nullable.
 */
package com.renretix.challenges.infrastructure.models

import com.google.gson.annotations.SerializedName

data class PlayResult(
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("prize")
    val prize: PrizeResult?
)
