/*
 * Mutable data holder where only total must be given, and every other field defaults to null.
 */
package com.renretix.models.apidata

data class ValidateVoucherDT(
    var total: Double,
    var coupon: String? = null,
    var profileId: Long? = null,
    var paymentMethod: Long? = null,
    var attributes: Attribute? = null,
    var sessionId: String? = null,
    var cartItems: List<CartItem>? = null,
    var filterAttributes: FilterAttributes? = null
)
