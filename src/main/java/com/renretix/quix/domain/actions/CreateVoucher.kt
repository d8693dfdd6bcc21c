/*
 * Creates a voucher for a campaign only after the eligibility check passes; otherwise it returns
 * false without calling the voucher service.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.VoucherCampaign
import com.renretix.quix.domain.services.CanVoucherBeCreated
import com.renretix.quix.domain.services.QuickVouchers

class CreateVoucher(
    private val quickVouchers: QuickVouchers,
    private val canVoucherBeCreated: CanVoucherBeCreated
) {
    suspend operator fun invoke(voucherCampaign: VoucherCampaign): Boolean {
        if (!canVoucherBeCreated()) {
            return false
        }

        return quickVouchers.createVoucher(voucherCampaign)
    }
}
