/*
 * Converts voucher responses into domain entities.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.quix.domain.entities.Discount
import com.renretix.quix.domain.entities.DiscountType
import com.renretix.quix.domain.entities.Voucher
import com.renretix.quix.infrastructure.models.DiscountResult
import com.renretix.quix.infrastructure.models.VoucherResult

/**
 * The type is compared case-insensitively with PERCENTAGE's value; any other text, such as
 * "fixed", becomes VALUE.
 */
internal fun DiscountResult.toDiscount() = Discount(
    amount,
    maxAmount,
    if (type.toLowerCase() == DiscountType.PERCENTAGE.value.toLowerCase()) DiscountType.PERCENTAGE else DiscountType.VALUE
)

/**
 * The nested discount is converted through toDiscount.
 */
internal fun VoucherResult.toVoucher() = Voucher(
    campaignCode = campaignCode,
    valid = valid,
    discount.toDiscount()
)
