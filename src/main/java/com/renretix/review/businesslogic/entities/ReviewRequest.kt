/*
 * Groups an order id, subject and language, all three required.
 */
package com.renretix.review.businesslogic.entities

data class ReviewRequest(
    var orderId: Long,
    var subject: String,
    var language: String,
)
