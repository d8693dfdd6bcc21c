package com.renretix.review.businesslogic.entities

/** A review the user already left for an order. */
data class OrderReview(
    val comment: String,
    val speed: Int,
    val food: Int,
    val service: Int,
    val generalScore: Double,
    val reviewDate: String,
    val restaurantName: String,
    val restaurantImage: String
)
