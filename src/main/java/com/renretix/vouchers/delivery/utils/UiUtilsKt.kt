/*
 * True for free-shipping coupons that carry no business types at all.
 */
package com.renretix.vouchers.delivery.utils

import com.renretix.vouchers.domain.model.Coupon

fun Coupon.isFreeShippingNoVertical() =
    attributes?.discountType == "FREE_SHIPPING" &&
            businessTypesData.isNullOrEmpty()
