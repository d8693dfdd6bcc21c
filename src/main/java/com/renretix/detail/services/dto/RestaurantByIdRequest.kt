/*
 * Bundles a restaurant id with optional location and payment options; voucher flag defaults true.
 */
package com.renretix.detail.services.dto

data class RestaurantByIdRequest(
    val id: Long,
    val point: Point? = null,
    val includePaymentMethods: String? = null,
    val newVoucherVersion: Boolean? = true
)
