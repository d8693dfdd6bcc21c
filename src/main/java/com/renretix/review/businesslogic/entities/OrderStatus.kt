package com.renretix.review.businesslogic.entities

/** The reviewed order, as the review screens and their tracking read it. */
data class OrderStatus(
    val id: Long,
    val type: String,
    val business: String,
    val shopName: String,
    val dateFrom: String,
    val dateTo: String,
    val paymentMethod: String,
    val riderName: String,
    val totalAmount: String,
    val state: String,
    val shopId: Long
)
