/*
 * Fetches the current voucher from the voucher service, passing a null result straight to the
 * caller.
 */
package com.renretix.quix.domain.actions

import com.renretix.quix.domain.entities.Voucher
import com.renretix.quix.domain.services.QuickVouchers

class GetCurrentVoucher(private val quickVouchers: QuickVouchers) {

    suspend operator fun invoke(): Voucher? = quickVouchers.getVoucher()
}
