/*
 * The same lookup request, keyed by link instead of id, without a voucher flag.
 */
package com.renretix.detail.services.dto

data class RestaurantByLinkRequest(
    val link: String,
    val point: Point? = null,
    val includePaymentMethods: String? = null
)
