/*
 * Gson model of a fetched order review. toOrderReview maps it to OrderReview, taking the
 * restaurant name and logo from the nested Vendor.
 */
package com.renretix.review.services.dtos

import com.google.gson.annotations.SerializedName

data class OrderReviewResponse(
    @SerializedName("description")
    val description: String,
    @SerializedName("food")
    val food: Int,
    @SerializedName("speed")
    val speed: Int,
    @SerializedName("service")
    val service: Int,
    @SerializedName("generalScore")
    val generalScore: Double,
    @SerializedName("registeredDate")
    val registeredDate: String,
    @SerializedName("restaurant")
    val restaurant: Vendor
)
