/*
 * Allows a voucher only when vouchers are enabled and no voucher exists yet. The voucher lookup
 * runs only if the first check is true.
 */
package com.renretix.quix.domain.services

import com.renretix.models.extensions.isNull
import com.renretix.quix.domain.actions.IsVoucherEnabled

class CanVoucherBeCreated(
    private val quickVouchers: QuickVouchers,
    private val isVoucherEnabled: IsVoucherEnabled,
) {

    suspend operator fun invoke(): Boolean =
        isVoucherEnabled() && quickVouchers.getVoucher().isNull()
}
