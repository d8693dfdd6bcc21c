/*
 * Holds a coupon holder's display values; only shouldShowPrice is required, and the rest default
 * to empty strings or false.
 */
package com.renretix.vouchers.domain.model

import com.renretix.models.extensions.empty

internal data class CouponHolderValues(
    val shouldShowPrice: Boolean,
    val currency: String = String.empty(),
    val amount: String = String.empty(),
    val shouldShowPercentageOff: Boolean = false,
    val shouldUseBigNameSize: Boolean = false
)
