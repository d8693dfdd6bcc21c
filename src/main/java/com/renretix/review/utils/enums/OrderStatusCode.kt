package com.renretix.review.utils.enums

/** The order steps whose date dates the order. */
enum class OrderStatusCode(val value: String) {
    PENDING("PENDING"),
    QUEUED("QUEUED")
}
