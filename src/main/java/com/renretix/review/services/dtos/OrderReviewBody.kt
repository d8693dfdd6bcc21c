/*
 * Request body for posting an order review, serialised by Gson under the SerializedName keys. The
 * three category scores are integers, while generalScore is a Double.
 */
package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

data class OrderReviewBody(
    @SerializedName("food")
    val food: Int,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("service")
    val service: Int,
    @SerializedName("generalScore")
    val generalScore: Double,
    @SerializedName("description")
    val description: String,
    @SerializedName("source")
    val source: String
)
