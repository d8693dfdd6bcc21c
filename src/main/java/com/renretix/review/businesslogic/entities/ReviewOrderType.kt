package com.renretix.review.businesslogic.entities

/** The aspects a restaurant review scores. */
enum class ReviewOrderType {
    FOOD,
    SERVICE,
    SPEED
}
