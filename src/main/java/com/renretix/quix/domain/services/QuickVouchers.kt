package com.renretix.quix.domain.services

import com.renretix.quix.domain.entities.Voucher
import com.renretix.quix.domain.entities.VoucherCampaign

/**
 * Creates a voucher for a campaign, reporting success as a Boolean, and reads the current voucher,
 * if any.
 */
interface QuickVouchers {
    suspend fun createVoucher(voucherCampaign: VoucherCampaign): Boolean
    suspend fun getVoucher(): Voucher?
}
