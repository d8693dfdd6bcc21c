/*
 * Bundles a Coupon with a vertical colour string for display.
 */
package com.renretix.vouchers.domain.model

internal data class CouponDetailsUIModel(val coupon: Coupon, val verticalColor: String)
