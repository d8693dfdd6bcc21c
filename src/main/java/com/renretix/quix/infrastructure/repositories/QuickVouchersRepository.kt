/*
 * Asks the API to create a voucher for a campaign and keeps the converted result in memory.
 * getVoucher returns what the latest createVoucher stored, or null before any call.
 */
package com.renretix.quix.infrastructure.repositories

import com.renretix.quix.domain.entities.Voucher
import com.renretix.quix.domain.entities.VoucherCampaign
import com.renretix.quix.domain.services.QuickVouchers
import com.renretix.quix.infrastructure.extensions.toVoucher
import com.renretix.quix.infrastructure.services.QuiXApi
import com.renretix.servicecore.internal.core.ApiClient

internal class QuickVouchersRepository(apiClient: ApiClient) : QuickVouchers {

    private var voucher: Voucher? = null //Possible concurrency here.

    private val createVouchersApi: QuiXApi =
            apiClient.create(QuiXApi::class, QuiXApi::createVoucher)

    override suspend fun createVoucher(voucherCampaign: VoucherCampaign): Boolean {
        // If the API call throws, the exception propagates and the previously stored voucher stays
        // unchanged.
        voucher = createVouchersApi.createVoucher(voucherCampaign).toVoucher()
        return voucher != null
    }

    override suspend fun getVoucher(): Voucher? = voucher
}
